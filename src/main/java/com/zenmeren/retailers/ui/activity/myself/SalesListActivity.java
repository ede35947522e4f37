/*
 * Shows a paged, always-expanded list of after-sale records and lets the user submit a logistics
 * company and tracking number for an order. Pull-to-refresh and load-more call the presenter with
 * pageNumber, and getSalesListSuccess either replaces or extends salesList, which the adapter
 * shares. An OrderInfo event carrying an order id opens an edit popup. Inside that popup a second
 * popup lists the companies from logisticsList, and choosing one fills wuliuNameView and
 * selectedLogisticsId. Confirming sends both, with the typed number, to the presenter. A success
 * callback closes the edit popup, and a failure leaves it open.
 */
package com.zenmeren.retailers.ui.activity.myself;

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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * File: SalesListActivity
 * Description:  售后列表
 */
public class SalesListActivity extends BaseMvpActivity<ISalesListView, SalesListPresenter> implements ISalesListView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.expandablelistview)
    public CustomExpandableListView expandablelistview;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;//刷新控件

    /**
     * Page index starting at 1. Refresh resets it to 1 and load-more increments it before the
     * request once a list exists, and a failed later page steps it back. getSalesListSuccess
     * replaces the list on page 1 and appends on any other page.
     */
    public int pageNumber = 1;

    /**
     * The same list object is handed to the adapter on the first successful load, so later pages
     * are merged into it in place.
     */
    public List<SalesBean.DataBean.ListBeanX> salesList;  //售后信息
    public SalesListExpandableAdapter salesAdapter;  //售后

    /**
     * Company-name label in the most recently built edit popup; the company picker writes the
     * chosen name here.
     */
    public TextView wuliuNameView;
    public List<LogisticsBean.DataBean> logisticsList;   //物流公司列表


    /**
     * Most recent edit popup; the submit success callback and its cancel button dismiss it through
     * this field.
     */
    public PopupWindow logisticsPopup;
    /**
     * An empty string means no company is chosen, and the submit button refuses to send while it
     * is empty.
     */
    public String selectedLogisticsId="";//选中的物流ID

    @Override
    public int getLayout() {
        return R.layout.activity_salelist;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("\u552e\u540e\u5217\u8868");

        // Group clicks are consumed so a tap cannot collapse a group; together with the
        // expandGroup loop, every group stays open.
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Child clicks are consumed as well, so rows do nothing on tap themselves.
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                presenter.loadSalesList(pageNumber);
                // The refresh indicator closes after a fixed 400 ms, whether or not the request
                // has answered.
                refreshlayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNumber advances only once a list exists; before the first successful load,
                // load-more just re-requests page 1.
                if (salesList != null) {
                    pageNumber++;
                }
                presenter.loadSalesList(pageNumber);
                // The load-more indicator is closed after 100 ms, independent of the response.
                refreshlayout.finishLoadMore(100);
            }
        });

        // Both requests start on creation; if the company list has not arrived when the picker
        // opens, the picker shows no rows.
        presenter.loadSalesList(pageNumber);
        presenter.loadLogisticsList();

    }

    @Override
    public void initView() {

    }

    @OnClick({
            R.id.goback_iv
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            default:
                break;
        }
    }

    @Override
    public SalesListPresenter createPresenter() {
        return new SalesListPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the dialog held by the base class.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }


    @Override
    public void getSalesListSuccess(SalesBean.DataBean data) {
        // Null or empty data changes nothing: the list, adapter and pageNumber keep their current
        // state.
        if (null != data && null != data.getList() && data.getList().size() > 0) {
            if (pageNumber == 1) {
                // On page 1, a missing or empty list takes the returned list directly; otherwise
                // it is cleared and refilled in place so the adapter keeps the list it was built
                // with.
                if (salesList == null || salesList.size() <= 0) {
                    salesList = data.getList();
                } else {
                    salesList.clear();
                    salesList.addAll(data.getList());
                }
            } else {
                // salesList is non-null here, because pageNumber exceeds 1 only after load-more
                // saw an existing list.
                salesList.addAll(data.getList());
            }

            // The adapter is created once, on the first non-empty result; later results only
            // notify it.
            if (null != salesAdapter) {
                salesAdapter.notifyDataSetChanged();
            } else {
                salesAdapter = new SalesListExpandableAdapter(SalesListActivity.this, salesList);
                expandablelistview.setAdapter(salesAdapter);
            }

            // Every group is expanded again after each update, so groups appended by a later page
            // open too.
            for (int i = 0; i < salesList.size(); i++) {
                expandablelistview.expandGroup(i);
            }
        }
    }

    @Override
    public void getSalesListFail() {
        // A failed later page steps back, so the next load-more asks for the same page again; for
        // example, a failure on page 3 leaves pageNumber at 2. Page 1 is never decremented.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void getLogisticsListSuccess(List<LogisticsBean.DataBean> logisticss) {
        // A null result keeps any list loaded earlier.
        if (null != logisticss) {
            logisticsList = logisticss;
        }
    }

    @Override
    public void getLogisticsListFail() {

    }


    /**
     * @功能描述: 已填写物流单号信息成功返回的结果
     */
    @Override
    public void logisticsInfoSuccess(CodeBean codeBean) {
        // The toast is shown only when an edit popup exists to dismiss.
        if (logisticsPopup != null) {
            logisticsPopup.dismiss();
            AppUtils.showToast("\u586b\u5199\u6210\u529f"); //填写成功
        }
    }


    /**
     * @功能描述: 已填写物流单号信息失败返回的结果
     */
    @Override
    public void logisticsInfoFail() {

    }


    /**
     * 隐藏软键盘
     */
    public final void hideKeyboard() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        View i = getCurrentFocus();
        if (isOpen && i != null && i.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(i.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void showLogisticsPopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // A new picker view and popup are built on every call, so each opening reflects the
        // current logisticsList.
        View logisticsView = inflater.inflate(R.layout.choose_popview, null);//选择物流公司布局加载
        TextView texttitle = (TextView) logisticsView.findViewById(R.id.title_tv);
        ImageView close_iv = (ImageView) logisticsView.findViewById(R.id.close_iv);
        LinearLayout wuliuLinear = (LinearLayout) logisticsView.findViewById(R.id.ll);
        texttitle.setText("\u9009\u62e9\u7269\u6d41\u516c\u53f8");//选择物流公司

        // With no company list loaded, the picker opens with no rows.
        if (null != logisticsList) {
            wuliuLinear.removeAllViews();
            for (int i = 0; i < logisticsList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_wuliu, null);
                TextView item_title_tv = (TextView) view.findViewById(R.id.item_title_tv);
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.wuliu_checkbox);
                item_title_tv.setText("" + logisticsList.get(i).getName());
                // The row's position is stored on its checkbox, and the click handler reads it
                // back to find the company.
                checkBox.setTag(i);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) checkBox.getTag();
                        // Checking row 1 of three, for example, writes company 1's name and id
                        // into the edit popup and unchecks rows 0 and 2. Unchecking is matched by
                        // child position, so row j must correspond to logisticsList entry j, and
                        // each row's root must be a LinearLayout.
                        if (checkBox.isChecked()) {
                            wuliuNameView.setText("" + logisticsList.get(index).getName());
                            selectedLogisticsId = "" + logisticsList.get(index).getId();
                            wuliuNameView.setTextColor(getResources().getColor(R.color.balck_333));
                            for (int j = 0; j < wuliuLinear.getChildCount(); j++) {
                                if (index != j) {
                                    LinearLayout linearLayout = (LinearLayout) wuliuLinear.getChildAt(j);
                                    CheckBox cb = (CheckBox) linearLayout.findViewById(R.id.wuliu_checkbox);
                                    cb.setChecked(false);
                                }
                            }

                        } else {
                            // Tapping the already checked box turns it on again, so a selection
                            // cannot be cleared this way; only choosing another row changes it.
                            checkBox.setChecked(true);
                        }
                    }
                });
                wuliuLinear.addView(view);
            }
        }

        // Full-screen, focusable popup; its reference lives only in this method and in the close
        // button's listener.
        final PopupWindow popupWindow = new PopupWindow(logisticsView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //解决pop弹出输入键盘遮挡输入框问题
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

        // The picker is anchored to the popmain view and appears at the bottom.
        popupWindow.showAtLocation(findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
    }


    //订阅内容
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo message) {
        // Only events whose id equals 38 open the edit popup, and their title is used as the order
        // id.
        if (null != message && message.getId() == 38) {
            String orderId = message.getTitle();
            showEditLogisticsPopup(orderId);
        }
    }

    /**
     * Each call builds a new popup and replaces logisticsPopup and wuliuNameView.
     * selectedLogisticsId is reset here, so a company must be picked for each order.
     */
    public final void showEditLogisticsPopup(String orderId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View editLogisticsView = inflater.inflate(R.layout.editlogistics_popview, null);//布局加载
        TextView cancle_tv = (TextView) editLogisticsView.findViewById(R.id.cancle_tv);//取消文本框
        TextView sure_tv = (TextView) editLogisticsView.findViewById(R.id.sure_tv);//确定文本框
        wuliuNameView = (TextView) editLogisticsView.findViewById(R.id.wuliu_name_tv);  //物流公司名称
        selectedLogisticsId = "";
        RelativeLayout choose_wuliu_rl = (RelativeLayout) editLogisticsView.findViewById(R.id.choose_wuliu_rl);

        final EditText edit_order = (EditText) editLogisticsView.findViewById(R.id.edit_order);//物流单号编辑文本框

        // The field is replaced with the new popup, so callbacks and the cancel button act on the
        // latest one.
        logisticsPopup = new PopupWindow(editLogisticsView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        logisticsPopup.setAnimationStyle(R.style.PopupAnimation);
        logisticsPopup.setOutsideTouchable(true);//设置Outside可点击
        logisticsPopup.setFocusable(true);
        //解决pop弹出输入键盘遮挡输入框问题
        logisticsPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        logisticsPopup.setOutsideTouchable(false);
        logisticsPopup.setBackgroundDrawable(new BitmapDrawable());

        //提交监听事件
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission requires a chosen company id and a non-empty tracking number;
                // otherwise a toast is shown and nothing is sent.
                if (selectedLogisticsId.length() == 0 || edit_order.getText().toString().length() == 0) {
                    AppUtils.showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u7269\u6d41\u4fe1\u606f");//请填写正确的物流信息
                    return;
                }
                //请求接口
                presenter.queryLogisticsInfo(orderId, selectedLogisticsId, edit_order.getText().toString());//已填写物流单号信息
            }
        });

        choose_wuliu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden and the order field's focus is cleared before the picker
                // opens over this popup.
                hideKeyboard();
                edit_order.clearFocus();
                // Clearing the id before opening the picker means a fresh choice is required each
                // time the picker is opened.
                selectedLogisticsId="";
                showLogisticsPopup();
            }
        });

        //取消监听事件
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logisticsPopup != null) {
                    logisticsPopup.dismiss();
                }
            }
        });

        //显示PopupWindow
        if (logisticsPopup != null) {
            // The edit popup is centred on the popmain view.
            logisticsPopup.showAtLocation(findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
    }

}
