/*
 * Lists withdrawal records page by page for a year-month chosen in a picker, and links to the
 * fund-details screen. initData builds the month picker, requests page 1 for the current month,
 * and wires pull-to-refresh and load-more. selectedMonth and pageNo are shared by the picker, the
 * refresh handlers and the result callbacks. Each handler sets them before calling
 * presenter.queryWithdrawalRecord. getWithdrawalApplyRecordSuccess replaces the list when pageNo
 * is 1 and appends otherwise. getWithdrawalApplyRecordFail steps pageNo back. The other result
 * callbacks of the view interface are empty here.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ISetRemindView;
import com.zenmeren.retailers.ui.adapter.WithdrawalRecordAdapter;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.BankBinNameBean;
import com.zenmeren.retailers.ui.bean.BusineeAccountBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.WithdrawalPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends BaseMvpActivity<ISetRemindView, WithdrawalPresenter> implements ISetRemindView {

    /**
     * These fields are filled by WithdrawalRecordActivity_ViewBinding and set back to null by its
     * unbind, so they are valid only between those two calls.
     */
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;

    @BindView(R.id.no_addlist_ll)
    public LinearLayout no_addlist_ll;
    @BindView(R.id.choosedata_ll)
    public LinearLayout choosedata_ll;

    @BindView(R.id.choosedata_tv)
    public TextView choosedata_tv;
    @BindView(R.id.tixian_recycleview)
    public RecyclerView tixian_recycleview;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Built in initData, so a tap on choosedata_ll before initData runs would find this field
     * null.
     */
    public TimePickerView tTimePickerView;

    /**
     * A new adapter is created on each page-1 response; later pages only notify the existing one.
     */
    public WithdrawalRecordAdapter adapter;
    /**
     * When this list is null or empty, the response's own list object is adopted as it is, so
     * later addAll calls add to that same object.
     */
    public List<WithdrawalRecordBean.DataBean.ListBean> listOrder;

    /**
     * A year-month string in the pattern yyyy-MM; refresh and load-more reuse it so they stay on
     * the month last picked.
     */
    public String selectedMonth;
    /**
     * Pages are counted from 1; the value is sent to the presenter as a string.
     */
    public int pageNo = 1;

    @OnClick({R.id.goback_iv, R.id.choosedata_ll, R.id.cancleorder_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.choosedata_ll://选择时间
                if (!isFastClick(1500L)) {
                    tTimePickerView.show();
                }
                break;
            case R.id.goback_iv://返回
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.cancleorder_tv://资金明细
                if (!isFastClick(1500L)) {
                    // The transition override follows startActivity directly so that it applies to
                    // this launch.
                    startActivity(new Intent(this, CapitalDetailsActivity.class));
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_withdrawalrecord;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        title.setText("提现记录");
        cancleorder_tv.setText("资金明细");
        cancleorder_tv.setVisibility(View.VISIBLE);
        // The layout manager is set now; the adapter is attached only once records arrive.
        tixian_recycleview.setLayoutManager(new LinearLayoutManager(this));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedMonth = "" + AppUtils.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM");
        // Calendar months start at 0, so this range runs from January 1 of year 1000 to December
        // 31 (month 11) of year 3000.
        startDate.set(1000, 0, 1);
        endDate.set(3000, 11, 31);
        tTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted three times with the same pattern: once for the
                // label, once for the stored month and once for the query. pageNo is reset so that
                // the response replaces the list.
                choosedata_tv.setText("" + AppUtils.formatDate(date, "yyyy-MM"));
                selectedMonth = "" + AppUtils.formatDate(date, "yyyy-MM");
                pageNo = 1;
                presenter.queryWithdrawalRecord(AppUtils.formatDate(date, "yyyy-MM") + "", pageNo + "");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false}) //选中的时间单位 “年月日时分秒”
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#262626"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .setCancelColor(Color.parseColor("#666666"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.parseColor("#B7781B"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.5f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false).build();
        // The first load asks for page 1 of the current month.
        presenter.queryWithdrawalRecord(selectedMonth + "", pageNo + "");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                pageNo = 1;
                presenter.queryWithdrawalRecord(selectedMonth + "", pageNo + "");
                // The refresh animation ends after 400 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // pageNo is advanced before the request. If the request fails, the fail callback
                // steps it back, so the next load-more retries the same page: for example 2
                // becomes 3, and a failure turns it back to 2.
                pageNo = pageNo + 1;
                presenter.queryWithdrawalRecord(selectedMonth + "", pageNo + "");
                // As with refresh, the load-more indicator is dismissed after a fixed 100 ms
                // delay.
                refreshlayout.finishLoadMore(100);
            }
        });
    }


    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void getAmountInfoSuccess(AmountBeans.DataBean data) {

    }

    @Override
    public void getAmountInfoFail() {

    }

    @Override
    public void getBusineeAccountInfoSuccess(BusineeAccountBean.DataBean data) {

    }

    @Override
    public void getBusineeAccountInfoFail() {

    }

    @Override
    public void WithdrawalApplySuccess(CodeBean codeBean) {

    }

    @Override
    public void WithdrawalApplyFail() {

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
    public void addWithdrawalAccountSuccess(CodeBean codeBean) {

    }

    @Override
    public void addWithdrawalAccountFail() {

    }

    @Override
    public void getWithdrawalAccountListSuccess(WithdrawalAccountListBean.DataBean data) {

    }

    @Override
    public void getWithdrawalAccountListFail() {

    }

    @Override
    public void getfindNameByBinSuccess(BankBinNameBean.DataBean data) {

    }

    @Override
    public void getfindNameByBinFail() {

    }

    @Override
    public void getWithdrawalApplyRecordSuccess(WithdrawalRecordBean.DataBean data) {
        // A null payload changes neither the list nor pageNo.
        if (data != null) {
            // The branch is chosen by the current pageNo, not by the page that was requested. A
            // response that arrives after pageNo has changed is therefore handled under the new
            // value.
            if (pageNo == 1) {
                // The empty-state layout is shown or hidden only on page 1; an empty later page
                // leaves it as it is.
                if (data.getList() != null && data.getList().size() > 0) {
                    no_addlist_ll.setVisibility(View.GONE);
                } else {
                    no_addlist_ll.setVisibility(View.VISIBLE);
                }
                // A non-empty list is cleared and refilled in place. Otherwise the response list
                // is taken directly, which may be null.
                if (listOrder != null && listOrder.size() > 0) {
                    listOrder.clear();
                    if (data.getList() != null) {
                        listOrder.addAll(data.getList());
                    }
                } else {
                    listOrder = data.getList();
                }

                adapter = new WithdrawalRecordAdapter(this, listOrder, new WithdrawalRecordAdapter.OnClickCallBack() {
                    @Override
                    public void Onclick(int position) {

                    }
                });
                tixian_recycleview.setAdapter(adapter);
            } else {
                if (listOrder != null && listOrder.size() > 0) {
                    if (data.getList() != null) {
                        listOrder.addAll(data.getList());
                    }
                } else {
                    listOrder = data.getList();
                }
                // The adapter is null here only if no page-1 response has been handled yet.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new WithdrawalRecordAdapter(this, listOrder, new WithdrawalRecordAdapter.OnClickCallBack() {
                        @Override
                        public void Onclick(int position) {

                        }
                    });
                    tixian_recycleview.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void getWithdrawalApplyRecordFail() {
        // The page count never goes below 1: a failure at page 3 returns it to 2, and a failure at
        // page 1 leaves it at 1.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void merchantNoticeSuccess(CodeBean codeBean) {

    }

    @Override
    public void merchantNoticeFail() {

    }
}
