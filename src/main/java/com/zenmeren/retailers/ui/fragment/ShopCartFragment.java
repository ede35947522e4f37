/*
 * Shows the shopping cart screen: stocked items grouped in an expandable list, a block of invalid
 * items, and a paged two-column product grid below them. The presenter loads data and calls back
 * the success and fail methods, which rebuild cartGroups, the invalid block and mainListData. The
 * list adapter is built over the same cartGroups list, so clicks, edit mode, the long-press popup
 * and onMessageEvent change the group and item flags in place and then notify it. selectedIds is
 * filled with comma-joined cart ids from the adapter or the invalid block before each
 * presenter.deleteShopCart() call, and it is also what checkout sends on.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentShopcartView;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.order.PlaceOrderActivity;
import com.zenmeren.retailers.ui.adapter.CarExpandableListViewAdapter;
import com.zenmeren.retailers.ui.adapter.HomeAdapter;
import com.zenmeren.retailers.ui.bean.GroupShopCarBean;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.ShopcarBean;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.zenmeren.retailers.widget.FullyStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.ShopCartPresenter;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartFragment extends BaseMvpFragment<FragmentShopcartView, ShopCartPresenter> implements FragmentShopcartView {
    public LinearLayout emptyLayout;
    public TextView editTextView;
    public int page = 1;
    /**
     * Number of invalid items from the last cart load, 0 once they are cleared. Once every grouped
     * item is deleted, a positive count keeps the empty placeholder hidden, because invalid items
     * are still listed.
     */
    public int shopCartCount;
    public RelativeLayout bottomLayout, calcLayout;
    public View bg;
    public SmartRefreshLayout refreshLayout;
    public CustomExpandableListView expandableListView;
    public RecyclerView commodityRecycler;
    public HomeAdapter homeAdapter;
    public TextView totalPriceView;
    public TextView checkoutView;
    public TextView clearView;
    public LinearLayout invalidLayout;
    public TextView deleteView;
    public CheckBox selectAllCheckBox;
    @BindView(R.id.popmain)
    public RelativeLayout popmain;
    public MainListBean.DataBean mainListData;
    public List<GroupShopCarBean> cartGroups = new ArrayList<>();
    public CarExpandableListViewAdapter cartAdapter;
    public String allCartIds = "";
    public LinearLayout invalidItemsLayout;
    public int lastItemIndex;
    public String selectedIds;

    @Override
    public void getMainListSuccess(MainListBean.DataBean data) {
        // Turns load-more off once the requested page is the last one. For example, with pages =
        // 3, page 3 disables it and pages 1 and 2 leave it on.
        if (page == data.pages) {
            if (refreshLayout != null)
                refreshLayout.setEnableLoadMore(false);
        } else {
            if (refreshLayout != null)
                refreshLayout.setEnableLoadMore(true);
        }
        // Runs on both paths, so the list is bound even when load-more has just been turned off.
        bindMainList(data);
    }

    @Override
    public void getMainListFail() {
        // Undoes the page++ from onLoadMore so the next pull asks for the same page again; page 1
        // is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getShopCarInfoSuccess(ShopcarBean.Data data) {
        // allCartIds is rebuilt only from the invalid items below, so it is cleared first to drop
        // ids from a previous load.
        allCartIds = "";
        if (data != null && data.customerList != null && data.customerList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            editTextView.setVisibility(View.VISIBLE);
            // bindCartGroups appends, so callers that reload must have cleared cartGroups
            // beforehand.
            bindCartGroups(data);
        } else {
            if (cartAdapter != null) {
                cartGroups.clear();
                cartAdapter.notifyDataSetChanged();
            }
            emptyLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            editTextView.setVisibility(View.GONE);
        }
        // Runs after the grouped branch, so a response with only invalid items still hides the
        // empty placeholder that the else branch above just showed.
        if (data != null && data.shopCartList != null && data.shopCartList.size() > 0) {
            shopCartCount = data.shopCartList.size();
            emptyLayout.setVisibility(View.GONE);
            invalidLayout.setVisibility(View.VISIBLE);
            // Clears the rows of the previous load so reloading does not duplicate them.
            invalidItemsLayout.removeAllViews();
            for (int i = 0; i < data.shopCartList.size(); i++) {
                // Builds a comma-joined list with a trailing comma, for example "12,15,"; the
                // clear button strips the last comma before deleting.
                allCartIds += data.shopCartList.get(i).cartId + ",";
                View moreItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_invalidgoods_cart, null);
                TextView goodsNameTv = (TextView) moreItemView.findViewById(R.id.car_goods_name);
                ImageView productsIv = (ImageView) moreItemView.findViewById(R.id.car_goods_iv);
                goodsNameTv.setText(data.shopCartList.get(i).name + "");
                ImageLoader.loadImage(getActivity(), data.shopCartList.get(i).coverImageUrl + "", 0, 0, productsIv);
                // The row index is stored in the tag and read back on click, so each listener
                // opens the product at its own position in this response's shopCartList.
                moreItemView.setTag(i);
                moreItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int j = (int) moreItemView.getTag();
                        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                        intent.putExtra("id", data.shopCartList.get(j).itemCommonId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in,
                                R.anim.slide_left_out);
                    }
                });
                invalidItemsLayout.addView(moreItemView);
            }
        } else {
            shopCartCount = 0;
            invalidLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShopCarInfoFail() {

    }

    /**
     * Posts an OrderInfo with id 2, which onMessageEvent handles by recounting the selection,
     * total and checkout label from the now changed list.
     */
    @Override
    public void deleteShopCarSuccess() {
        AppUtils.showToast("删除成功");
        EventBus.getDefault().post(new OrderInfo(2));
    }

    @Override
    public void deleteShopCarFail() {

    }

    @Override
    public int getPage() {
        return page;
    }

    /**
     * Exposes selectedIds through the view interface; each delete path below sets selectedIds just
     * before it calls presenter.deleteShopCart().
     */
    @Override
    public String getIds() {
        return selectedIds;
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this twice or before any
        // load does nothing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shopcart;
    }

    @Override
    public void initView() {
        // All fields used by initData, the listeners and the presenter callbacks are bound here,
        // so this must run before them.
        invalidItemsLayout = (LinearLayout) rootView.findViewById(R.id.Invalid_itemll);
        invalidLayout = (LinearLayout) rootView.findViewById(R.id.Invalid_ll);
        clearView = (TextView) rootView.findViewById(R.id.clear_tv);
        clearView.setOnClickListener(this);
        checkoutView = (TextView) rootView.findViewById(R.id.jiesuan_tv);
        checkoutView.setOnClickListener(this);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_rl);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.no_shopcar_ll);
        emptyLayout.setOnClickListener(this);
        bg = rootView.findViewById(R.id.back_bg);
        totalPriceView = (TextView) rootView.findViewById(R.id.allprice_tv);
        expandableListView = (CustomExpandableListView) rootView.findViewById(R.id.expandablelistview);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.shop_smartRefreshLayout);
        commodityRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerView_commodity);
        deleteView = (TextView) rootView.findViewById(R.id.delete_tv);
        deleteView.setOnClickListener(this);
        calcLayout = (RelativeLayout) rootView.findViewById(R.id.jisuan_rl);
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.carall_cb);
        // The edit button is looked up in the host activity's views rather than in rootView, so it
        // belongs to the activity's layout.
        editTextView = (TextView) getActivity().findViewById(R.id.edit_tv);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners go on before the first requests, so refresh and load-more are wired when
        // results arrive.
        setupListeners();
        presenter.loadHomeList();
        // A stored token decides whether the cart is requested; without one the screen shows the
        // logged-out empty state and only the product grid loads.
        if (SpUtils.getString("token").length() > 0) {
            presenter.loadShopCarInfo();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            editTextView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            invalidLayout.setVisibility(View.GONE);
        }

        // Toggles edit mode by the button's text, "编辑" (edit) or "完成" (done). Entering it marks
        // zero-stock items with currentStock -1 so select-all can check them for deletion, and
        // swaps the checkout area for the delete and clear buttons. Leaving it sets those items
        // back to 0 and unchecks them so they cannot reach checkout.
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("编辑".equals(editTextView.getText().toString())) {
                    for (int j = 0; j < cartGroups.size(); j++) {
                        for (int i = 0; i < cartGroups.get(j).list.size(); i++) {//先获取该编辑状态下失效的是那几个，将其currentStock设置成-1
                            if (cartGroups.get(j).list.get(i).currentStock == 0) {
                                cartGroups.get(j).list.get(i).currentStock = -1;
                            }
                        }
                    }
                    if (cartAdapter != null) {
                        cartAdapter.notifyDataSetChanged();
                        // Re-reads the checked ids after the flags change so delete and checkout
                        // use the current selection.
                        selectedIds = cartAdapter.getCheckedCartIds();
                    }
                    editTextView.setText("完成");
                    deleteView.setVisibility(View.VISIBLE);
                    calcLayout.setVisibility(View.GONE);
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    for (int j = 0; j < cartGroups.size(); j++) {
                        for (int i = 0; i < cartGroups.get(j).list.size(); i++) {
                            if (cartGroups.get(j).list.get(i).currentStock == -1) {
                                cartGroups.get(j).list.get(i).currentStock = 0;
                                cartGroups.get(j).list.get(i).ischeck =false;
                            }
                        }
                    }
                    if (cartAdapter != null) {
                        cartAdapter.notifyDataSetChanged();
                        selectedIds = cartAdapter.getCheckedCartIds();
                    }
                    editTextView.setText("编辑");
                    calcLayout.setVisibility(View.VISIBLE);
                    deleteView.setVisibility(View.GONE);
                    clearView.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void setupListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the selection, paging and totals before reloading, so no ids or
                // counts from the old list survive.
                selectedIds = "";
                page = 1;
                selectAllCheckBox.setChecked(false);
                totalPriceView.setText("0.00");
                checkoutView.setText("结算");
                presenter.loadHomeList();
                if (SpUtils.getString("token").length() > 0) {
                    // Cleared before the request because bindCartGroups adds to cartGroups instead
                    // of replacing it.
                    cartGroups.clear();
                    presenter.loadShopCarInfo();
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    editTextView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    invalidLayout.setVisibility(View.GONE);
                }
                // Closes the header after 400 ms, whether or not the requests have returned yet.
                refreshLayout.finishRefresh(400);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting; getMainListFail rolls it back if the
                // request fails.
                page++;
                presenter.loadHomeList();
                refreshLayout.finishLoadMore(100);
            }
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups cannot be collapsed by tapping;
                // bindCartGroups expands all of them.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Child clicks are consumed here as well, so the list itself does nothing on a
                // tap.
                return true;
            }
        });
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts items checked by select-all for the checkout label. Items with stock
                // above 0 are checked, and so are those marked -1 in edit mode. Example: stocks 3,
                // 0 and -1 check two items and show "结算(2)"; the zero-stock one stays unchecked.
                int num = 0;
                if (selectAllCheckBox.isChecked()) {
                    for (int j = 0; j < cartGroups.size(); j++) {
                        cartGroups.get(j).ischeck = true;
                        for (int i = 0; i < cartGroups.get(j).list.size(); i++) {
                            if (cartGroups.get(j).list.get(i).currentStock > 0) {
                                cartGroups.get(j).list.get(i).ischeck = true;
                                num++;
                            }
                            if (cartGroups.get(j).list.get(i).currentStock == -1) {//当编辑状态下，选中所有的话其他的全部选中
                                cartGroups.get(j).list.get(i).ischeck = true;
                                num++;
                            }
                        }
                    }
                    // The total is read from the adapter only after every flag is set, so it
                    // covers the new selection.
                    totalPriceView.setText(cartAdapter.getTotalPrice() + "");
                    checkoutView.setText("结算(" + num + ")");

                } else {
                    for (int j = 0; j < cartGroups.size(); j++) {
                        cartGroups.get(j).ischeck = false;
                        for (int i = 0; i < cartGroups.get(j).list.size(); i++) {
                            cartGroups.get(j).list.get(i).ischeck = false;
                        }
                    }
                    totalPriceView.setText("0.00");
                    checkoutView.setText("结算");
                }
                // Refreshes the selected ids on both branches, giving an empty selection after
                // uncheck-all.
                selectedIds = cartAdapter.getCheckedCartIds();
                cartAdapter.notifyDataSetChanged();
            }
        });

        // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so products
        // fill two vertical columns.
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, 1);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        commodityRecycler.setLayoutManager(layoutManager);
        ((androidx.recyclerview.widget.DefaultItemAnimator) commodityRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        ((androidx.recyclerview.widget.SimpleItemAnimator) commodityRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        commodityRecycler.setItemAnimator(null);
        commodityRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Gap handling is turned off above, so span assignments are recomputed on every
                // scroll to lay items out again in both columns.
                layoutManager.invalidateSpanAssignments();
            }
        });
    }


    public final void bindCartGroups(ShopcarBean.Data data) {
        // Appends the groups from the response into the list the adapter already holds.
        cartGroups.addAll(data.customerList);
        // The adapter is created once over cartGroups and the long-press callback; later loads
        // only notify it because it reads the same list object.
        if (cartAdapter == null) {
            cartAdapter = new CarExpandableListViewAdapter(getActivity(), cartGroups, longClickCallback);
            expandableListView.setAdapter(cartAdapter);
        } else {
            cartAdapter.notifyDataSetChanged();
        }
        // Expands every group, because group clicks are consumed and the user cannot expand them.
        for (int i = 0; i < cartGroups.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    public final void bindMainList(MainListBean.DataBean data) {
        // Page 1 replaces the contents of the existing list in place, so an existing adapter
        // holding that list only needs a full notify.
        if (page == 1) {
            if (mainListData != null && mainListData.list != null && mainListData.list.size() > 0) {
                mainListData.list.clear();
                mainListData.list.addAll(data.list);
            } else {
                // With no earlier items the response object is adopted, and homeAdapter is dropped
                // so a new adapter is built over it.
                mainListData = data;
                homeAdapter = null;
            }
            if (homeAdapter != null) {
                homeAdapter.notifyDataSetChanged();
            } else {
                homeAdapter = new HomeAdapter(getActivity(), mainListData);
                commodityRecycler.setAdapter(homeAdapter);
            }
        } else {
            // Later pages append to the held list and notify only the inserted range, which keeps
            // the items already on screen.
            if (mainListData != null && mainListData.list != null && mainListData.list.size() > 0) {
                // Index of the previous last item. For example, 10 existing items and 10 new ones
                // give an insertion starting at 10 with count 10.
                lastItemIndex = mainListData.list.size() - 1;
                mainListData.list.addAll(data.list);
            } else {
                mainListData = data;
                homeAdapter = null;
            }
            if (homeAdapter != null) {
                homeAdapter.notifyItemRangeInserted(lastItemIndex + 1, data.list.size());
            } else {
                homeAdapter = new HomeAdapter(getActivity(), mainListData);
                commodityRecycler.setAdapter(homeAdapter);
            }
        }
    }


    @Override
    public ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    /**
     * Handed to the cart adapter, which calls OnChecked with a group and child position; it opens
     * a centered popup offering edit mode or deleting that one item.
     */
    public CarExpandableListViewAdapter.OnLongClickCallBack longClickCallback = new CarExpandableListViewAdapter.OnLongClickCallBack() {

        @Override
        public void OnChecked(final int groupPosition, final int childPosition) {
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popview, null);
            TextView edit_tv = (TextView) popView.findViewById(R.id.edit_tv);
            TextView deletePopView = (TextView) popView.findViewById(R.id.popdelete_tv);
            // The dim background is shown only when a popup was created, and the popup's dismiss
            // listener hides it again.
            final PopupWindow popupWindow = AppUtils.createPopupWindow(popView);
            if (popupWindow != null) {
                bg.setVisibility(View.VISIBLE);
                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.popmain),
                        Gravity.CENTER, 0, 0);
            }
            edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does the same as entering edit mode from the toolbar button, then hides the
                    // background and closes the popup.
                    for (int j = 0; j < cartGroups.size(); j++) {
                        for (int i = 0; i < cartGroups.get(j).list.size(); i++) {//先获取该编辑状态下失效的是那几个，将其currentStock设置成-1
                            if (cartGroups.get(j).list.get(i).currentStock == 0) {
                                cartGroups.get(j).list.get(i).currentStock = -1;
                            }
                        }
                    }
                    if (cartAdapter != null) {
                        cartAdapter.notifyDataSetChanged();
                        selectedIds = cartAdapter.getCheckedCartIds();
                    }
                    editTextView.setText("完成");
                    deleteView.setVisibility(View.VISIBLE);
                    calcLayout.setVisibility(View.GONE);
                    clearView.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
            });
            deletePopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets selectedIds to this one cart id before the presenter call, so the
                    // delete covers only the long-pressed item.
                    selectedIds = "";
                    selectedIds = cartGroups.get(groupPosition).list.get(childPosition).cartId;
                    presenter.deleteShopCart();
                    // The item is removed locally right after the request is sent, without waiting
                    // for deleteShopCarSuccess. A group is dropped once its last item is gone, so
                    // it does not stay as an empty header.
                    cartGroups.get(groupPosition).list.remove(childPosition);
                    if (cartGroups.get(groupPosition).list.size() == 0) {
                        cartGroups.remove(groupPosition);
                    }
                    if (cartGroups.size() == 0) {//如果删除到最后只剩失效的商品时
                        // When no grouped items remain, the empty placeholder appears only if no
                        // invalid items are still listed.
                        if (shopCartCount > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        bottomLayout.setVisibility(View.GONE);
                        editTextView.setVisibility(View.GONE);
                    }
                    if (cartAdapter != null) {
                        cartAdapter.notifyDataSetChanged();
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bg.setVisibility(View.GONE);
                }
            });
        }
    };

    @Override
    public void onClick(View v) {
        // Handles the checkout, empty-placeholder, clear-invalid and delete buttons registered in
        // initView.
        switch (v.getId()) {
            case R.id.jiesuan_tv: {
                // Checkout needs at least one selected id; the comma-joined ids go to
                // PlaceOrderActivity with type "1", otherwise a "nothing selected yet" toast is
                // shown.
                if (selectedIds != null && selectedIds.length() > 0) {
                    Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                    intent.putExtra("ids", selectedIds);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in,
                            R.anim.slide_left_out);
                } else {
                    AppUtils.showToast("您还没有选择商品哦");
                }
                break;
            }
            case R.id.no_shopcar_ll:
                // Tapping the empty placeholder posts an OrderInfo with id 3 for other
                // subscribers.
                EventBus.getDefault().post(new OrderInfo(3));
                break;
            case R.id.clear_tv:
                // Clearing invalid items hides their block at once and resets shopCartCount, so
                // later deletes can show the empty placeholder.
                shopCartCount = 0;
                invalidLayout.setVisibility(View.GONE);
                if (cartGroups.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                // Deletes every invalid item by its id. The trailing comma is cut, so "12,15,"
                // becomes "12,15".
                selectedIds = allCartIds;
                if (selectedIds != null && selectedIds.length() > 0 && selectedIds.endsWith(",")) {
                    selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
                }
                presenter.deleteShopCart();
                break;
            case R.id.delete_tv:
                // Delete needs a non-empty selection; otherwise it shows the same "nothing
                // selected yet" toast as checkout.
                if (selectedIds != null && selectedIds.length() > 0) {
                    deleteSelectedItems();
                } else {
                    AppUtils.showToast("您还没有选择商品哦");
                }
                break;
        }
    }

    /**
     * 删除多个商品
     */
    public final void deleteSelectedItems() {
        // Reads the checked ids from the adapter before anything is removed, because afterwards
        // the checked items are gone. Checked groups are dropped whole, then checked items are
        // removed from the remaining groups. Iterators do the removal so the lists can change
        // while being walked. The request is sent after the local removal and the list refresh.
        if (cartAdapter != null) {
            selectedIds = cartAdapter.getCheckedCartIds();
            Iterator<GroupShopCarBean> cartGroupIterator = cartGroups.iterator();
            while (cartGroupIterator.hasNext()) {//删除店铺；
                GroupShopCarBean groupShopCarBean = cartGroupIterator.next();
                if (groupShopCarBean.ischeck == true) {
                    cartGroupIterator.remove();
                }
            }
            for (int i = 0; i < cartGroups.size(); i++) {//删除商品；
                Iterator<GroupShopCarBean.ShopCarBean> shopCarBeanIterator = cartGroups.get(i).list.iterator();
                while (shopCarBeanIterator.hasNext()) {
                    GroupShopCarBean.ShopCarBean shopCarBean = shopCarBeanIterator.next();
                    if (shopCarBean.ischeck == true) {
                        shopCarBeanIterator.remove();
                    }
                }
            }
            if (cartGroups.size() == 0) {
                // As in the popup delete, the empty placeholder stays hidden while invalid items
                // are still listed.
                if (shopCartCount > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                bottomLayout.setVisibility(View.GONE);
                editTextView.setVisibility(View.GONE);
            }
            cartAdapter.notifyDataSetChanged();
            presenter.deleteShopCart();
        }
    }

    /**
     * 创建fragment
     */
    public static ShopCartFragment newInstance(String id) {
        // Puts the given id in the arguments under "id"; nothing in this class reads it back.
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread by EventBus and branches on the event id: 2 and 8 recount the
     * selection, 7 reloads the cart; other ids are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderinfo) {
        if (orderinfo != null && orderinfo.getId() == 2) {
            if (cartAdapter != null) {
                // The select-all box is checked only if every group is checked. The loop stops at
                // the first unchecked group, and with three groups all checked it reaches i = 2
                // and checks the box. With no groups neither branch runs and the box keeps its
                // state.
                for (int i = 0; i < cartGroups.size(); i++) {
                    if (cartGroups.get(i).ischeck == false) {
                        selectAllCheckBox.setChecked(false);
                        break;
                    } else if (i == cartGroups.size() - 1) {
                        selectAllCheckBox.setChecked(true);
                    }
                }
                totalPriceView.setText(cartAdapter.getTotalPrice() + "");
            }
            // For id 2 the checkout count includes only checked items with stock above 0, so items
            // marked -1 in edit mode are left out.
            int num = 0;
            for (int j = 0; j < cartGroups.size(); j++) {
                for (int i = 0; i < cartGroups.get(j).list.size(); i++) {
                    if (cartGroups.get(j).list.get(i).ischeck == true && cartGroups.get(j).list.get(i).currentStock > 0) {
                        num++;
                    }
                }
            }
            if (num == 0) {
                checkoutView.setText("结算");
            } else {
                checkoutView.setText("结算(" + num + ")");
            }
            if (cartAdapter != null) {
                selectedIds = cartAdapter.getCheckedCartIds();
            }
        } else if (orderinfo != null && orderinfo.getId() == 7) {
            // Id 7 resets the selection display and empties the list; with a token the cart is
            // fetched again, otherwise the logged-out state is shown.
            selectAllCheckBox.setChecked(false);
            totalPriceView.setText("0.00");
            checkoutView.setText("结算");
            if (SpUtils.getString("token").length() > 0) {
                if (cartGroups != null) {
                    cartGroups.clear();
                }
                if (cartAdapter != null) {
                    cartAdapter.notifyDataSetChanged();
                }
                presenter.loadShopCarInfo();
            } else {
                if (cartGroups != null) {
                    cartGroups.clear();
                }
                if (cartAdapter != null) {
                    cartAdapter.notifyDataSetChanged();
                }
                emptyLayout.setVisibility(View.VISIBLE);
                editTextView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
        } else if (orderinfo != null && orderinfo.getId() == 8) {
            if (cartAdapter != null) {
                for (int i = 0; i < cartGroups.size(); i++) {
                    if (cartGroups.get(i).ischeck == false) {
                        selectAllCheckBox.setChecked(false);
                        break;
                    } else if (i == cartGroups.size() - 1) {
                        selectAllCheckBox.setChecked(true);
                    }
                }
                totalPriceView.setText(cartAdapter.getTotalPrice() + "");
            }
            // For id 8 every checked item is counted regardless of stock, unlike the id 2 branch.
            int num = 0;
            for (int j = 0; j < cartGroups.size(); j++) {
                for (int i = 0; i < cartGroups.get(j).list.size(); i++) {
                    if (cartGroups.get(j).list.get(i).ischeck == true) {
                        num++;
                    }
                }
            }
            if (num == 0) {
                checkoutView.setText("结算");
            } else {
                checkoutView.setText("结算(" + num + ")");
            }
            // Sends the event's title and type to updateShopCart after the local counts are
            // refreshed.
            presenter.updateShopCart(orderinfo.getTitle(), orderinfo.getType());
        }
    }

}
