/*
 * Drives a screen with a horizontal list of recommended products, a vertical list of recommended
 * stores, a store-type picker and a city label filled from device location. initView wires the
 * lists, click handling, the status-bar style and a scroll-driven header fade; initData then asks
 * the LivePresenter for products, stores and store types, whose results come back through the
 * FragmentLiveView callbacks below. Location runs through one AMapLocationClient held in a field:
 * startLocation replaces any earlier client, the listener saves coordinates and city to SpUtils,
 * and onDestroy releases the client. Permission request code 21 ties the location requests to
 * onRequestPermissionsResult.
 */
package com.zenmeren.retailers.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentLiveView;
import com.zenmeren.retailers.ui.activity.live.LiveProductListActivity;
import com.zenmeren.retailers.ui.activity.live.LiveSearchActivity;
import com.zenmeren.retailers.ui.activity.live.StoreDetailsActivity;
import com.zenmeren.retailers.ui.adapter.LiveStoreAdapter;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;
import com.zenmeren.retailers.ui.dialog.SelectBottomDialog;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.presenter.LivePresenter;
import app.ui.adapter.LiveProductAdapter;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseMvpFragment<FragmentLiveView, LivePresenter> implements FragmentLiveView {

    @BindView(R.id.live_banner)
    public ImageView bigbanner;
    @BindView(R.id.live_product_recycle)
    public RecyclerView productRecycle;
    @BindView(R.id.live_store_recycle)
    public RecyclerView storeRecycle;

    @BindView(R.id.live_store_screen_layout)
    public ViewGroup storeScreenLayout;
    @BindView(R.id.live_product_screen_layout)
    public ViewGroup productScreenLayout;
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;
    @BindView(R.id.dingwei_tv)
    public TextView dingwei_tv;
    @BindView(R.id.dingwei_ll)
    public LinearLayout dingwei_ll;
    @BindView(R.id.live_scrollview)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.live_smartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.live_store_screen_tv)
    public TextView storeScreenTv;

    /**
     * Both adapters are created in initView; the success callbacks replace their data wholesale.
     */
    public LiveProductAdapter productAdapter;
    public LiveStoreAdapter storeAdapter;

    /**
     * Created lazily by initStoreTypeDialog, on the first store-type result or the first tap on
     * the store filter, then reused for later results and taps.
     */
    public SelectBottomDialog storeTypeDialog;

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_live;
    }

    @Override
    public void initView() {
        // The fragment itself is the click listener for these three views and onClick dispatches
        // on their ids; the location row is wired separately through @OnClick.
        storeScreenLayout.setOnClickListener(this);
        // Only pull-to-refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        productScreenLayout.setOnClickListener(this);
        ll_search.setOnClickListener(this);

        //商品推荐
        productRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        productRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each product card 2 dp on the left and 3 dp on the right, converted to
                // pixels, with no vertical gap.
                outRect.set(DisplayUtils.toPx(getActivity(), 2), 0, DisplayUtils.toPx(getActivity(), 3), 0);
            }
        });
        productAdapter = new LiveProductAdapter(getActivity());
        productRecycle.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                // Product items open the store details screen keyed by the product's merchant id,
                // under the same extra key the store list uses for the store id.
                intent.putExtra("intent_param_1", productAdapter.getData().get(position).getMerchantId());
                startActivity(intent);
            }
        });
        //店铺推荐
        storeRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        storeRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 2 dp above and 3 dp below each store row, no horizontal gap.
                outRect.set(0, DisplayUtils.toPx(getActivity(), 2), 0, DisplayUtils.toPx(getActivity(), 3));
            }
        });
        storeAdapter = new LiveStoreAdapter(getActivity());
        storeRecycle.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                // Store rows pass their own id under the same extra key.
                intent.putExtra("intent_param_1", storeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        // Transparent status bar with light icons; content draws under it, which is why the search
        // bar is padded down by the status bar height just below.
        ImmersionBar.
                with(this).
                statusBarDarkFont(false).
                statusBarColor(R.color.colorWhite)
                .transparentStatusBar()
                .init();
        ll_search.setPadding(0, getStatusBarHeight(getContext()), 0, 0);
//滚动时渐变搜索栏背景
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At exactly the top and once scrolled past the search bar's height the bar is
                    // opaque white; in between, alpha rises linearly with scroll, so the first
                    // pixel of scroll drops it to nearly clear. Example: a 120 px bar at scrollY
                    // 60 gives scale 0.5 and alpha 127.
                    if (scrollY == 0) {
                        ll_search.setBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        if (scrollY <= ll_search.getHeight()) {
                            double scale = (double) Math.abs(scrollY) / ll_search.getHeight();
                            double alpha = (255 * scale);
                            ll_search.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            ll_search.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    }
                }

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both lists are reloaded; finishRefresh(400) closes the header after 400 ms even
                // if no success callback has closed it yet.
                presenter.loadProductList();
                presenter.loadStoreList();
                refreshLayout.finishRefresh(400);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadProductList();//商品列表
        presenter.loadStoreList();//店铺列表
        presenter.loadStoreTypes();//店铺类型列表
        // Shows the city cached by an earlier fix straight away, before any new fix arrives.
        if (SpUtils.get("City")!=null && SpUtils.get("City").length()>0){
            dingwei_tv.setText(""+SpUtils.get("City"));
        }

        // Without both location permissions, they are requested under code 21; onResume starts a
        // fix whenever they are held.
        if (!PermissionUtil.hasPermissions(getContext(), locationPermissions)) {
            PermissionUtil.requestPermissions(getContext(), 21, locationPermissions);
        }else {
            startLocation();
        }
    }

    /**
     * Both coarse and fine location must be granted for hasPermissions to pass.
     */
    public String[] locationPermissions = { Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public final void startLocation() {
        //初始化定位
        if (locationClient != null)
            locationClient.onDestroy();
        // Any earlier client is destroyed first, so repeated calls from initData, onResume and the
        // location tap leave only the newest client running.
        locationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // A one-shot fix: the client delivers a single result rather than continuous updates.
        locationOption = new AMapLocationClientOption();
        //设置只定位一次
            locationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明定位参数对象
    public AMapLocationClientOption locationOption = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 marks a successful fix; any other code is only logged, leaving the
                // label and saved values unchanged.
                if (amapLocation.getErrorCode() == 0) {

                    // Coordinates are saved as strings, overwriting those of the previous fix.
                    SpUtils.put("Latitude",""+amapLocation.getLatitude());//保存纬度
                    SpUtils.put("Longitude",""+amapLocation.getLongitude());//保存经度

                    // Only a non-empty city is shown and cached; otherwise the label shows a
                    // failure text and the cached city stays as it was.
                    if (amapLocation.getCity()!=null && !amapLocation.getCity().equals("")){
                        dingwei_tv.setText(""+amapLocation.getCity());
                        SpUtils.put("City",""+amapLocation.getCity());
                    }else {
                        dingwei_tv.setText("定位失败");
                    }

                    // Stops the client after a successful fix; it is not destroyed until the next
                    // startLocation or onDestroy.
                    locationClient.stopLocation();
                } else {
                    //定位失败时，可通过ErrCode（错误码）和errInfo（错误信息）确定失败的原因
                    LogUtils.e("高德地图location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client; it may be null if no fix was ever started.
        if (locationClient!=null)
            locationClient.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a fresh fix on every resume while permissions are held, so on first display both
        // initData and onResume may start one; startLocation's replacement of the old client keeps
        // it to one running client.
        if (PermissionUtil.hasPermissions(getContext(),locationPermissions)){
            startLocation();
        }
    }

    @Override
    public void cancelLoadDialog() {
        // loadDialog is inherited; it is dismissed only when it exists and is on screen.
        if (loadDialog != null && loadDialog.isShowing()){
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void getProductListSuccess(List<LiveProductBean.ListBean> list) {
        // Either list arriving ends the refresh animation; a null list leaves the current items in
        // place.
        refreshLayout.finishRefresh();
        if (list!=null){
            productAdapter.setNewInstance(list);
        }
    }

    @Override
    public void getStoreListSuccess(List<LiveStoreBean.ListBean> list) {
        refreshLayout.finishRefresh();
        if (list!=null){
            storeAdapter.setNewInstance(list);
        }
    }

    @Override
    public void getStoreTypeListSuccess(List<IndustryBeans.DataBean> list) {
        if (list!=null){
            // Dialog rows are the type names in the order received.
            List<String> items = new ArrayList<>();
            for (int i = 0;i < list.size();i++){
                items.add(list.get(i).getName());
            }
            // Creates the dialog if needed; a later result replaces its rows.
            initStoreTypeDialog();
            storeTypeDialog.setItems(items);
        }
    }

    public final void initStoreTypeDialog() {
        if (storeTypeDialog == null){
            storeTypeDialog = new SelectBottomDialog(getActivity());
            storeTypeDialog.setOnItemClickListener(new SelectBottomDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tapped position indexes the presenter's store type list, so that list
                    // has to follow the same order as the dialog rows; with no types loaded the
                    // tap does nothing.
                    if (presenter.getStoreTypes() == null || presenter.getStoreTypes().size() <= 0) return;
                    // Sets the chosen type's code as the filter, then reloads the store list with
                    // it.
                    presenter.setStoreName(presenter.getStoreTypes().get(position).getCode());
                    presenter.loadStoreList();
                    // Position 0 shows a fixed label rather than that type's name.
                    if (position==0){
                        storeScreenTv.setText("本地生活");
                    }else {
                        storeScreenTv.setText(presenter.getStoreTypes().get(position).getName());
                    }
                }
            });
        }
    }

    public final void showStoreTypeDialog(){
        initStoreTypeDialog();
        storeTypeDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles the three views registered in initView: search and product filter open new
        // screens, the store filter opens the type picker.
        switch (v.getId()){
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), LiveSearchActivity.class));
                break;
            case R.id.live_product_screen_layout:
                startActivity(new Intent(getActivity(), LiveProductListActivity.class));
                break;
            case R.id.live_store_screen_layout:
                showStoreTypeDialog();
                break;
        }
    }

    @OnClick({R.id.dingwei_ll})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.dingwei_ll:
                // Skips the request when isFastClick(1000L) returns true, ignoring repeat taps.
                if (isFastClick(1000L))
                    return;
                // Same permission-or-start logic as initData.
                if (!PermissionUtil.hasPermissions(getContext(), locationPermissions)) {
                    PermissionUtil.requestPermissions(getContext(), 21, locationPermissions);
                }else {
                    startLocation();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 21:{
                // An empty result array does nothing; otherwise every non-granted entry's
                // permission is collected and any denial shows a toast pointing the user to system
                // settings. A grant starts no fix here.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (!deniedPermissions.isEmpty()) {
                        AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                    }
                }
            }
            default:
                break;
        }
    }
}
