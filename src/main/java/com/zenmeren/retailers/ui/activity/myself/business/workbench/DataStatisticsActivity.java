package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.DataStatisticsView;
import com.zenmeren.retailers.ui.bean.StatisticsData;

import app.presenter.DataStatisticsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.List;

/**
 * The store's statistics: today's and total amount, orders and visitors, then the per-date
 * points of each series as rows.
 */
public class DataStatisticsActivity extends BaseMvpActivity<DataStatisticsView, DataStatisticsPresenter> implements DataStatisticsView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.today_amount_tv)
    public TextView today_amount_tv;
    @BindView(R.id.total_amount_tv)
    public TextView total_amount_tv;
    @BindView(R.id.today_order_tv)
    public TextView today_order_tv;
    @BindView(R.id.total_order_tv)
    public TextView total_order_tv;
    @BindView(R.id.today_uv_tv)
    public TextView today_uv_tv;
    @BindView(R.id.total_uv_tv)
    public TextView total_uv_tv;
    @BindView(R.id.amount_ll)
    public LinearLayout amount_ll;
    @BindView(R.id.order_ll)
    public LinearLayout order_ll;
    @BindView(R.id.uv_ll)
    public LinearLayout uv_ll;

    @Override
    public DataStatisticsPresenter createPresenter() {
        return new DataStatisticsPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_data_statistics;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("数据统计");
        getLoadDialog().show();
        presenter.loadStatisticsInfo();
    }

    @OnClick(R.id.goback_iv)
    public void goback() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void getStatisticsInfoSuccess(StatisticsData.DataBean bean) {
        cancelLoadDialog();
        if (bean == null) {
            return;
        }
        today_amount_tv.setText("¥" + AppUtils.formatDecimal(bean.getTodayAmount(), "###0.00"));
        total_amount_tv.setText("¥" + AppUtils.formatDecimal(bean.getTotalAmount(), "###0.00"));
        today_order_tv.setText(textOf(bean.getTodayOrder(), "0"));
        total_order_tv.setText(textOf(bean.getTotalOrder(), "0"));
        today_uv_tv.setText(textOf(bean.getTodayUv(), "0"));
        total_uv_tv.setText(textOf(bean.getTotalUv(), "0"));

        amount_ll.removeAllViews();
        if (bean.getAmountStatistics() != null) {
            for (StatisticsData.DataBean.AmountStatisticsBean item : bean.getAmountStatistics()) {
                addRow(amount_ll, item.getDate(), "¥" + AppUtils.formatDecimal(item.getValue() + "", "###0.00"));
            }
        }
        order_ll.removeAllViews();
        if (bean.getOrderStatistics() != null) {
            for (StatisticsData.DataBean.OrderStatisticsBean item : bean.getOrderStatistics()) {
                addRow(order_ll, item.getDate(), AppUtils.formatDecimal(item.getValue() + "", "###0"));
            }
        }
        uv_ll.removeAllViews();
        if (bean.getUvStatistics() != null) {
            for (StatisticsData.DataBean.UvStatisticsBean item : bean.getUvStatistics()) {
                addRow(uv_ll, item.getDate(), AppUtils.formatDecimal(item.getValue() + "", "###0"));
            }
        }
        showEmpty(amount_ll, bean.getAmountStatistics());
        showEmpty(order_ll, bean.getOrderStatistics());
        showEmpty(uv_ll, bean.getUvStatistics());
    }

    @Override
    public void getStatisticsInfoFail() {
        cancelLoadDialog();
        AppUtils.showToast("获取数据失败");
    }

    public String textOf(String value, String empty) {
        return value == null || value.trim().length() <= 0 ? empty : value;
    }

    /**
     * One row of a series: the date on the left and its value on the right.
     */
    public void addRow(LinearLayout parent, String date, String value) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        TextView dateTv = new TextView(this);
        dateTv.setText(date == null ? "" : date);
        dateTv.setTextColor(Color.parseColor("#666666"));
        dateTv.setTextSize(13);
        row.addView(dateTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView valueTv = new TextView(this);
        valueTv.setText(value);
        valueTv.setTextColor(Color.parseColor("#333333"));
        valueTv.setTextSize(13);
        row.addView(valueTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        parent.addView(row);
    }

    public void showEmpty(LinearLayout parent, List<?> list) {
        if (list == null || list.size() <= 0) {
            addRow(parent, "暂无数据", "");
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
