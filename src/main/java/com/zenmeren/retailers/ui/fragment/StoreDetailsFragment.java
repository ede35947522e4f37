/*
 * Shows a store's products as two linked lists: a group list on the left and a flat product list
 * on the right, where each group's header row comes before its items, plus a title view that
 * sticks to the header of the group in view. Products loaded by the presenter arrive in
 * getStoreDetailsProductSuccess, which builds the flat list and the header positions that tie a
 * group index to a row index. Tapping a group scrolls to its header, and scrolling the products
 * moves the title and re-highlights a group. Quantity edits go back through the presenter, which
 * updates the cart and recomputes totals for the listener.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.IStoreDetailsView;
import com.zenmeren.retailers.ui.adapter.ScrollRightAdapter;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;

import app.base.BaseMvpFragment;
import app.presenter.StoreDetailsPresenter;
import app.ui.adapter.LiveStoreSortAdapter;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsFragment extends BaseMvpFragment<IStoreDetailsView, StoreDetailsPresenter> implements IStoreDetailsView {


    @BindView(R.id.store_details_type_recycle)
    public RecyclerView typeRecycle;
    @BindView(R.id.store_details_product_recycle)
    public RecyclerView productRecycle;
    @BindView(R.id.store_details_type_tv)
    public TextView rightTitle;

    public LiveStoreSortAdapter typeAdapter;
    public ScrollRightAdapter productAdapter;
    /**
     * Row index of each group's header in the product list, in group order, so entry i is where
     * group i starts; rebuilt on every product load.
     */
    public ArrayList<Integer> headerPositions;
    public LinearLayoutManager productLayoutManager;
    /**
     * Product row whose header the sticky title follows; reset to 0 on each load and moved to the
     * first visible row while scrolling.
     */
    public int selectedIndex = 0;
    /**
     * Handed to the presenter's calculateTotal; the no-argument constructor leaves it null, and
     * only updateItemQuantity checks for null before using it.
     */
    public NumChangeListener numChangeListener;
    public int storeId;
    public int categoryId;
    /**
     * Height of the sticky title, cached on each scroll-state change and used to push the title up
     * as the next header approaches.
     */
    public int titleHeight;
    /**
     * Passed to the product adapter's setEditMode each time products load, so it takes effect only
     * if set before a load.
     */
    public boolean showHeaders;


    public StoreDetailsFragment() {
    }

    public StoreDetailsFragment(NumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_store_details;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Zeroes every item's quantity in place and redraws both lists, then reloads the products with
     * mod passed where initData passes categoryId.
     */
    @Override
    public void clearCarSuccess(int mod) {
        for (LiveStoreDetailsProductBean bean :
                typeAdapter.getData()) {
            for (LiveStoreDetailsProductBean.ItemListBean itemBean :
                    bean.getItemList()) {
                itemBean.setQuantity(0);
            }
        }
        typeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
        presenter.loadProductTypes(storeId, mod);
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public StoreDetailsPresenter createPresenter() {

        return new StoreDetailsPresenter();
    }

    /**
     * Item objects are added to allData as they are, so the product rows and typeAdapter's groups
     * hold the same objects; this lets updateItemQuantity edit through typeAdapter and then just
     * redraw the product list.
     */
    @Override
    public void getStoreDetailsProductSuccess(List<LiveStoreDetailsProductBean> data) {
        List<LiveStoreDetailsProductBean.ItemListBean> allData = new ArrayList<>();
        productAdapter.setEditMode(showHeaders);
        // Flatten each group into a header row followed by its items
        for (LiveStoreDetailsProductBean bean :
                data) {
            LiveStoreDetailsProductBean.ItemListBean headerBean = new LiveStoreDetailsProductBean.ItemListBean();
            headerBean.setHeader(true);
            headerBean.setName(bean.getName());
            allData.add(headerBean);
            for (LiveStoreDetailsProductBean.ItemListBean itemBean :
                    bean.getItemList()) {
                // Stamping the group id lets a changed row be sent to updateCar together with its
                // group.
                itemBean.setGroupId(bean.getId());
                allData.add(itemBean);
            }
        }
        // For group A with two items and group B with three, allData is [A header, a1, a2, B
        // header, b1, b2, b3] and headerPositions becomes [0, 3].
        headerPositions = new ArrayList<>();
        selectedIndex = 0;
        // When there is at least one group the first row is a header, so the title starts with the
        // first group's name; with no groups the title keeps its old text.
        if (!allData.isEmpty()) {
            rightTitle.setText(allData.get(selectedIndex).getName());
        }
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).isHeader()) {
                headerPositions.add(i);
            }
        }
        typeAdapter.setNewInstance(data);
        productAdapter.setNewInstance(allData);
        attachNumChangeListener();
    }

    /**
     * Sets the quantity of every item matching both ids, redraws the product list that shows those
     * same objects, and recomputes totals only when a listener exists; ids that match nothing
     * change nothing.
     */
    public void updateItemQuantity(int groupId, int id, int quantity) {
        for (LiveStoreDetailsProductBean bean :
                typeAdapter.getData()) {
            if (bean.getId() == groupId) {
                for (LiveStoreDetailsProductBean.ItemListBean itemBean :
                        bean.getItemList()) {
                    if (itemBean.getId() == id) {
                        itemBean.setQuantity(quantity);
                    }
                }
            }
        }
        productAdapter.notifyDataSetChanged();
        if (numChangeListener != null){
            presenter.calculateTotal(numChangeListener);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bundle.getInt yields 0 for a missing key, so a missing store or category id loads with
        // 0.
        storeId = getArguments().getInt("intent_param_1");
        categoryId = getArguments().getInt("intent_param_2");
        presenter.loadProductTypes(storeId, categoryId);
    }

    @Override
    public void initView() {
        initTypeList();

        productLayoutManager = new LinearLayoutManager(getContext());
        productRecycle.setLayoutManager(productLayoutManager);
        // Adds a gap of 10 converted by DisplayUtils.toPx above and below every product row.
        productRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, DisplayUtils.toPx(StoreDetailsFragment.this.getContext(), 10f), 0,
                        DisplayUtils.toPx(StoreDetailsFragment.this.getContext(), 10f));
            }
        });
        initProductList();
    }

    /**
     * Unlike updateItemQuantity, this passes numChangeListener with no null check.
     */
    public void attachNumChangeListener() {
        presenter.calculateTotal(numChangeListener);
    }

    public final void initTypeList() {
        typeRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdapter = new LiveStoreSortAdapter(getActivity());
        typeRecycle.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Relies on headerPositions following typeAdapter's group order; an offset of 0
                // puts that group's header at the top of the product list.
                productLayoutManager.scrollToPositionWithOffset(headerPositions.get(position), 0);
                // Posting the highlight 150 ms later lets it land after the onScrolled pass caused
                // by the jump, whose title match or last-row rule could otherwise pick a different
                // group.
                new Handler().postDelayed(() -> {
                    typeAdapter.setSelectedPosition(position);
                    typeAdapter.notifyDataSetChanged();
                }, 150);
            }
        });
    }

    public final void initProductList() {
        productAdapter = new ScrollRightAdapter(getContext(), null);
        productRecycle.setAdapter(productAdapter);
        productAdapter.setNumChangeListener(new ScrollRightAdapter.NumChangeListener() {
            @Override
            public void change(int position) {
                // Runs on each quantity change in a product row: totals are recomputed first, then
                // the row's group id, item id and new quantity go to updateCar with the store and
                // category ids.
                presenter.calculateTotal(numChangeListener);
                presenter.updateCar(productAdapter.getData().get(position).getGroupId(),
                        productAdapter.getData().get(position).getId(),
                        productAdapter.getData().get(position).getQuantity(),
                        storeId,
                        categoryId);
            }
        });
        // Only has an effect if the adapter already holds rows; it is created here with null data.
        if (productAdapter.getData().size() > 0) {
            if (productAdapter.getData().get(selectedIndex).isHeader()) {
                rightTitle.setText(productAdapter.getData().get(selectedIndex).getName());
            }
        }

        productRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Caches the title height here so onScrolled can use it on every frame.
                titleHeight = rightTitle.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (productAdapter.getData() == null || productAdapter.getData().size() == 0) {
                    return;
                }
                LiveStoreDetailsProductBean.ItemListBean item = productAdapter.getData().get(selectedIndex);
                // Push the sticky title up while the current header row is still below it
                if (item.isHeader()) {
                    View stickyInfoView = productLayoutManager.findViewByPosition(
                            selectedIndex);
                    if (stickyInfoView != null) {
                        // With titleHeight 40, a header whose top is at 100 puts the title at 60,
                        // just above it; once that top drops below 40 the title stays at 0.
                        if (stickyInfoView.getTop() >= titleHeight) {
                            rightTitle.setY(stickyInfoView.getTop() - titleHeight);
                        } else {
                            rightTitle.setY(0);
                        }
                    }
                }

                int firstVisibleIndex = productLayoutManager.findFirstVisibleItemPosition();
                // Runs when the first visible row moves to a new index, and also at the very top
                // so the title resets; a -1 from an empty layout is ignored. The text changes only
                // when that row is a header, so while item rows pass it keeps the last header's
                // name.
                if ((selectedIndex == 0 && firstVisibleIndex == 0) || (selectedIndex != firstVisibleIndex
                        && firstVisibleIndex >= 0)) {
                    selectedIndex = firstVisibleIndex;
                    rightTitle.setY(0);
                    item = productAdapter.getData().get(selectedIndex);
                    if (item.isHeader()) {
                        rightTitle.setText(item.getName());
                    }
                }
                // Highlight the group whose name matches the sticky title
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    // Matching is by name, so if two groups share a name the last of them stays
                    // selected.
                    if (typeAdapter.getData()
                            .get(i)
                            .getName()
                            .equals(rightTitle.getText().toString())) {
                        typeAdapter.setSelectedPosition(i);
                        typeAdapter.notifyDataSetChanged();
                    }
                }

                int lastVisibleIndex = productLayoutManager.findLastCompletelyVisibleItemPosition();
                // When the final product row is fully visible, the last group is selected even if
                // its header never reaches the top.
                if (lastVisibleIndex == productAdapter.getData().size() - 1) {

                    typeAdapter.setSelectedPosition(typeAdapter.getData().size() - 1);
                }
            }
        });
    }

    /**
     * These view callbacks only defer to the interface's default methods.
     */
    @Override
    public void getLiveStoreShopCarSuccess(List<LiveShopCarBean> data) {
        IStoreDetailsView.super.getLiveStoreShopCarSuccess(data);
    }

    @Override
    public void markSuccess(boolean updated) {
        IStoreDetailsView.super.markSuccess(updated);
    }

    @Override
    public void orderPaySuccess(LivePayOrderResBean bean) {
        IStoreDetailsView.super.orderPaySuccess(bean);
    }

    @Override
    public void getStoreDetailsInfoSuccess(StoreDetailsBean data) {
        IStoreDetailsView.super.getStoreDetailsInfoSuccess(data);
    }

    @Override
    public void updateQuSuccess(int productId, int quantity, int id, int storeId, int categoryId) {
        IStoreDetailsView.super.updateQuSuccess(productId, quantity, id, storeId, categoryId);
    }

    /**
     * Has to be called before products load to change the edit mode; see showHeaders.
     */
    public void setShowHeaders(boolean showHeaders) {
        this.showHeaders = showHeaders;
    }

    /**
     * Given to the presenter's calculateTotal, which supplies the count and amount it receives.
     */
    public interface NumChangeListener {
        void change(int count, double amount);
    }
}
