/*
 * Loads the store's statistics when the page starts and fills six summary texts and three line
 * charts from the reply. initData shows the load dialog before asking the presenter. Both
 * callbacks dismiss it first, so it closes whether the request succeeds, fails or returns null.
 * Each chart plots one list from the reply, with its points placed at x = 0, 1, 2 in list order,
 * and each chart has its own tap marker set up in initView.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.DataStatisticsView;
import com.zenmeren.retailers.ui.bean.StatisticsData;
import com.zenmeren.retailers.widget.MyMarkerView;

import app.presenter.DataStatisticsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's statistics: today's and total amount, orders and visitors, then each series' per-date
 * points as a line chart whose marker shows a tapped point's value.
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
    @BindView(R.id.amount_chart)
    public LineChart amount_chart;
    @BindView(R.id.order_chart)
    public LineChart order_chart;
    @BindView(R.id.uv_chart)
    public LineChart uv_chart;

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
        // Each chart gets a separate MyMarkerView instance rather than sharing one.
        amount_chart.setMarker(new MyMarkerView(this));
        order_chart.setMarker(new MyMarkerView(this));
        uv_chart.setMarker(new MyMarkerView(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("数据统计");
        // Shown before the request so that getStatisticsInfoSuccess and getStatisticsInfoFail can
        // both close it through cancelLoadDialog.
        getLoadDialog().show();
        presenter.loadStatisticsInfo();
    }

    @OnClick(R.id.goback_iv)
    public void goback() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void getStatisticsInfoSuccess(StatisticsData.DataBean bean) {
        // Dismissed before the null check, so a null reply still closes the dialog. The views then
        // keep whatever they showed before.
        cancelLoadDialog();
        if (bean == null) {
            return;
        }
        // Amounts get a ¥ prefix and the pattern ###0.00, which asks for exactly two decimals and
        // no grouping separator.
        today_amount_tv.setText("¥" + AppUtils.formatDecimal(bean.getTodayAmount(), "###0.00"));
        total_amount_tv.setText("¥" + AppUtils.formatDecimal(bean.getTotalAmount(), "###0.00"));
        // A blank or missing count shows as 0 rather than as an empty field.
        today_order_tv.setText(textOf(bean.getTodayOrder(), "0"));
        total_order_tv.setText(textOf(bean.getTotalOrder(), "0"));
        today_uv_tv.setText(textOf(bean.getTodayUv(), "0"));
        total_uv_tv.setText(textOf(bean.getTotalUv(), "0"));

        List<Entry> amounts = new ArrayList<>();
        if (bean.getAmountStatistics() != null) {
            for (StatisticsData.DataBean.AmountStatisticsBean item : bean.getAmountStatistics()) {
                // The x value is the list size before adding, which gives 0, 1, 2 and so on in
                // reply order; only the item's value is plotted. A null list yields no points, so
                // the chart is left empty.
                amounts.add(new Entry(amounts.size(), item.getValue()));
            }
        }
        showChart(amount_chart, amounts, "成交额");
        List<Entry> orders = new ArrayList<>();
        if (bean.getOrderStatistics() != null) {
            for (StatisticsData.DataBean.OrderStatisticsBean item : bean.getOrderStatistics()) {
                orders.add(new Entry(orders.size(), item.getValue()));
            }
        }
        showChart(order_chart, orders, "订单数");
        List<Entry> uvs = new ArrayList<>();
        if (bean.getUvStatistics() != null) {
            for (StatisticsData.DataBean.UvStatisticsBean item : bean.getUvStatistics()) {
                uvs.add(new Entry(uvs.size(), item.getValue()));
            }
        }
        showChart(uv_chart, uvs, "访客数");
    }

    @Override
    public void getStatisticsInfoFail() {
        cancelLoadDialog();
        // On failure the earlier texts and charts stay in place, and only a toast is shown.
        AppUtils.showToast("获取数据失败");
    }

    /**
     * Treats null or whitespace-only text as missing. textOf(" ", "0") gives "0", while " 5" comes
     * back untrimmed as " 5".
     */
    public String textOf(String value, String empty) {
        return value == null || value.trim().length() <= 0 ? empty : value;
    }

    public void showChart(LineChart chart, List<Entry> entries, String label) {
        // setData replaces any earlier data set, and invalidate makes the chart redraw with it. An
        // empty entry list still replaces the old points.
        chart.setData(new LineData(new LineDataSet(entries, label)));
        chart.invalidate();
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
