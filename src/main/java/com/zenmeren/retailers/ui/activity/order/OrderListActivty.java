/*
 * Shows the user's orders as five tabs. Each tab is an OrderFragment created with a status code,
 * held in a ViewPager linked to a TabLayout, and the screen opens on the tab index passed in the
 * "CurrentItem" extra. Order actions arrive as OrderInfo events on the main thread, and the event
 * id selects the response. One id closes the screen. Others ask for confirmation and then have the
 * presenter confirm receipt, cancel or delete the order. Another opens address selection; the
 * chosen address reaches the presenter later through onActivityResult. Presenter success callbacks
 * show a toast and post OrderInfo(11), and the activity posts OrderInfo(4) when destroyed.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IOrderListView;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.fragment.OrderFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import app.event.OrderInfo;
import app.presenter.OrderListPresenter;
import app.ui.adapter.PagerFragmentAdapter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivty extends BaseMvpActivity<IOrderListView, OrderListPresenter> implements IOrderListView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.vp_project)
    public ViewPager vpOrederList;
    public PagerFragmentAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * tabTitles and statusCodes are parallel arrays: tab i is labelled tabTitles[i] and its
     * fragment gets statusCodes[i]. statusCodes must be at least as long as tabTitles, because the
     * loop indexes it by the length of tabTitles.
     */
    public String tabTitles[] = {"全部", "待付款", "待发货", "待收货", "已收货"};
    public String statusCodes[] = {" ", "1", "2", "3", "4"};
    /**
     * Index of the tab to open first; comes from the launching intent and defaults to 0.
     */
    public int currentItem = 0;
    /**
     * addressOrderId records the order from an address-change event until the address screen
     * returns; orderId receives the "id" extra from that result.
     */
    public String orderId, addressOrderId;
    /**
     * Overlay made visible while the receipt popup is showing and hidden again when the popup is
     * dismissed.
     */
    @BindView(R.id.back_bg)
    public View back_bg;

    @Override
    public int getLayout() {
        return R.layout.activity_orderlist;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("订单列表");
        // For example, an extra of 2 makes the third tab ("待发货", status "2") the first one shown.
        currentItem = getIntent().getIntExtra("CurrentItem", 0);

        for (int i = 0; i < tabTitles.length; i++) {
            // The empty-string prefix leaves the code unchanged, so the first fragment gets " "
            // and the others get "1" to "4".
            fragments.add(OrderFragment.newInstance("" + statusCodes[i]));
        }

        tablayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpOrederList.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter on the line above.
        tablayout.setupWithViewPager(vpOrederList);
        vpOrederList.setCurrentItem(currentItem);
        // A limit of 5 with only five pages means every fragment stays alive once created, instead
        // of being destroyed when the user swipes away from it.
        vpOrederList.setOffscreenPageLimit(5);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the result of the request started with code 333 in the address-change
        // branch, and only when the result code is 888 and data is present.
        if (resultCode == 888 && requestCode == 333 && data != null) {
            orderId = data.getStringExtra("id");
            // The order recorded when address selection started is passed first, followed by the
            // id returned from the address screen.
            presenter.updateAddress(addressOrderId, orderId);
        }
    }

    @OnClick({R.id.goback_iv})
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }


    /**
     * OrderInfo(4) is posted after super.onDestroy, each time this activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new OrderInfo(4));
    }

    /**
     * Runs on the main thread because every branch touches views or opens dialogs or activities. A
     * null info or an id other than 10, 28, 12, 13 or 14 does nothing.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final OrderInfo info) {
        if (info != null && info.getId() == 10) {//关闭当前订单列表
            ActivityUtils.finishWithSlideOut(this);
        } else if (info != null && info.getId() == 28) {
            //收货
            View view = LayoutInflater.from(this).inflate(R.layout.confirm_popview, null);
            TextView cancle_tv = view.findViewById(R.id.cancle_tv);
            TextView sure_tv = view.findViewById(R.id.sure_tv);
            TextView content_tv = view.findViewById(R.id.content_tv);
            TextView title_tv = view.findViewById(R.id.title_tv);
            title_tv.setText("收货成功");
            content_tv.setText("我已经收到货了");
            sure_tv.setText("确定");
            cancle_tv.setText("取消");
            // createPopupWindow may return null; in that case nothing is shown and back_bg stays
            // hidden.
            final PopupWindow popupWindow = AppUtils.createPopupWindow(view);
            if (popupWindow != null) {
                back_bg.setVisibility(View.VISIBLE);
                popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
            }
            cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event's title value is what gets passed to the presenter as the order to
                    // confirm.
                    presenter.confirmOrder(info.getTitle());
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            // The overlay is hidden on every dismissal, whether it comes from the cancel button or
            // the confirm button.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    back_bg.setVisibility(View.GONE);
                }
            });

        }//取消订单
        else if (info != null && info.getId() == 12) {
            // The first action only closes the dialog. The second calls cancelOrder with the
            // event's title value and then closes it.
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setMessage((CharSequence) "确定取消订单？");
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    presenter.cancelOrder(info.getTitle());
                    dialog.dismiss();
                }
            });
            builder.show();
        }//删除订单
        else if (info != null && info.getId() == 13) {
            // Same two-action dialog as the cancel branch, but the confirm action calls
            // deleteOrder.
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setMessage((CharSequence) "确定删除订单？");
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    presenter.deleteOrder(info.getTitle());
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (info != null && info.getId() == 14) {//修改地址
            // Stored in a field because onActivityResult gets only the address screen's result and
            // no longer has this event.
            addressOrderId = info.getTitle();
            Intent intent = new Intent(OrderListActivty.this, AddressManagementActivity.class);
            intent.putExtra("type", "choose_address");
            // Request code 333 is the one onActivityResult checks before it calls updateAddress.
            startActivityForResult(intent, 333);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }


    @Override
    public void cancleOrderSuccess() {
        AppUtils.showToast("订单取消成功");
        // OrderInfo(11) is posted after each successful cancel, delete or receipt confirmation.
        EventBus.getDefault().post(new OrderInfo(11));
    }

    @Override
    public void cancleOrderFail() {

    }


    @Override
    public void deleteOrderSuccess() {
        EventBus.getDefault().post(new OrderInfo(11));
        AppUtils.showToast("订单删除成功");
    }

    @Override
    public void deleteOrderFail() {

    }
    @Override
    public void confirmOrderSuccess() {
        EventBus.getDefault().post(new OrderInfo(11));
        AppUtils.showToast("确认收货成功");
    }

    @Override
    public void confirmOrderFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the loadDialog field declared outside this class, unchanged.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void updateAddressSuccess() {
        AppUtils.showToast("地址修改成功");
    }

    @Override
    public void updateAddressFail() {
        AppUtils.showToast("地址修改失败");
    }
}
