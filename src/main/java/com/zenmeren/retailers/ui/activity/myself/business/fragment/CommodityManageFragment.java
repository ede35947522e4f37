/*
 * Shows one merchant product list, with the list kind taken from the "id" argument, and pages it
 * through a SmartRefreshLayout into a RecyclerView. initData wires pull-to-refresh and load-more
 * and requests page 1. The presenter answers through getProductListSuccess or getProductListFail,
 * which rebuild or extend the shared products list and its adapter. Row callbacks and the bottom
 * buttons either call the presenter directly or open showConfirmDialog, whose confirm button makes
 * the call. The status success callback, and the stock success callback in some cases, post
 * OrderInfo 46, which onMessageEvent turns into a fresh page-1 load, so pageNo, keepSelection,
 * stockState and pendingStatus carry state between these steps.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentCommodityManagerView;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.AddProductActivity;
import com.zenmeren.retailers.ui.adapter.CommodityManageAdapter;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductListBeans;
import com.zenmeren.retailers.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.presenter.CommodityManagerPresenter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view that the presenter calls back, and as the click listener that initView
 * gives to the empty-list text.
 */
public class CommodityManageFragment extends BaseMvpFragment<FragmentCommodityManagerView, CommodityManagerPresenter>
        implements FragmentCommodityManagerView {
    @BindView(R.id.delete_tv)
    public TextView delete_tv;
    @BindView(R.id.choose_num_tv)
    public TextView choose_num_tv;
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.cart_item_chk)
    public CheckBox cart_item_chk;
    @BindView(R.id.addpro_ll)
    public LinearLayout addpro_ll;
    @BindView(R.id.deletepro_ll)
    public LinearLayout deletepro_ll;
    @BindView(R.id.all_select_ll)
    public LinearLayout all_select_ll;
    @BindView(R.id.huanyuan_tv)
    public TextView huanyuan_tv;
    @BindView(R.id.popmain)
    public View root_View;
    /**
     * Rebuilt on every non-empty page-1 response; later pages only notify it. It stays null until
     * some response builds it.
     */
    public CommodityManageAdapter adapter;
    /**
     * Rows the adapter is built on; null until the first non-empty page. It is either the list
     * object returned by dataBean.getList() or a list built here. The adapter holds this same
     * reference, so edits made in place reach it, while reassigning the field needs a new adapter.
     */
    public List<ProductListBeans.DataBean.ListBean> products;
    /**
     * Scratch list for a kept-selection reload; it then becomes products, so afterwards both
     * fields point at the same list.
     */
    public List<ProductListBeans.DataBean.ListBean> selectedProducts;
    public SmartRefreshLayout refreshLayout;
    /**
     * Read from the "id" argument in initData. "1" shows the add-product bar and "4" shows the
     * delete/restore bar; "1" and "2" also change how stock edits and reloads behave.
     */
    public String listType;
    /**
     * Page number sent to the presenter, starting at 1. Refresh and event 46 reset it to 1,
     * load-more raises it, and a failed load lowers it again but not below 1.
     */
    public int pageNo = 1;
    public LinearLayout noOrderLayout;
    public TextView noOrderTv;
    /**
     * Set true only by a pull-to-refresh on list type "1". The next page-1 response reads it and
     * clears it, and onResume and event 46 also clear it.
     */
    public boolean keepSelection = false;
    /**
     * Status last sent through updateProductStatus. getstatusProSuccess reads it once to pick the
     * toast, and both status callbacks clear it.
     */
    private String pendingStatus;
    /**
     * Stores param1 under "id"; initData reads it back as listType, so the fragment needs this
     * argument.
     */
    public static CommodityManageFragment newInstance(String param1) {
        CommodityManageFragment fragment = new CommodityManageFragment();
        Bundle args = new Bundle();
        args.putString("id", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_commoditymanage;
    }

    @Override
    public CommodityManagerPresenter createPresenter() {
        return new CommodityManagerPresenter();
    }


    /**
     * Finds the refresh layout, the empty view and its text by id rather than by binding. initData
     * attaches listeners to refreshLayout, so this must run before it.
     */
    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.order_smartRefreshLayout);
        noOrderLayout = (LinearLayout) rootView.findViewById(R.id.no_orderlist_ll);
        noOrderTv = (TextView) rootView.findViewById(R.id.no_order_tv);
        noOrderTv.setOnClickListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * For list type "1", sends every loaded row's current stock value to the server while the view
     * goes away, one updateMerchantStock call per row with no confirm. With 20 rows loaded, that
     * is 20 requests. The calls are made before super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        if ("1".equals(listType)) {//上架中
            if (products != null) {
                for (int i = 0; i < products.size(); i++) {
                    presenter.updateMerchantStock("" + products.get(i).getId(), products.get(i).getStock() + "");

                }
            }
        }
        super.onDestroyView();
    }

    /**
     * Clears keepSelection on return, so the next page-1 load replaces rows instead of reusing old
     * item objects.
     */
    @Override
    public void onResume() {

        super.onResume();
        keepSelection = false;
    }
    /**
     * Runs on the main thread. Id 46 is the reload signal that this fragment's own success and
     * cancel paths post: it restarts from page 1 without reusing old row objects. Other ids,
     * including the 49, 50 and 51 that showConfirmDialog posts, cause no action here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        if (null != event) {
            if (event.getId() == 46) {
                keepSelection = false;
                pageNo = 1;
                presenter.loadProductList(listType, pageNo);
            } else {
                event.getId();
            }
        }
    }
    /**
     * Shared by the stock-edit callback, the confirm popup and UpdatemerchantstockSuccess. Each
     * confirm popup keeps its own copy and restores it when confirmed.
     */
    public String stockState;

    /**
     * Reloads page 1 through event 46 when the last stock state was "0" or "1", or whenever the
     * list type is "2". stockState holds the value last set by a row callback or a confirmed
     * popup, not one value per request, so during onDestroyView's bulk updates the test reads that
     * same value for every response.
     */
    @Override
    public void UpdatemerchantstockSuccess(CodeBean codeBean) {
        if ("0".equals(stockState) || "1".equals(stockState)) {
            EventBus.getDefault().post(new OrderInfo(46));
        }
        if ("2".equals(listType)) {
            EventBus.getDefault().post(new OrderInfo(46));
        }

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void UpdatemerchantstockFail() {

    }

    @Override
    public void getBusinessOrderInfoSuccess(BusinessOrderBeans.DataBean dataBean) {

    }

    @Override
    public void getBusinessOrderInfoFail() {

    }

    /**
     * Branches on pageNo as it stands when the response arrives, not as it was when the request
     * was sent. A null dataBean is ignored.
     */
    @Override
    public void getProductListSuccess(ProductListBeans.DataBean dataBean) {
        if (null != dataBean) {
            // Page 1 replaces the list and builds a new adapter each time, while later pages
            // append and notify the existing adapter. An empty page 1 shows the empty view and
            // clears the old rows. An empty later page changes nothing.
            if (pageNo == 1) {
                if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                    noOrderLayout.setVisibility(View.GONE);
                    // When rows already exist and the list type is "1" or "2", keepSelection
                    // decides between replacing and merging. Other list types simply replace. With
                    // no rows yet, the response's own list becomes products.
                    if (products != null && products.size() > 0) {
                        if ("1".equals(listType) || "2".equals(listType)) {
                            // With keepSelection set, the fresh page's rows are shown, but a row
                            // already listed keeps its existing item object (with its check state
                            // and edited stock). Either branch clears the flag, so only one load
                            // keeps rows.
                            if (!keepSelection) {

                                keepSelection = false;
                                products.clear();
                                products.addAll(dataBean.getList());
                            } else {

                                keepSelection = false;
                                selectedProducts = new ArrayList<>();
                                selectedProducts.clear();
                                // For each fresh row, the inner loop looks for an existing row
                                // with the same id, compared as strings, and substitutes that old
                                // object if found. Example: old rows with ids 7 and 9 and a fresh
                                // page with ids 9 and 12 give the old object for 9, then the fresh
                                // 12; row 7 drops out.
                                for (int j = 0; j < dataBean.getList().size(); j++) {
                                    ProductListBeans.DataBean.ListBean fresh = dataBean.getList().get(j);
                                    for (int k = 0; k < products.size(); k++) {
                                        if (("" + products.get(k).getId()).equals("" + fresh.getId())) {
                                            fresh = products.get(k);
                                        }
                                    }
                                    selectedProducts.add(fresh);
                                }
                                // The previous adapter still references the list cleared here. The
                                // new adapter built below receives selectedProducts.
                                products.clear();
                                products = selectedProducts;
                            }

                        } else {
                            products.clear();
                            products.addAll(dataBean.getList());
                        }


                    } else {
                        // First rows: products takes the response's list object directly.
                        products = dataBean.getList();
                    }
                    // Each page-1 load gets a new adapter, so the RecyclerView rebinds from the
                    // top. The same callback body is repeated in the later-page branch for the
                    // case where no adapter exists yet, so a change to one must be made to both.
                    adapter = new CommodityManageAdapter(listType, getActivity(), products, new CommodityManageAdapter.OnClickCallBack() {
                        @Override
                        public void OnclickLook(String id) {
                            if (isFastClick(1500)) {
                                return;
                            }
                            showConfirmDialog("", "0", id, null);
                        }

                        @Override
                        public void OnclickShangjia(String id, String status) {

                            // The toast appears once the server confirms the change. Status
                            // "2" takes the item off sale.
                            pendingStatus = status;
                            presenter.updateProductStatus(id, status);

                        }

                        @Override
                        public void OnclickUpdataestock(String id, String state) {
                            stockState = state;
                            if ("1".equals(listType)) {//上架中
                                if ("0".equals(stockState)) {
                                    if (isFastClick(500)) {
                                        return;
                                    }
                                    showConfirmDialog("" + id, "5", "" + "库存将为0，该商品将会到仓库", null);
                                } else {
                                    presenter.updateMerchantStock(id, stockState);
                                }

                            } else if ("2".equals(listType)) {
                                if (isFastClick(500)) {
                                    return;
                                }
                                // state must be a decimal integer string, or Integer.valueOf
                                // throws NumberFormatException. "3" opens the popup, while "0" or
                                // "-1" opens nothing and sends nothing.
                                if (Integer.valueOf(state) > 0) {
                                    showConfirmDialog("" + id, "5", "" + "您正在为该商品增加库存，该商品将直接上架", null);
                                }
                            } else {
                                presenter.updateMerchantStock(id, stockState);

                            }


                        }

                        @Override
                        public void Onclickdelete(String id, List<String> ids) {
                            if (isFastClick(1500)) {
                                return;
                            }
                            showConfirmDialog("", "1", "", ids);

                        }


                        @Override
                        public void Onclickedit(String id) {
                            Intent intent = new Intent(getActivity(), AddProductActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                            //设置切换动画，从右边进入，左边退出
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }

                        @Override
                        public void Onclickselectall() {
                            for (int i = 0; i < products.size(); i++) {
                                products.get(i).isIscheck();
                                if (!products.get(i).isIscheck()) {

                                    cart_item_chk.setChecked(false);
                                    break;
                                }
                                if (i == products.size() - 1) {
                                    cart_item_chk.setChecked(true);
                                }

                            }
                            int total = 0;
                            for (int i = 0; i < products.size(); i++) {
                                if (products.get(i).isIscheck()) {
                                    total = total + 1;
                                }
                            }
                            choose_num_tv.setText("选择（" + total + "）");
                        }

                        @Override
                        public void Onclickwithdraw(String id) {
                            if (isFastClick(1500)) {
                                return;
                            }
                            showConfirmDialog(id, "2", "您的商品正在排队审核，撤回后提审将重新排队，确定撤回吗？", null);
                        }

                        @Override
                        public void Onclick(int position) {
                        }
                    });
                    // Replaces whatever adapter was set before; the layout manager was already set
                    // in initData.
                    recycleview.setAdapter(adapter);
                } else {
                    if (products != null) {
                        products.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    noOrderLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Later page with rows: appends in place when rows exist, otherwise the response's
                // list becomes products. An empty later page changes neither list nor adapter.
                if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                    if (products != null && products.size() > 0) {
                        products.addAll(dataBean.getList());
                    } else {
                        products = dataBean.getList();
                    }
                    // The adapter is built here only when no earlier response has built one.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Same callback as in the page-1 branch.
                        adapter = new CommodityManageAdapter(listType, getActivity(), products, new CommodityManageAdapter.OnClickCallBack() {
                            @Override
                            public void OnclickLook(String id) {
                                if (isFastClick(1500)) {
                                    return;
                                }
                                showConfirmDialog("", "0", id, null);
                            }

                            @Override
                            public void OnclickShangjia(String id, String status) {
                                pendingStatus = status;
                                presenter.updateProductStatus(id, status);
                            }

                            @Override
                            public void OnclickUpdataestock(String id, String state) {
                                stockState = state;
                                if ("1".equals(listType)) {//上架中
                                    if ("0".equals(stockState)) {
                                        if (isFastClick(500)) {
                                            return;
                                        }
                                        showConfirmDialog("" + id, "5", "" + "库存将为0，该商品将会到仓库", null);
                                    } else {
                                        presenter.updateMerchantStock(id, stockState);
                                    }

                                } else if ("2".equals(listType)) {
                                    if (isFastClick(500)) {
                                        return;
                                    }

                                    if (Integer.valueOf(state) > 0) {
                                        showConfirmDialog("" + id, "5", "" + "您正在为该商品增加库存，该商品将直接上架", null);
                                    }
                                } else {
                                    presenter.updateMerchantStock(id, stockState);

                                }

                            }

                            @Override
                            public void Onclickdelete(String id, List<String> ids) {
                                if (isFastClick(1500)) {
                                    return;
                                }
                                showConfirmDialog("", "1", "", ids);

                            }


                            @Override
                            public void Onclickedit(String id) {
                                Intent intent = new Intent(getActivity(), AddProductActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                //设置切换动画，从右边进入，左边退出
                                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            }

                            @Override
                            public void Onclickselectall() {
                                for (int i = 0; i < products.size(); i++) {


                                    if (!products.get(i).isIscheck()) {
                                        cart_item_chk.setChecked(false);
                                        break;
                                    }
                                    if (i == products.size() - 1) {
                                        cart_item_chk.setChecked(true);
                                    }

                                }
                                int total = 0;
                                for (int i = 0; i < products.size(); i++) {
                                    if (products.get(i).isIscheck()) {
                                        total = total + 1;
                                    }
                                }
                                choose_num_tv.setText("选择（" + total + "）");
                            }

                            @Override
                            public void Onclickwithdraw(String id) {
                                if (isFastClick(1500)) {
                                    return;
                                }
                                showConfirmDialog(id, "2", "您的商品正在排队审核，撤回后提审将重新排队，确定撤回吗？", null);
                            }

                            @Override
                            public void Onclick(int position) {
                            }
                        });
                        recycleview.setAdapter(adapter);
                    }
                }
            }
        }

    }

    /**
     * Undoes load-more's increment so a retry requests the same page. Example: load-more moves 3
     * to 4, failure sets it back to 3, and a failed page 1 stays 1.
     */
    @Override
    public void getProductListFail() {
        if (pageNo > 1) {
            pageNo--;
        }

    }

    @Override
    public void getstatusProSuccess(CodeBean codeBean) {
        // Withdraw, delete and restore also end here; only a status change shows a toast.
        if ("2".equals(pendingStatus)) {//下架
            AppUtils.showToast("下架成功");
        } else if ("1".equals(pendingStatus)) {
            AppUtils.showToast("上架成功");
        }
        // Cleared after the toast, so a later withdraw, delete or restore success shows none.
        pendingStatus = null;
        // Event 46 reloads page 1 through onMessageEvent. The count and the select-all box are
        // reset, since the reload replaces the rows.
        EventBus.getDefault().post(new OrderInfo(46));
        choose_num_tv.setText("选中(0)");
        cart_item_chk.setChecked(false);


    }

    /**
     * Clears pendingStatus so a later non-status success shows no stale toast.
     */
    @Override
    public void getstatusProFail() {
        pendingStatus = null;

    }

    /**
     * Reads listType, attaches refresh and load-more listeners, shows the add bar only for "1" and
     * the delete/restore bar only for "4", sets a vertical layout manager and requests the current
     * page. It depends on initView having found refreshLayout.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取列表类型
        listType = getArguments().getString("id");

        // Pull-to-refresh resets the count and the box. On list type "1" it sets keepSelection, so
        // the page-1 response reuses existing row objects for ids still present.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                choose_num_tv.setText("选中（0）");
                cart_item_chk.setChecked(false);
                if ("1".equals(listType)) {
                    keepSelection = true;
                } else {
                    keepSelection = false;
                }
                pageNo = 1;
                presenter.loadProductList(listType, pageNo);
                // Ends the refresh animation after a fixed 400 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(400);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo advances before the request and is rolled back if the request fails;
                // an empty page still moves the next load one page on.
                pageNo++;
                presenter.loadProductList(listType, pageNo);
                LogUtils.log("currPage===" + pageNo);

                // Stops the footer after 100 ms, independent of the response.
                refreshlayout.finishLoadMore(100);
            }
        });
        if ("1".equals(listType)) {//上架中
            addpro_ll.setVisibility(View.VISIBLE);
        } else {
            addpro_ll.setVisibility(View.GONE);
        }
        if ("4".equals(listType)) {//回收站
            deletepro_ll.setVisibility(View.VISIBLE);
        } else {
            deletepro_ll.setVisibility(View.GONE);
        }
        //设置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        presenter.loadProductList(listType, pageNo);


    }

    /**
     * Handles the bottom bar: add, select-all toggle, permanent delete and restore. Delete and
     * restore both collect the ids of checked rows as strings.
     */
    @OnClick({R.id.all_select_ll, R.id.addpro_ll, R.id.delete_tv, R.id.huanyuan_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.addpro_ll:
                if (isFastClick(1500)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AddProductActivity.class);
                startActivity(intent);
                //设置切换动画，从右边进入，左边退出
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.all_select_ll:
                // The box's current state sets the direction: checked clears every row, unchecked
                // checks every row. The count then shows 0 or the row count, e.g. 12 rows gives
                // 12.
                if (cart_item_chk.isChecked()) {
                    //取消全选
                    cart_item_chk.setChecked(false);
                    if (products != null && products.size() > 0) {

                        for (int i = 0; i < products.size(); i++) {
                            products.get(i).setIscheck(false);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    choose_num_tv.setText("选择（0）");
                } else {
                    //全选
                    cart_item_chk.setChecked(true);
                    if (products != null && products.size() > 0) {
                        for (int i = 0; i < products.size(); i++) {
                            products.get(i).setIscheck(true);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    choose_num_tv.setText("选择（" + (products != null ? products.size() : 0) + "）");
                }
                break;
            // Permanent delete goes through a type "4" popup, which calls deleteCartItems with
            // "2". With nothing checked, a toast is shown instead.
            case R.id.delete_tv: {
                if (isFastClick(1200)) {
                    return;
                }
                List<String> ids = new ArrayList<>();
                if (products != null && products.size() > 0) {
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).isIscheck()) {
                            ids.add("" + products.get(i).getId());
                        }
                    }
                }
                if (ids.size() > 0) {
                    cart_item_chk.setChecked(false);
                    showConfirmDialog("", "4", "删除后将永久删除，不可找回 \n确定删除吗?", ids);
                } else {
                    AppUtils.showToast("请选择商品");
                }
                break;
            }
            // Restore skips the popup and calls deleteCartItems with "3" directly. The box is
            // unchecked whether or not anything was sent.
            case R.id.huanyuan_tv: {
                if (isFastClick(1500)) {
                    return;
                }
                List<String> ids = new ArrayList<>();
                if (products != null && products.size() > 0) {
                    for (int i = 0; i < products.size(); i++) {
                        if (products.get(i).isIscheck()) {
                            ids.add("" + products.get(i).getId());
                        }
                    }
                }
                if (ids.size() > 0) {
                    presenter.deleteCartItems("3", ids);
                } else {
                    AppUtils.showToast("请选择商品");
                }
                cart_item_chk.setChecked(false);
                break;
            }
        }
    }

    /**
     * Shows a centred confirm popup. type picks both text and action: "0" hides the title and
     * shows msg, "1" shows a fixed recycle-bin notice and deletes ids, "2" withdraws id, "4"
     * deletes ids permanently, and "5" sends the stockState held when shown for id. With any other type, confirm only
     * closes the popup.
     */
    public final void showConfirmDialog(String id, String type, String msg, List<String> ids) {
        // Id 49 is posted as the popup opens, and id 50 from the dismiss listener, which both
        // buttons trigger.
        EventBus.getDefault().post(new OrderInfo(49));
        // Example: if another stock edit sets stockState to "8" while this popup holds "0",
        // confirming this popup still sends "0".
        final String pendingStock = stockState;
        View popupMenuview = LayoutInflater.from(getActivity()).inflate(R.layout.confirm_popview, null);
        TextView title_tv = popupMenuview.findViewById(R.id.title_tv);
        TextView content_tv = popupMenuview.findViewById(R.id.content_tv);
        TextView sure_tv = popupMenuview.findViewById(R.id.sure_tv);
        TextView cancle_tv = popupMenuview.findViewById(R.id.cancle_tv);
        title_tv.setText("温馨提示");
        if ("0".equals(type)) {
            title_tv.setVisibility(View.GONE);
        } else {
            title_tv.setVisibility(View.VISIBLE);
        }
        if ("1".equals(type)) {
            content_tv.setText("您正在删除商品，商品删除后可到回收站找回");

        } else {
            content_tv.setText("" + msg);
        }
        sure_tv.setText("确定");
        cancle_tv.setText("取消");
        content_tv.setVisibility(View.VISIBLE);
        //显示PopupWindow
        PopupWindow popupWindow = AppUtils.createPopupWindow(popupMenuview);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        if (null != popupWindow) {
            // Anchors on the activity's popmain view, so the host activity's layout must contain
            // that id.
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling a stock popup posts 46, so page 1 reloads and the rows are replaced
                // with server data instead of the unconfirmed value.
                if ("5".equals(type)) {
                    EventBus.getDefault().post(new OrderInfo(46));
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter call is chosen by type, and every confirm then dismisses the
                // popup.
                if ("1".equals(type)) {
                    presenter.deleteCartItems(type, ids);

                } else if ("2".equals(type)) {
                    presenter.loadWithdrawInfo(id);
                } else if ("4".equals(type)) {
                    presenter.deleteCartItems("2", ids);
                } else if ("5".equals(type)) {
                    // List type "2" also posts id 51 before the stock is sent.
                    if ("2".equals(listType)) {
                        EventBus.getDefault().post(new OrderInfo(51));
                    }
                    stockState = pendingStock;
                    presenter.updateMerchantStock(id, stockState);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new OrderInfo(50));
            }
        });

    }


    /**
     * Listener that initView gives to noOrderTv. No view id is matched, so taps on it do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


}
