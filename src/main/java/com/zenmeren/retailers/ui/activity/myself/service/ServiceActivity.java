/*
 * Runs the customer-service page. It loads a paged list through HelpCenterPresenter into a
 * RecyclerView and shows the service phone number taken from the same response. Refresh resets
 * pageNum to 1, load-more raises it, and a failure lowers it again. Each successful page is merged
 * into serviceData, whose list the adapter displays. Buttons open SalesListActivity or
 * ApplySalesActivity, or place a call, which needs CALL_PHONE. A missing permission triggers a
 * request with code 24, and the user must tap call again once it is granted.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IServiceView;
import com.zenmeren.retailers.ui.adapter.SerciceListAdapter;
import com.zenmeren.retailers.ui.bean.ServiceBean;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.HelpCenterPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服/售后中心
 */

public class ServiceActivity extends BaseMvpActivity<IServiceView, HelpCenterPresenter> implements IServiceView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.call_ll)
    public LinearLayout call_ll;
    @BindView(R.id.applysale_ll)
    public LinearLayout applysale_ll;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;
    public SerciceListAdapter serviceAdapter;
    /**
     * Response whose page list the adapter shows. Later pages are added to its list rather than
     * replacing it.
     */
    public ServiceBean.DataBean serviceData;
    /**
     * 1-based number of the page last requested.
     */
    public int pageNum = 1;
    /**
     * Start index passed to notifyItemRangeInserted when a later page is appended.
     */
    public int insertPosition;
    /**
     * Permission checked and requested before a direct call is placed.
     */
    public String[] callPermissions = {Manifest.permission.CALL_PHONE};

    @Override
    public int getLayout() {
        return R.layout.activity_service;
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void getHelpcenterListSuccess(ServiceBean.DataBean data) {
        if (data != null) {
            // Load-more turns off when the current page equals the total page count. For example,
            // pages=2 on page 2 disables it.
            if (pageNum == data.getPageInfo().getPages()) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
            //售后电话
            if (data.getServiceTelephone() != null && data.getServiceTelephone().getTelephone() != null) {
                // The call button later dials whatever text this label holds.
                phone.setText("" + data.getServiceTelephone().getTelephone());
            }
            //售后列表
            if (data.getPageInfo() != null && data.getPageInfo().getList() != null && data.getPageInfo().getList().size() > 0) {
                noMessage_ll.setVisibility(View.GONE);
                if (pageNum == 1) {
                    // Page 1 refills the existing list in place when it exists, so the adapter
                    // keeps the same ServiceBean; otherwise the response becomes serviceData.
                    if (serviceData != null && serviceData.getPageInfo().getList() != null) {
                        serviceData.getPageInfo().getList().clear();
                        serviceData.getPageInfo().getList().addAll(data.getPageInfo().getList());
                    } else {
                        serviceData = data;
                    }
                    if (serviceAdapter != null) {
                        serviceAdapter.notifyDataSetChanged();
                    } else {
                        serviceAdapter = new SerciceListAdapter(this, serviceData);
                        recyclerView.setAdapter(serviceAdapter);
                    }
                } else {
                    if (serviceData != null && serviceData.getPageInfo().getList() != null && serviceData.getPageInfo().getList().size() > 0) {
                        // With 10 items already loaded, insertPosition becomes 10.
                        insertPosition = serviceData.getPageInfo().getList().size();
                        serviceData.getPageInfo().getList().addAll(data.getPageInfo().getList());
                    } else {
                        serviceData = data;
                    }
                    if (serviceAdapter != null) {
                        // New rows are announced at the old size with the count just added. For
                        // example, 10 loaded plus 5 new inserts positions 10 to 14.
                        serviceAdapter.notifyItemRangeInserted(insertPosition, data.getPageInfo().getList().size());
                    } else {
                        serviceAdapter = new SerciceListAdapter(this, serviceData);
                        recyclerView.setAdapter(serviceAdapter);
                    }
                }

            } else {
                // An empty first page empties the list, shows the empty view and turns off
                // load-more, but refresh stays enabled.
                if (pageNum == 1) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    noMessage_ll.setVisibility(View.VISIBLE);
                    if (serviceData != null && serviceData.getPageInfo().getList() != null) {
                        serviceData.getPageInfo().getList().clear();
                        if (serviceAdapter != null) {
                            serviceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getHelpcenterListFail() {
        // Undoes the load-more increment so the same page is requested again next time.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header's right-hand text view is shown and labelled as the entry to the after-sales
        // list.
        cancleorder_tv.setVisibility(View.VISIBLE);
        title.setText("客服售后");
        cancleorder_tv.setText("售后列表");
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadHelpCenterList(pageNum);
                // finishRefresh(400) ends the animation after a fixed delay, not when the data
                // arrives.
                refreshLayout.finishRefresh(400);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.loadHelpCenterList(pageNum);
                refreshLayout.finishLoadMore(100);
            }
        });
        // The layout manager is set before the first load, so the adapter can be laid out once it
        // is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter.loadHelpCenterList(pageNum);
    }


    @OnClick({R.id.goback_iv, R.id.applysale_ll, R.id.cancleorder_tv, R.id.call_ll})
    public void onclick(View view) {
        // When isFastClick(1500L) returns true, the tap is dropped for every button here,
        // including back.
        if (isFastClick(1500L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;

            case R.id.cancleorder_tv:
                startActivity(new Intent(ServiceActivity.this, SalesListActivity.class));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.applysale_ll:
                startActivity(new Intent(ServiceActivity.this, ApplySalesActivity.class));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.call_ll:
                // The tel: prefix turns the label text into a URI for ACTION_CALL.
                callPhone("tel:" + phone.getText().toString());
                break;
        }
    }

    /**
     * 给售后中心拨打电话
     */
    public final void callPhone(final String phone) {

        // Without the permission it requests code 24 and returns. No call is placed after a later
        // grant, so the user must tap again.
        if (!PermissionUtil.hasPermissions(ServiceActivity.this, callPermissions)) {
            PermissionUtil.requestPermissions(ServiceActivity.this, 24, callPermissions);
            return;
        }


        // ACTION_CALL starts the call directly, which is why CALL_PHONE is required.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //====================处理动态权限申请后结果

        if (requestCode == 24) {
            if (grantResults.length > 0) {

                List<String> deniedPermissions = new ArrayList<>();

                // grantResults[i] is the result for permissions[i], so denied names are collected
                // by index.
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];

                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        String per = permissions[i];
                        deniedPermissions.add(per);
                    }
                }

                // A single toast covers any denial. Nothing here retries the call.
                if (!deniedPermissions.isEmpty()) {
                    AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                }
            }
        }
    }

}
