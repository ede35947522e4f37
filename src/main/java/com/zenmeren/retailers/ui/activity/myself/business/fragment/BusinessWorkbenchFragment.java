/*
 * Shows a merchant workbench screen: a header with the shop name, logo, order, visitor and amount
 * figures, plus tiles that open management screens. initData styles the status bar, pads the
 * header beneath it and asks the presenter to load the figures. The presenter answers through
 * getWorkbenchInfoSuccess or getWorkbenchInfoFail, and the header views are filled from that
 * answer. A pull on the refresh layout repeats the same load. Taps on the bound tiles all arrive
 * at onclick, which picks the screen to open by view id.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentBusinessWorkbenchView;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.ActivtyManagementActivty;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.AddProductActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.AssetManagementActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.CommodityManagementActivty;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.CustomerManagementActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.DataStatisticsActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.OrderManagementActivty;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.PromotionShopAcitvity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.StoreManagementActivity;
import com.zenmeren.retailers.ui.bean.WorkbenchBean;
import com.zenmeren.retailers.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.image.ImageLoader;
import app.presenter.BusinessWorkbenchPresenter;
import app.util.AppUtils;
import app.util.DisplayUtils;

public class BusinessWorkbenchFragment extends BaseMvpFragment<FragmentBusinessWorkbenchView, BusinessWorkbenchPresenter>
        implements FragmentBusinessWorkbenchView {
    @BindView(R.id.OrderManagement_ll)
    public LinearLayout OrderManagement_ll;
    @BindView(R.id.businessname_tv)
    public TextView businessname_tv;
    @BindView(R.id.paidOrder_tv)
    public TextView paidOrder_tv;
    @BindView(R.id.totalOrder_tv)
    public TextView totalOrder_tv;
    @BindView(R.id.uv_tv)
    public TextView uv_tv;
    @BindView(R.id.activity_ll)
    public LinearLayout activity_ll;
    @BindView(R.id.datatongji_ll)
    public LinearLayout datatongji_ll;
    @BindView(R.id.assetmanagement_ll)
    public LinearLayout assetmanagement_ll;
    @BindView(R.id.customermanagement_ll)
    public LinearLayout customermanagement_ll;
    @BindView(R.id.CommodityManagement_ll)
    public LinearLayout CommodityManagement_ll;
    @BindView(R.id.add_product_ll)
    public LinearLayout add_product_ll;
    @BindView(R.id.storeManagement_ll)
    public LinearLayout storeManagement_ll;
    @BindView(R.id.top_ll)
    public LinearLayout top_ll;
    @BindView(R.id.share_img)
    public ImageView share_img;
    @BindView(R.id.youhui_ll)
    public LinearLayout youhui_ll;
    @BindView(R.id.manjian_ll)
    public LinearLayout manjian_ll;
    @BindView(R.id.iv)
    public CircleImageView iv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.totalAmount_tv)
    public TextView totalAmount_tv;

    /**
     * Supplies the presenter instance that initData and the refresh listener reach through the
     * presenter field.
     */
    @Override
    public BusinessWorkbenchPresenter createPresenter() {
        return new BusinessWorkbenchPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_businessworkbench;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the status bar before the header is padded against it: content is not fitted
        // below the system bars, and the bar is transparent with dark icons. init applies these
        // settings, so it has to come after the other calls.
        ImmersionBar immersionHelper = ImmersionBar.with(this);
        immersionHelper.fitsSystemWindows(false);
        immersionHelper.statusBarColor(R.color.colortransparent);
        immersionHelper.statusBarDarkFont(true);
        immersionHelper.init();
        // The layout now draws under the transparent status bar, so the header gets a top padding
        // equal to the status-bar height to keep its content below the icons. The bottom padding
        // is 15 dp in pixels, for example 45 px at a density of 3.
        top_ll.setPadding(0, getStatusBarHeight(getActivity()), 0, DisplayUtils.toPx(getActivity(), 15.0F));
        smartRefreshLayout.setEnableLoadMore(false); //禁用加载更多
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //设置下拉刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadWorkbenchInfo();
                // Closes the refresh indicator after a fixed 400 ms delay, so its timing does not
                // depend on when getWorkbenchInfoSuccess or getWorkbenchInfoFail run.
                refreshLayout.finishRefresh(400);
            }
        });
        // Loads the figures once without waiting for a pull, so the header is filled on first
        // display.
        presenter.loadWorkbenchInfo();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Both checks make this a no-op when no dialog exists or it is already hidden, so it may
        // be called repeatedly.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void getWorkbenchInfoSuccess(WorkbenchBean.DataBean bean) {
        // A null result leaves every header view as it was.
        if (bean != null) {
            businessname_tv.setText("欢迎回来！" + bean.getName());
            // Appending an empty string turns each figure into text for setText, so it is shown
            // without any formatting.
            uv_tv.setText(bean.getUv() + "");
            paidOrder_tv.setText(bean.getPaidOrder() + "");
            totalOrder_tv.setText(bean.getTotalOrder() + "");
            // The amount is turned into text and then formatted with the pattern ###0.00. In
            // DecimalFormat terms this means no grouping and exactly two decimals, so 1234.5 would
            // read 1234.50.
            totalAmount_tv.setText("" + AppUtils.formatDecimal(bean.getTotalAmount() + "", "###0.00"));
            // Appending an empty string turns a null logo URL into the text null rather than
            // passing null. The same default square image serves as both placeholder and error
            // image.
            ImageLoader.loadImage(getActivity(), bean.getLogoImgUrl() + "", R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, iv);
        }
    }

    /**
     * Nothing changes on failure, so the header keeps whatever the last success showed.
     */
    @Override
    public void getWorkbenchInfoFail() {

    }

    /**
     * Every id listed here also needs a case in the switch below; a listed id without a case is
     * delivered but does nothing.
     */
    @OnClick({R.id.storeManagement_ll, R.id.CommodityManagement_ll, R.id.add_product_ll, R.id.OrderManagement_ll,
            R.id.customermanagement_ll, R.id.datatongji_ll, R.id.assetmanagement_ll, R.id.activity_ll, R.id.share_img,
            R.id.youhui_ll, R.id.manjian_ll})
    public void onclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.OrderManagement_ll:
                intent = new Intent(getActivity(), OrderManagementActivty.class);
                startActivity(intent);
                // Called right after startActivity so the new screen slides in from the right
                // while this one slides out to the left. Every screen opened here uses the same
                // pair.
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            // These two tiles open no screen and only show a short notice toast.
            case R.id.youhui_ll:
                AppUtils.showToast("敬请期待");
                break;
            case R.id.manjian_ll:
                AppUtils.showToast("敬请期待");
                break;
            case R.id.add_product_ll:
                intent = new Intent(getActivity(), AddProductActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.CommodityManagement_ll:
                intent = new Intent(getActivity(), CommodityManagementActivty.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.storeManagement_ll:
                intent = new Intent(getActivity(), StoreManagementActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.customermanagement_ll:
                intent = new Intent(getActivity(), CustomerManagementActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.datatongji_ll:
                intent = new Intent(getActivity(), DataStatisticsActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.assetmanagement_ll:
                intent = new Intent(getActivity(), AssetManagementActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.activity_ll:
                intent = new Intent(getActivity(), ActivtyManagementActivty.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.share_img:
                intent = new Intent(getActivity(), PromotionShopAcitvity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;

        }
    }
}
