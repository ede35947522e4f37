/*
 * Shows one after-sales request and lets the user add return shipping details for it. initData
 * asks the presenter for the work order and for the logistics company list, and the presenter
 * answers through the ISalesDetailsView callbacks. getworkOrderInfoSuccess fills the type,
 * description, audit-record rows and item rows, and shows the shipping section only for a
 * return-refund in refund status 4. Tapping that section opens a centered edit popup; its company
 * row opens a bottom picker that writes into fields the edit popup set up, so the picker must only
 * be opened from the edit popup. Confirming sends the company id and tracking number through the
 * presenter, and logisticsInfoSuccess closes the popup and hides the section.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ISalesDetailsView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesDeatilsBeans;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.SalesDetailsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SalesDetailsActivity extends BaseMvpActivity<ISalesDetailsView, SalesDetailsPresenter> implements ISalesDetailsView {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.choose_type_tv)
    TextView choose_type_tv;

    @BindView(R.id.description_tv)
    TextView description_tv;


    @BindView(R.id.pingzhen_ll)
    LinearLayout pingzhen_ll;

    @BindView(R.id.add_orderno)
    CardView add_orderno;//填写物流信息

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.jindu_ll)
    LinearLayout jindu_ll;

    @BindView(R.id.add_wuliu_ll)
    LinearLayout add_wuliu_ll;

    @BindView(R.id.goback_iv)
    ImageView goback_iv;

    /**
     * Read from the intent extra "id"; used for the first load and for every pull-to-refresh
     * reload.
     */
    String afterSalesId;
    String orderId;
    /**
     * Set by getLogisticsListSuccess; stays null if that call fails or returns null, and the
     * picker then shows no rows.
     */
    List<LogisticsBean.DataBean> logisticsList;
    /**
     * Empty means no company is chosen, and the confirm button refuses to submit while it is
     * empty; it is reset to "" each time the picker is opened.
     */
    String selectedLogisticsId = "";
    /**
     * Kept in a field so the cancel button and logisticsInfoSuccess can dismiss it; it is replaced
     * each time showEditLogisticsPopup runs.
     */
    PopupWindow editLogisticsPopup;
    /**
     * Label inside the edit popup, assigned by showEditLogisticsPopup and written by the picker's
     * checkbox handler, so it is null until the edit popup has been built once.
     */
    TextView wuliuNameTv;

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public SalesDetailsPresenter createPresenter() {
        return new SalesDetailsPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_salesdeatils;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("售后详情");

        afterSalesId = getIntent().getStringExtra("id");

        // Both requests go out here; results come back through getworkOrderInfoSuccess and
        // getLogisticsListSuccess or their fail callbacks.
        presenter.loadWorkOrderInfo(afterSalesId);

        presenter.loadLogisticsList();
        smartRefreshLayout.setEnableLoadMore(false);
        // A refresh reloads only the work order, and only when a non-empty token is stored; the
        // spinner is closed after 400 ms whatever the outcome.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (SpUtils.getString("token").length() > 0) {
                presenter.loadWorkOrderInfo(afterSalesId);
            }
            refreshLayout.finishRefresh(400);
        });
    }

    @Override
    public void getworkOrderInfoSuccess(SalesDeatilsBeans.DataBean data) {
        if (data != null) {
            // Concatenation turns a null afterSalesId into the string "null".
            orderId = afterSalesId + "";
            // Type 1 is labelled return-refund; any other value is labelled replenish.
            if (data.getAfterSalesType() == 1) {
                choose_type_tv.setText("退货退款");
            } else {
                choose_type_tv.setText("补货漏货");
            }

            // The shipping section is shown only for type 1 with refund status 4 and hidden
            // otherwise, so a reload can hide it again.
            if (data.getAfterSalesType() == 1 && data.getItemRefundStatus() == 4) {
                add_wuliu_ll.setVisibility(View.VISIBLE);
            } else {
                add_wuliu_ll.setVisibility(View.GONE);

            }


            description_tv.setText(data.getDescription() + "");
            if (data.getListAuditRecord() != null && data.getListAuditRecord().size() > 0) {

                // Old rows are cleared before adding, so a refresh does not duplicate them; an
                // empty or null list leaves the earlier rows in place.
                jindu_ll.removeAllViews();
                for (int i = 0; i < data.getListAuditRecord().size(); i++) {
                    View layout = LayoutInflater.from(this).inflate(R.layout.item_appaly_jindu, null);
                    SalesDeatilsBeans.DataBean.ListAuditRecordBean recordBean = data.getListAuditRecord().get(i);
                    TextView title_tv = layout.findViewById(R.id.title_tv);
                    TextView operation_tv = layout.findViewById(R.id.operation_tv);

                    View viewLine = layout.findViewById(R.id.line);

                    // The divider is hidden on the last row only: with 3 records, rows 0 and 1
                    // show a line and row 2 does not.
                    if (i == data.getListAuditRecord().size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    operation_tv.setText(recordBean.getOperation() + "");
                    title_tv.setText(recordBean.getTitle() + "");
                    jindu_ll.addView(layout);
                }
            }
            if (data.getListItem() != null && data.getListItem().size() > 0) {
                pingzhen_ll.removeAllViews();
                for (int i = 0; i < data.getListItem().size(); i++) {
                    SalesDeatilsBeans.DataBean.ListItemBean listItemBean = data.getListItem().get(i);
                    View layout = LayoutInflater.from(this).inflate(R.layout.item_salespingzhen, null);
                    ImageView car_goods_iv = layout.findViewById(R.id.car_goods_iv);
                    TextView car_goods_name = layout.findViewById(R.id.car_goods_name);
                    TextView quantity_tv = layout.findViewById(R.id.quantity_tv);
                    TextView price_tv = layout.findViewById(R.id.price_tv);
                    TextView shangchuan_tv = layout.findViewById(R.id.shangchuan_tv);
                    QMUIFloatLayout floatingLayout = layout.findViewById(R.id.floatLayout);
                    View viewLine = layout.findViewById(R.id.line);
                    if (i == data.getListItem().size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }


                    // The upload caption and image strip appear only for items that carry at least
                    // one image; each image gets its own inflated cell in the float layout.
                    if (listItemBean.getListImg() != null && listItemBean.getListImg().size() > 0) {
                        shangchuan_tv.setVisibility(View.VISIBLE);

                        floatingLayout.removeAllViews();
                        for (int k = 0; k < listItemBean.getListImg().size(); k++) {
                            View view = LayoutInflater.from(this).inflate(R.layout.item_pinzhen_iv, null);
                            ImageView imageView = view.findViewById(R.id.iv);
                            ImageLoader.loadImage(this, listItemBean.getListImg().get(k).getImgUrl() + "", 0, 0, imageView);
                            floatingLayout.addView(view);
                        }
                    } else {
                        shangchuan_tv.setVisibility(View.GONE);
                    }
                    // Price is formatted with pattern ###0.00 and quantity with ###0, and the
                    // quantity label reads 数量:x followed by the number.
                    price_tv.setText(AppUtils.formatDecimal(listItemBean.getItemPrice() + "", "###0.00") + "");
                    quantity_tv.setText("数量:" + "x" + AppUtils.formatDecimal(listItemBean.getQuantity() + "", "###0"));

                    car_goods_name.setText(listItemBean.getItemName() + "");
                    ImageLoader.loadImage(this, listItemBean.getCoverImgUrl() + "", 0, 0, car_goods_iv);
                    pingzhen_ll.addView(layout);

                }
            }
        }
    }

    @Override
    public void getworkOrderInfoFail() {

    }

    @Override
    public void getLogisticsListSuccess(List<LogisticsBean.DataBean> data) {
        // A null result keeps whatever list was stored before.
        if (data != null) {
            logisticsList = data;
        }
    }

    @Override
    public void getLogisticsListFail() {

    }

    @Override
    public void logisticsInfoSuccess(CodeBean data) {
        EventBus.getDefault().post(new OrderInfo(22));
        if (editLogisticsPopup != null) {
            editLogisticsPopup.dismiss();
        }
        // Hiding the section stops a second submission until a reload shows it again.
        add_wuliu_ll.setVisibility(View.GONE);

        AppUtils.showToast("填写成功");
    }

    @Override
    public void logisticsInfoFail() {

    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // The keyboard is hidden only when the input method is active and a focused view has a
        // window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }


    private void showLogisticsPopup(

    ) {
        View view = LayoutInflater.from(this).inflate(R.layout.choose_popview, null);
        // The picker popup is local, so only the listeners built here can dismiss it.
        PopupWindow popup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView title_tv = view.findViewById(R.id.title_tv);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        LinearLayout ll = view.findViewById(R.id.ll);


        title_tv.setText("选择物流公司");

        if (logisticsList != null) {
            ll.removeAllViews();
            for (int i = 0; i < logisticsList.size(); i++) {
                View view1 = LayoutInflater.from(this).inflate(R.layout.item_wuliu, null);

                TextView item_title_tv = view1.findViewById(R.id.item_title_tv);
                CheckBox checkBox = view1.findViewById(R.id.wuliu_checkbox);

                item_title_tv.setText(logisticsList.get(i).getName() + "");

                // The tag holds the row index, which the listener uses to read the same entry from
                // logisticsList and to skip this row when unchecking the others.
                checkBox.setTag(i);

                checkBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int tag = (int) checkBox.getTag();

                        // Checking a row copies its name and id, unchecks every other row and
                        // closes the picker; tapping an already checked row unchecks it, so it is
                        // re-checked and a row cannot be deselected. For example, tapping row 2
                        // sets selectedLogisticsId to the id of logisticsList.get(2).
                        if (checkBox.isChecked()) {
                            wuliuNameTv.setText(logisticsList.get(tag).getName() + "");

                            selectedLogisticsId = logisticsList.get(tag).getId() + "";


                            wuliuNameTv.setTextColor(getResources().getColor(R.color.balck_333));
                            for (int k = 0; k < ll.getChildCount(); k++) {
                                if (tag != k) {
                                    // Each child of ll is an inflated item_wuliu, whose root must
                                    // be a LinearLayout for this cast to succeed.
                                    LinearLayout lll = (LinearLayout) ll.getChildAt(k);
                                    CheckBox check = lll.findViewById(R.id.wuliu_checkbox);
                                    check.setChecked(false);
                                }
                            }
                            popup.dismiss();
                        } else {
                            checkBox.setChecked(true);
                        }

                    }
                });

                ll.addView(view1);

            }
        }

        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable());
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
        // The picker is anchored at the bottom of the view with id popmain, which the activity
        // layout must contain.
        popup.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);


    }


    @OnClick({R.id.goback_iv, R.id.add_orderno})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.add_orderno:
                // Passes orderId, which stays null until the first successful work-order load.
                showEditLogisticsPopup(orderId);

                break;
        }
    }

    /**
     * Builds the centered edit popup; confirm submits only when both a company id and a tracking
     * number are present, and shows a toast otherwise.
     */
    private void showEditLogisticsPopup(String orderId) {
        View view = LayoutInflater.from(this).inflate(R.layout.editlogistics_popview, null);
        TextView cancle_tv = view.findViewById(R.id.cancle_tv);
        TextView sure_tv = view.findViewById(R.id.sure_tv);
        wuliuNameTv = view.findViewById(R.id.wuliu_name_tv);
        RelativeLayout choose_wuliu_rl = view.findViewById(R.id.choose_wuliu_rl);
        EditText orderEdit = view.findViewById(R.id.edit_order);


        editLogisticsPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        editLogisticsPopup.setAnimationStyle(R.style.PopupAnimation);
        editLogisticsPopup.setOutsideTouchable(true);
        editLogisticsPopup.setFocusable(true);
        editLogisticsPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editLogisticsPopup.setOutsideTouchable(false);
        editLogisticsPopup.setBackgroundDrawable(new BitmapDrawable());


        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedLogisticsId.length() == 0 || orderEdit.getText().toString().length() == 0) {
                    AppUtils.showToast("请填写正确的物流信息");
                } else {
                    // The outcome comes back through logisticsInfoSuccess or logisticsInfoFail.
                    presenter.queryLogisticsInfo(orderId, selectedLogisticsId, orderEdit.getText().toString());
                }
            }
        });

        choose_wuliu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                orderEdit.clearFocus();
                // Cleared before opening the picker, so confirm is rejected until a company is
                // picked again, even if the picker is closed without a choice.
                selectedLogisticsId = "";
                showLogisticsPopup();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editLogisticsPopup != null) {
                    editLogisticsPopup.dismiss();
                }
            }
        });


        if (editLogisticsPopup != null) {
            editLogisticsPopup.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);

        }

    }

}
