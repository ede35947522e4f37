/*
 * Shows a paged list of income records filtered by a start date, an end date and a set of type
 * codes, with overall and selected totals above the list. Picking a date, toggling a type row or
 * pulling to refresh sets pageNum to 1 and asks the presenter for the first page, while load-more
 * raises pageNum and asks for the next page. The presenter answers through
 * getAccountflowRecordIncomeSuccess, which replaces the list when pageNum is 1 and appends
 * otherwise, or through getAccountflowRecordIncomeFail, which steps pageNum back. startDate,
 * endDate, selectedTypes and pageNum are the state that every request reads.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.zenmeren.retailers.mvp.view.INewGroupView;
import com.zenmeren.retailers.ui.adapter.RevenueRecordAdapter;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.NewGroupPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for NewGroupPresenter; of its callbacks only the income-record success and
 * failure handlers do any work, and the rest are left empty.
 */
public class RevenueRecordsActivity extends BaseMvpActivity<INewGroupView, NewGroupPresenter> implements INewGroupView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;
    @BindView(R.id.no_addlist_ll)
    public LinearLayout no_addlist_ll;
    @BindView(R.id.choosedata_ll)
    public LinearLayout choosedata_ll;
    @BindView(R.id.chooseenddata_ll)
    public LinearLayout chooseenddata_ll;
    @BindView(R.id.choosedata_tv)
    public TextView choosedata_tv;
    @BindView(R.id.chooseenddata_tv)
    public TextView chooseenddata_tv;
    @BindView(R.id.totalOrder_tv)
    public TextView totalOrder_tv;
    @BindView(R.id.selectedTotalOrder_tv)
    public TextView selectedTotalOrder_tv;
    @BindView(R.id.selectedTotalAmount_tv)
    public TextView selectedTotalAmount_tv;
    @BindView(R.id.totalAmount_tv)
    public TextView totalAmount_tv;
    @BindView(R.id.tixian_recycleview)
    public RecyclerView tixian_recycleview;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.daodian_ll)
    public LinearLayout daodian_ll;
    @BindView(R.id.peisong_ll)
    public LinearLayout peisong_ll;
    @BindView(R.id.huodong_ll)
    public LinearLayout huodong_ll;
    @BindView(R.id.daodian_checkbox)
    public CheckBox daodian_checkbox;
    @BindView(R.id.peisong_checkbox)
    public CheckBox peisong_checkbox;
    @BindView(R.id.huodong_checkbox)
    public CheckBox huodong_checkbox;

    /**
     * The success handler reads this to choose between replacing and appending, so it must already
     * hold the requested page number when each request is sent.
     */
    public int pageNum = 1;//当前请求的页数
    public RevenueRecordAdapter adapter;
    /**
     * Backing list of the adapter; on a first page it may be the response's own list object, and
     * later pages add into it in place.
     */
    public List<RevenueRecordBean.DataBean.ListBean> recordList;
    public TimePickerView startDatePicker;
    /**
     * Held as yyyy-MM-dd text and sent with every request after the first one.
     */
    public String startDate;
    public TimePickerView endDatePicker;
    public String endDate;
    /**
     * Type codes sent with each request; initData fills it with "1", "2" and "3", and each type
     * row adds or removes its own code.
     */
    public List<String> selectedTypes = new ArrayList<>();
    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("收入记录");
        cancleorder_tv.setText("资金明细");
        cancleorder_tv.setVisibility(View.VISIBLE);
        // Records scroll vertically and are not reversed.
        tixian_recycleview.setLayoutManager(new LinearLayoutManager(RevenueRecordsActivity.this, LinearLayoutManager.VERTICAL, false));

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // These local calendars shadow the String fields of the same names and set the picker
        // range from 1 January 1000 to 31 December 3000, since Calendar months count from 0 (0 is
        // January, 11 is December).
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1000, 0, 1);
        endDate.set(3000, 11, 31);
        // A confirmed start date is shown, stored and then used for a fresh first-page request
        // with the current end date and types.
        TimePickerBuilder startDateBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                choosedata_tv.setText("" + AppUtils.formatDate(date, "yyyy-MM-dd"));
                // The field has to be qualified because the local Calendar named startDate hides
                // it inside this listener.
                RevenueRecordsActivity.this.startDate = "" + AppUtils.formatDate(date, "yyyy-MM-dd");
                pageNum = 1;
                presenter.loadAccountflowRecordIncome("" + RevenueRecordsActivity.this.startDate, RevenueRecordsActivity.this.endDate,selectedTypes,""+pageNum);
            }
        });
        // Only the year, month and day wheels are shown; the hour, minute and second wheels are
        // hidden.
        startDateBuilder.setType(new boolean[]{true, true, true, false, false, false});
        startDateBuilder.setCancelText("取消");
        startDateBuilder.setSubmitText("确定");
        startDateBuilder.setTitleSize(16);
        startDateBuilder.setTitleText("开始日期");
        // Tapping outside the picker does not dismiss it, so it closes only through cancel or
        // confirm.
        startDateBuilder.setOutSideCancelable(false);
        startDateBuilder.isCyclic(false);
        startDateBuilder.setTitleColor(Color.parseColor("#262626"));
        startDateBuilder.setSubmitColor(Color.parseColor("#007AFF"));
        startDateBuilder.setCancelColor(Color.parseColor("#666666"));
        startDateBuilder.setTitleBgColor(Color.parseColor("#FFFFFF"));
        startDateBuilder.setBgColor(Color.parseColor("#FFFFFF"));
        startDateBuilder.setDividerColor(Color.parseColor("#E5E5E5"));
        startDateBuilder.setTextColorCenter(Color.parseColor("#B7781B"));
        startDateBuilder.setTextColorOut(Color.parseColor("#999999"));
        startDateBuilder.setItemVisibleCount(7);
        startDateBuilder.setLineSpacingMultiplier(2.5f);
        // Both pickers open on the date the screen was created.
        startDateBuilder.setDate(selectedDate);
        startDateBuilder.setRangDate(startDate, endDate);
        startDateBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        startDateBuilder.isCenterLabel(false);
        startDateBuilder.isDialog(false);
        startDatePicker = startDateBuilder.build();

        // The end picker matches the start picker in look and range, and a confirmed choice stores
        // endDate and reloads page 1 the same way.
        TimePickerBuilder endDateBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                chooseenddata_tv.setText("" + AppUtils.formatDate(date, "yyyy-MM-dd"));
                RevenueRecordsActivity.this.endDate = "" + AppUtils.formatDate(date, "yyyy-MM-dd");
                pageNum = 1;
                presenter.loadAccountflowRecordIncome("" + RevenueRecordsActivity.this.startDate, RevenueRecordsActivity.this.endDate,selectedTypes,""+pageNum);

            }
        });
        endDateBuilder.setType(new boolean[]{true, true, true, false, false, false});
        endDateBuilder.setCancelText("取消");
        endDateBuilder.setSubmitText("确定");
        endDateBuilder.setTitleSize(16);
        endDateBuilder.setTitleText("结束日期");
        endDateBuilder.setOutSideCancelable(false);
        endDateBuilder.isCyclic(false);
        endDateBuilder.setTitleColor(Color.parseColor("#262626"));
        endDateBuilder.setSubmitColor(Color.parseColor("#007AFF"));
        endDateBuilder.setCancelColor(Color.parseColor("#666666"));
        endDateBuilder.setTitleBgColor(Color.parseColor("#FFFFFF"));
        endDateBuilder.setBgColor(Color.parseColor("#FFFFFF"));
        endDateBuilder.setDividerColor(Color.parseColor("#E5E5E5"));
        endDateBuilder.setTextColorCenter(Color.parseColor("#B7781B"));
        endDateBuilder.setTextColorOut(Color.parseColor("#999999"));
        endDateBuilder.setItemVisibleCount(7);
        endDateBuilder.setLineSpacingMultiplier(2.5f);
        endDateBuilder.setDate(selectedDate);
        endDateBuilder.setRangDate(startDate, endDate);
        endDateBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        endDateBuilder.isCenterLabel(false);
        endDateBuilder.isDialog(false);
        endDatePicker = endDateBuilder.build();

        //设置上拉下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadAccountflowRecordIncome("" + RevenueRecordsActivity.this.startDate, RevenueRecordsActivity.this.endDate,selectedTypes,""+pageNum);
                // The indicator is stopped after 400 ms whether or not the response has arrived.
                refreshLayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request so the success handler appends; if
                // the request fails, the failure handler lowers it again.
                pageNum++;
                presenter.loadAccountflowRecordIncome("" + RevenueRecordsActivity.this.startDate, RevenueRecordsActivity.this.endDate,selectedTypes,""+pageNum);
                // The footer is closed after 100 ms without waiting for the response.
                refreshLayout.finishLoadMore(100);
            }
        });

        // Default range stored for later requests.
        this.startDate = "2020-08-01";
        this.endDate = "2200-08-20";
        selectedTypes.add("1");
        selectedTypes.add("2");
        selectedTypes.add("3");
        // The first request sends empty date strings together with all three type codes; every
        // later request sends the stored date strings instead.
        presenter.loadAccountflowRecordIncome("", "",  selectedTypes,""+pageNum);

    }

    /**
     * Single click handler for the back arrow, the header action, both date rows and the three
     * type rows.
     */
    @OnClick({R.id.goback_iv,R.id.cancleorder_tv,R.id.choosedata_ll,R.id.chooseenddata_ll,R.id.daodian_ll,R.id.peisong_ll,R.id.huodong_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(RevenueRecordsActivity.this);
                break;
            case R.id.cancleorder_tv:
                // A repeat tap inside 1500 ms, as judged by isFastClick, is ignored, so the detail
                // screen is not opened twice.
                if (isFastClick(1500)) {
                    return;
                }
                startActivity(new Intent(RevenueRecordsActivity.this, CapitalDetailsActivity.class));
                RevenueRecordsActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.choosedata_ll:
                if (isFastClick(1500)) {
                    return;
                }
                // The picker's confirm callback, not this click, triggers the reload.
                startDatePicker.show();
                break;
            case R.id.chooseenddata_ll:
                if (isFastClick(1500)) {
                    return;
                }
                endDatePicker.show();
                break;
            case R.id.daodian_ll:
                // The checkbox and the code list are flipped together so selectedTypes follows the
                // boxes; for example, with ["1","2","3"], tapping a checked daodian row leaves
                // ["2","3"], and tapping it again gives ["2","3","1"].
                if (daodian_checkbox.isChecked()) {
                    daodian_checkbox.setChecked(false);
                    selectedTypes.remove("1");
                } else {
                    daodian_checkbox.setChecked(true);
                    selectedTypes.add("1");
                }
                // A changed filter always restarts paging at page 1 before the request.
                pageNum = 1;
                presenter.loadAccountflowRecordIncome(""+startDate, endDate,selectedTypes,""+pageNum);
                break;
            case R.id.peisong_ll:
                if (peisong_checkbox.isChecked()) {
                    peisong_checkbox.setChecked(false);
                    selectedTypes.remove("2");
                } else {
                    peisong_checkbox.setChecked(true);
                    selectedTypes.add("2");
                }
                pageNum = 1;
                presenter.loadAccountflowRecordIncome(""+startDate, endDate,selectedTypes,""+pageNum);
                break;
            case R.id.huodong_ll:
                if (huodong_checkbox.isChecked()) {
                    huodong_checkbox.setChecked(false);
                    selectedTypes.remove("3");
                } else {
                    huodong_checkbox.setChecked(true);
                    selectedTypes.add("3");
                }
                pageNum = 1;
                presenter.loadAccountflowRecordIncome(""+startDate, endDate,selectedTypes,""+pageNum);
                break;

        }
    }

    @Override
    public NewGroupPresenter createPresenter() {
        return new NewGroupPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_revenuerecords;
    }

    @Override
    public Dialog getLoadDialog() {
        // Hands back the dialog field held by the base activity.
        return loadDialog;
    }

    @Override
    public void getitemGroupSuccess(List<ItemGroupBeans.DataBean> beans) {

    }

    @Override
    public void getitemGroupFail() {

    }

    @Override
    public void getaddGroupSuccess(CodeBean beans) {

    }

    @Override
    public void getaddGroupFail() {

    }

    @Override
    public void getupdateGroupSuccess(CodeBean beans) {

    }

    @Override
    public void getupdateGroupFail() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getAccountflowRecordSuccess(CapitalDetailsBean.DataBean beans) {

    }

    /**
     * The four totals are overwritten on every response, whether it is a first page or a later
     * one, and the amounts are formatted with the pattern ###0.00.
     */
    @Override
    public void getAccountflowRecordIncomeSuccess(RevenueRecordBean.DataBean dataBean) {
        if (dataBean != null) {
            totalOrder_tv.setText(dataBean.getTotalOrder() + "");
            totalAmount_tv.setText(""+AppUtils.formatDecimal(""+dataBean.getTotalAmount(),"###0.00"));
            selectedTotalAmount_tv.setText(""+AppUtils.formatDecimal(""+dataBean.getSelectedTotalAmount(),"###0.00"));
            selectedTotalOrder_tv.setText(dataBean.getSelectedTotalOrder() + "");
            // For a first page, the empty-state layout is shown when the response list is null or
            // empty and hidden otherwise.
            if (pageNum == 1) {
                if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                    no_addlist_ll.setVisibility(View.GONE);
                } else {
                    no_addlist_ll.setVisibility(View.VISIBLE);
                }
                // A non-empty list already in use is cleared and refilled so the same object is
                // reused; otherwise the response's list object is adopted, and it may be null.
                if (recordList != null && recordList.size() > 0) {
                    recordList.clear();
                    if (dataBean.getList() != null) {
                        recordList.addAll(dataBean.getList());
                    }
                } else {
                    recordList = dataBean.getList();
                }

                // Every first-page response builds a new adapter over recordList; the row click
                // callback does nothing.
                adapter = new RevenueRecordAdapter(RevenueRecordsActivity.this, recordList, new RevenueRecordAdapter.OnClickCallBack() {
                    @Override
                    public void Onclick(int index) {

                    }
                });
                tixian_recycleview.setAdapter(adapter);
            } else {
                // For a later page the results are appended to a non-empty list; if the list is
                // null or empty, the response's list is adopted and the adapter is dropped so that
                // a new one is built below.
                if (recordList != null && recordList.size() > 0) {
                    if (dataBean.getList() != null) {
                        recordList.addAll(dataBean.getList());
                    }
                } else {
                    recordList = dataBean.getList();
                    adapter = null;
                }
                // The whole list is redrawn after an append. An adapter is created if none exists
                // yet or the response's list was just adopted.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new RevenueRecordAdapter(RevenueRecordsActivity.this, recordList, new RevenueRecordAdapter.OnClickCallBack() {
                        @Override
                        public void Onclick(int index) {

                        }
                    });
                    tixian_recycleview.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void getAccountflowRecordIncomeFail() {
        // Undoes the load-more increment so the next load-more asks for the same page again; a
        // failed first page leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void getAccountflowRecordFail() {

    }
}
