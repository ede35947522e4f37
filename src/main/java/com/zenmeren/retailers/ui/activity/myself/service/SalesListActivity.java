/*
 * Shows a paged after-sales list in an expandable list that keeps every group open and swallows
 * group and child clicks. Pull-to-refresh and load-more move pageNum, and the presenter's success
 * and failure callbacks merge each page into salesList or roll pageNum back. An EventBus OrderInfo
 * event with id 38 opens a popup for entering a logistics company and tracking number, and id 22
 * reloads page 1. The company picker writes its choice into logisticsId and into wuliuNameTv,
 * which the edit popup sets, so the picker only works after showEditLogisticsPopup has run. A
 * successful logistics submit closes the edit popup and reloads page 1.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ISalesListView;
import com.zenmeren.retailers.ui.adapter.SalesListExpandableAdapter;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesBean;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.event.OrderInfo;
import app.presenter.SalesListPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后列表
 */

public class SalesListActivity extends BaseMvpActivity<ISalesListView, SalesListPresenter> implements ISalesListView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.expandablelistview)
    public CustomExpandableListView expandablelistview;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;
    /**
     * Holds every group loaded so far across pages. The adapter is built on this same list object,
     * so a page-1 reload clears and refills it in place instead of replacing it, keeping the
     * adapter and the activity in sync.
     */
    public List<SalesBean.DataBean.ListBeanX> salesList;
    public SalesListExpandableAdapter salesListAdapter;
    /**
     * 1-based number of the page last requested. Load-more raises it before the request, and the
     * failure callback lowers it again.
     */
    public int pageNum=1;
    /**
     * Id of the chosen logistics company. An empty value means none is chosen, and the confirm
     * button rejects it. It is reset when the edit popup opens and when the picker is reopened.
     */
    public String logisticsId="";
    @Override
    public int getLayout() {
        return R.layout.activity_salelist;
    }

    @Override
    public SalesListPresenter createPresenter() {
        return new SalesListPresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void getSalesListSuccess(SalesBean.DataBean data) {
        // Load-more turns off once the current page equals the total page count in the response.
        // For example, pages=3 with pageNum=3 disables it. A null response leaves load-more
        // enabled.
        if (data!=null&&data.getPages()==pageNum){
            smartRefreshLayout.setEnableLoadMore(false);
        }else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (data!=null&&data.getList()!=null&&data.getList().size()>0){
            noMessage_ll.setVisibility(View.GONE);
            smartRefreshLayout.setEnableRefresh(true);
            // Page 1 replaces the contents. On the very first load the response list itself
            // becomes salesList.
            if (pageNum==1){
                if (salesList!=null){
                    salesList.clear();
                    salesList.addAll(data.getList());
                }else {
                    salesList=data.getList();
                }
            }else {
                // Later pages append to the list built by earlier pages.
                salesList.addAll(data.getList());
            }
            // The adapter is created lazily on the first non-empty page. After that, changes to
            // salesList are only announced through notifyDataSetChanged.
            if (salesListAdapter==null){
                salesListAdapter=new SalesListExpandableAdapter(this,salesList);
                expandablelistview.setAdapter(salesListAdapter);
            }else {
                salesListAdapter.notifyDataSetChanged();
            }
            //这里遍历将分组全部展开
            for (int i=0;i<salesList.size();i++){
                expandablelistview.expandGroup(i);
            }
        }else {
            // An empty first page empties the list, shows the empty view and turns off both
            // refresh and load-more. An empty later page changes nothing here.
            if (pageNum==1){
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
                noMessage_ll.setVisibility(View.VISIBLE);
                // A non-null adapter means salesList was set earlier, so the clear cannot hit
                // null.
                if (salesListAdapter!=null){
                    salesList.clear();
                    salesListAdapter.notifyDataSetChanged();
                }
            }


        }


    }

    @Override
    public void getSalesListFail() {
        // Undoes the increment made by load-more, so the next load-more asks for the same page
        // again. pageNum never drops below 1.
        if (pageNum>1){
            pageNum--;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("售后列表");
        //禁止点击父节点
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the click, so the default expand/collapse never runs and
                // groups stay open.
                return true;
            }
        });
        //禁止点击子节点
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return true;
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1. finishRefresh(400) ends the animation after a
                // fixed delay, whether or not the response has arrived.
                pageNum=1;
                presenter.loadSalesList(pageNum);
                refreshLayout.finishRefresh(400);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. getSalesListFail undoes it if the
                // request fails.
                pageNum++;
                presenter.loadSalesList(pageNum);
                refreshLayout.finishLoadMore(100);
            }
        });
        // Both requests start here. The picker shows no companies until getLogisticsListSuccess
        // has stored logisticsList.
        presenter.loadSalesList(pageNum);
        presenter.loadLogisticsList();
    }

    @Override
    public void logisticsInfoSuccess(CodeBean data) {
        // Acts only when an edit popup has been created. It closes the popup and reloads from page
        // 1.
        if (editPopupWindow!=null){
            editPopupWindow.dismiss();
            AppUtils.showToast("填写成功");
            pageNum=1;
            presenter.loadSalesList(pageNum);
        }
    }

    @Override
    public void logisticsInfoFail() {

    }


    @OnClick({R.id.goback_iv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
               ActivityUtils.finishWithSlideOut(this);
                break;
        }
    }

    /**
     * Name label inside the current edit popup, reassigned each time that popup is built. The
     * picker writes the chosen company's name into it.
     */
    public TextView wuliuNameTv;
    public List<LogisticsBean.DataBean> logisticsList;
    //选择物流公司
    public final void showLogisticsPicker() {
        // The rows are rebuilt from logisticsList every time the picker opens.
        View popupWindowView = LayoutInflater.from(SalesListActivity.this).inflate(R.layout.choose_popview, null);
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView title_tv = (TextView) popupWindowView.findViewById(R.id.title_tv);
        ImageView close_iv = (ImageView) popupWindowView.findViewById(R.id.close_iv);
        final LinearLayout ll = (LinearLayout) popupWindowView.findViewById(R.id.ll);
        title_tv.setText("选择物流公司");
        if (logisticsList!=null){
            ll.removeAllViews();
            for (int i = 0; i <logisticsList.size() ; i++) {
                View view=LayoutInflater.from(SalesListActivity.this).inflate(R.layout.item_wuliu,null);
                TextView item_title_tv = (TextView) view.findViewById(R.id.item_title_tv);
                final CheckBox wuliuCheckbox = (CheckBox)view. findViewById(R.id.wuliu_checkbox);
                item_title_tv.setText(""+logisticsList.get(i).getName());
                // The tag holds the row index. It matches the child index in ll because ll is
                // emptied first and rows are added in list order.
                wuliuCheckbox.setTag(i);

                wuliuCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int mTag = (int) wuliuCheckbox.getTag();
                        // Checking a row copies that company's name and id, unchecks every other
                        // row and closes the picker. Tapping an already-checked row re-checks it,
                        // so the choice cannot be cleared by tapping it again.
                        if (wuliuCheckbox.isChecked()) {
                            wuliuNameTv.setText(""+logisticsList.get(mTag).getName());
                            logisticsId=""+logisticsList.get(mTag).getId();
                            wuliuNameTv.setTextColor(getResources().getColor(R.color.balck_333));
                            for (int j = 0; j < ll.getChildCount(); j++) {
                                if (mTag!= j) {
                                    // Each row's root view must be a LinearLayout, as this cast
                                    // requires.
                                    LinearLayout mView = (LinearLayout) ll.getChildAt(j);
                                    CheckBox ck = (CheckBox) mView.findViewById(R.id.wuliu_checkbox);
                                    ck.setChecked(false);
                                }
                            }
                            popupWindow.dismiss();
                        }else {
                            wuliuCheckbox.setChecked(true);

                        }
                    }
                });
                ll.addView(view);

            }
        }
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Shown full-size at the bottom of the popmain view.
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
    }

    public PopupWindow editPopupWindow;
    /**
     * Builds a new popup on each call and replaces editPopupWindow. The id is the record id later
     * sent to queryLogisticsInfo.
     */
    public final void showEditLogisticsPopup(final String id) {
        // Clears any company picked for a previous record.
        logisticsId="";

        View popupWindowView = LayoutInflater.from(SalesListActivity.this).inflate(R.layout.editlogistics_popview, null);
        TextView cancelTv = (TextView) popupWindowView.findViewById(R.id.cancle_tv);
        TextView sureTv = (TextView) popupWindowView.findViewById(R.id.sure_tv);
        wuliuNameTv = (TextView) popupWindowView.findViewById(R.id.wuliu_name_tv);
        RelativeLayout chooseWuliuLayout = (RelativeLayout) popupWindowView.findViewById(R.id.choose_wuliu_rl);
        final EditText editOrder = (EditText) popupWindowView.findViewById(R.id.edit_order);
        editPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        editPopupWindow.setOutsideTouchable(true);
        editPopupWindow.setFocusable(true);
        editPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editPopupWindow.setOutsideTouchable(false);
        editPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a company and a tracking number are required. Only the length is checked,
                // so a whitespace-only number passes.
                if (logisticsId.length()==0||editOrder.getText().toString().length()==0){
                    AppUtils.showToast("请填写正确的物流信息");
                    return;
                }
                // The popup stays open during the request. Only logisticsInfoSuccess closes it,
                // and the failure callback does nothing.
                presenter.queryLogisticsInfo(id,logisticsId,editOrder.getText().toString());
            }
        });
        chooseWuliuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden and focus cleared before the picker opens. logisticsId is
                // reset so that a fresh choice is required.
                hideKeyboard();
                editOrder.clearFocus();
                logisticsId="";
                showLogisticsPicker();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editPopupWindow != null) {
                    editPopupWindow.dismiss();
                }
            }
        });
        if (editPopupWindow != null) {
            editPopupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void getLogisticsListSuccess(List<LogisticsBean.DataBean> data) {
        // A null response keeps the previously stored list.
        if (data!=null){
            logisticsList=data;
        }
    }

    @Override
    public void getLogisticsListFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the loadDialog field inherited from the base activity.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // The event's title carries the record id handed to the edit popup. A null event or any
        // other id is ignored.
        if (event!=null&&event.getId()== 38){//填写物流信息
            showEditLogisticsPopup(event.getTitle());
        }else if (event!=null&&event.getId()== 22){//刷新售后列表
            pageNum=1;
            presenter.loadSalesList(pageNum);

        }
    }

    /**
     * 隐藏系统键盘
     */
    public final void hideKeyboard() {
        // Uses the window token of the currently focused view. Nothing is hidden when no view has
        // focus.
        View view = this.getCurrentFocus();
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && view != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
