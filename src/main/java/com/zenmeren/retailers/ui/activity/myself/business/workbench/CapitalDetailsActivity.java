/*
 * Shows one month of account flow records in a paged, refreshable list. initData builds a
 * year-month picker and pull-to-refresh and load-more listeners. Each of them, and the first load,
 * calls presenter.loadAccountflowRecords with selectedMonth and pageIndex as strings. Results come
 * back through getAccountflowRecordSuccess, which replaces the list on page 1 and appends to it on
 * later pages. getAccountflowRecordFail steps pageIndex back after a failed later page, and
 * tapping a row opens FundDetailsActivity with that record's id.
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.INewGroupView;
import com.zenmeren.retailers.ui.adapter.CapitalDetailsAdapter;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.bigkoo.pickerview.view.TimePickerView;
import app.presenter.NewGroupPresenter;
import app.util.AppUtils;
import app.util.ActivityUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Of the INewGroupView callbacks, only the account flow success and failure ones act on this
 * screen; the group and income callbacks have empty bodies.
 */
public class CapitalDetailsActivity extends BaseMvpActivity<INewGroupView, NewGroupPresenter> implements INewGroupView{

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.total_tv)
    public TextView total_tv;
    @BindView(R.id.choosedata_ll)
    public LinearLayout choosedata_ll;
    @BindView(R.id.choosedata_tv)
    public TextView choosedata_tv;
    @BindView(R.id.tixian_recycleview)
    public RecyclerView tixian_recycleview;
    @BindView(R.id.no_addlist_ll)
    public LinearLayout no_addlist_ll;
    /**
     * The adapter is created again on every page-1 result; on later pages it is only told that
     * records changed.
     */
    public CapitalDetailsAdapter adapter;
    /**
     * The list shown by the adapter. Later pages add to it in place, so the adapter sees new rows
     * after notifyDataSetChanged.
     */
    public List<CapitalDetailsBean.DataBean.ListBean> records;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * The page to request next; 1 means the next result replaces the list instead of extending it.
     */
    public int pageIndex=1;
    public TimePickerView timePicker;
    /**
     * The month in yyyy-MM form; refresh and load-more both reuse it, so paging stays within the
     * month last picked.
     */
    public String selectedMonth;

    @Override
    public void getaddGroupSuccess(CodeBean codeBean) {

    }

    @Override
    public void getaddGroupFail() {

    }

    @Override
    public void getAccountflowRecordSuccess(CapitalDetailsBean.DataBean dataBean) {
        // A null result is ignored entirely, leaving the totals, the empty-state view and the list
        // as they were.
        if (dataBean!=null){
            // Both totals use the pattern ###0.00, with no grouping and two decimals, so a pay
            // total of 1234.5 and an income of 80 show as 1234.50 and 80.00, with pay first.
            total_tv.setText("支出¥"+ AppUtils.formatDecimal(dataBean.getTotalPay()+"","###0.00")+"  收入¥"+ AppUtils.formatDecimal(dataBean.getTotalIncome()+"","###0.00"));
            if (pageIndex==1){
                // The empty-state view depends only on the first page, so a later page with no
                // rows does not bring it back.
                if (dataBean.getList()!=null&&dataBean.getList().size()>0){
                    no_addlist_ll.setVisibility(View.GONE);
                }else {
                    no_addlist_ll.setVisibility(View.VISIBLE);
                }
                // A non-empty list is cleared and refilled in place. Otherwise records takes the
                // response's list reference itself, which may be null.
                if (records!=null&&records.size()>0){
                    records.clear();
                    if (dataBean.getList()!=null){
                        records.addAll(dataBean.getList());
                    }
                }else {
                    records=dataBean.getList();
                }
                adapter=new CapitalDetailsAdapter(CapitalDetailsActivity.this, records, new CapitalDetailsAdapter.OnClickCallBack() {
                    @Override
                    public void Onclick(int postisn) {
                        Intent intent=new Intent(CapitalDetailsActivity.this,FundDetailsActivity.class);
                        // The record is read from records at tap time, so it follows whatever the
                        // list holds then; the id is passed as a string extra named id.
                        intent.putExtra("id",""+records.get(postisn).getId());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                });
                tixian_recycleview.setAdapter(adapter);
            }else {
                // A later page appends to the current list; if no list exists yet, the response's
                // list becomes it.
                if (records!=null){
                    if (dataBean.getList()!=null){
                        records.addAll(dataBean.getList());
                    }
                }else {
                    records=dataBean.getList();
                }
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }else {
                    adapter=new CapitalDetailsAdapter(CapitalDetailsActivity.this, records, new CapitalDetailsAdapter.OnClickCallBack() {
                        @Override
                        public void Onclick(int postisn) {

                        }
                    });
                    tixian_recycleview.setAdapter(adapter);
                }
            }
        }

    }

    @Override
    public void getitemGroupSuccess(List<ItemGroupBeans.DataBean> groupBeans) {

    }

    @Override
    public void getitemGroupFail() {

    }

    @Override
    public void getupdateGroupSuccess(CodeBean codeBean) {

    }

    @Override
    public void getupdateGroupFail() {

    }

    @Override
    public void getAccountflowRecordIncomeSuccess(RevenueRecordBean.DataBean dataBean) {

    }

    @Override
    public void getAccountflowRecordIncomeFail() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_capitaldetailsrecord;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("资金明细");
        tixian_recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // selectedDate starts as the current time, so the picker opens on the current month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        selectedMonth=""+AppUtils.formatDate(new Date(System.currentTimeMillis()),"yyyy-MM");
        // Calendar months count from 0, so the allowed range runs from 1 January of year 1000 to
        // 31 December of year 3000.
        startDate.set(1000, 0, 1);
        endDate.set(3000, 11, 31);
        com.bigkoo.pickerview.builder.TimePickerBuilder pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(CapitalDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                choosedata_tv.setText(""+AppUtils.formatDate(date,"yyyy-MM"));
                selectedMonth=""+AppUtils.formatDate(date,"yyyy-MM");
                pageIndex=1;
                presenter.loadAccountflowRecords(""+AppUtils.formatDate(date,"yyyy-MM"),pageIndex+"");
            }
        });
        pickerView.setType(new boolean[]{true, true, false, false, false, false});//只显示年和月
        pickerView.setCancelText("取消");
        pickerView.setSubmitText("确定");
        pickerView.setTitleSize(16);
        pickerView.setTitleText("选择时间");
        // With outside cancel disabled, the picker closes only through its cancel or confirm
        // buttons.
        pickerView.setOutSideCancelable(false);
        pickerView.isCyclic(false);
        pickerView.setTitleColor(Color.parseColor("#262626"));
        pickerView.setSubmitColor(Color.parseColor("#007AFF"));
        pickerView.setCancelColor(Color.parseColor("#666666"));
        pickerView.setTitleBgColor(Color.parseColor("#FFFFFF"));
        pickerView.setBgColor(Color.parseColor("#FFFFFF"));
        pickerView.setDividerColor(Color.parseColor("#E5E5E5"));
        pickerView.setTextColorCenter(Color.parseColor("#B7781B"));
        pickerView.setTextColorOut(Color.parseColor("#999999"));
        pickerView.setItemVisibleCount(7);
        pickerView.setLineSpacingMultiplier(2.5f);
        pickerView.setDate(selectedDate);
        pickerView.setRangDate(startDate, endDate);
        pickerView.setLabel("年", "月", "日", "时", "分", "秒");
        pickerView.isCenterLabel(false);
        pickerView.isDialog(false);
        // Built once here and only shown on each tap, so onclick depends on initData having run.
        timePicker = pickerView.build();


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                presenter.loadAccountflowRecords(""+selectedMonth,pageIndex+"");
                // The refresh indicator stops after 400 ms whether or not the request has
                // answered.
                refreshLayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request is sent, and a failed load steps it
                // back, so the next load-more asks for the page after the last one loaded.
                pageIndex++;
                presenter.loadAccountflowRecords(""+selectedMonth,pageIndex+"");
                // The load-more indicator likewise stops after 100 ms, without waiting for the
                // page.
                refreshLayout.finishLoadMore(100);
            }
        });
        // The first load uses page 1 and the current month.
        presenter.loadAccountflowRecords(""+selectedMonth,pageIndex+"");

    }

    @Override
    public NewGroupPresenter createPresenter() {
        return new NewGroupPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the loadDialog field this class does not declare.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getAccountflowRecordFail() {
        // Page 1 is never decremented, so pageIndex stays at least 1. If load-more raised it from
        // 2 to 3 and that request fails, it returns to 2, and the next load-more asks for 3 again.
        if (pageIndex>1){
            pageIndex--;
        }
    }

    @OnClick({R.id.goback_iv,R.id.choosedata_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.choosedata_ll:
                // Taps on the month row within the isFastClick window of 1500 ms do not open the
                // picker again.
                if (!isFastClick(1500L)){
                    timePicker.show();
                }
                break;
        }
    }
}
