/*
 * Runs the app's main screen: a five-tab bottom bar that swaps lazily created fragments in one
 * container, plus the popups shown at start-up. On start it asks the presenter for tab settings
 * and for a version check, and the replies come back through the IMainView callbacks, which
 * relabel the tabs or open the update dialog. The agreement popup is offered each time the window
 * gains focus until it is accepted, and that stored flag also gates the update dialog. An update
 * runs as a storage-permission check, then DownloadIntentService, then a round trip through the
 * install-sources settings screen via EventBus id 32 and request code 2222.
 */
package com.zenmeren.retailers.common;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IMainView;
import com.zenmeren.retailers.service.DownloadIntentService;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.bean.AppVersionBean;
import com.zenmeren.retailers.ui.bean.OperationBottomTabBean;
import com.zenmeren.retailers.ui.fragment.CircleFragment;
import com.zenmeren.retailers.ui.fragment.ClassIficationFragment;
import com.zenmeren.retailers.ui.fragment.HomeFragment;
import com.zenmeren.retailers.ui.fragment.LiveFragment;
import com.zenmeren.retailers.ui.fragment.Myfragment;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.BottomNavigationViewHelper;

import com.gyf.immersionbar.ImmersionBar;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.AboutUsPresenter2;
import app.util.AppUtils;
import app.util.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<IMainView, AboutUsPresenter2> implements BottomNavigationBar.OnTabSelectedListener, IMainView {

    /**
     * Set up by initView and used by initBottomNavigation, so initView has to run before initData.
     */
    public BottomNavigationBar bottomNavigationBar;
    /**
     * Reassigned on every tab selection; each selection builds and commits exactly one
     * transaction.
     */
    public FragmentTransaction transaction;
    /**
     * The five fragment fields stay null until their tab is first chosen, after which the same
     * instance is hidden and shown again rather than recreated.
     */
    public HomeFragment homeFragment;
    public ClassIficationFragment classificationFragment;
    public CircleFragment circleFragment;
    public LiveFragment liveFragment;
    public Myfragment myFragment;
    public FragmentManager fragmentManager;
    /**
     * Starts at 0, so the first back press always falls into the toast branch, because the current
     * time minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0;
    @BindView(R.id.tab_bgll)
    public LinearLayout tab_bgll;
    @BindView(R.id.tab_classll)
    public LinearLayout tab_classll;
    @BindView(R.id.tab_live_layout)
    public ViewGroup tab_LiveLayout;
    @BindView(R.id.tab_shopcarll)
    public LinearLayout tab_shopcarll;
    @BindView(R.id.tab_myselfll)
    public LinearLayout tab_myselfll;

    @BindView(R.id.tab_live_iv)
    public AspectRatioImageView tab_liveIv;
    @BindView(R.id.tab_myselfiv)
    public AspectRatioImageView tab_myselfiv;
    @BindView(R.id.tab_homell)
    public LinearLayout tab_homell;
    @BindView(R.id.tab_quanll)
    public LinearLayout tab_quanll;
    @BindView(R.id.tab_homeiv)
    public AspectRatioImageView tab_homeiv;
    @BindView(R.id.tab_quaniv)
    public AspectRatioImageView tab_quaniv;
    @BindView(R.id.tab_classiv)
    public AspectRatioImageView tab_classiv;
    @BindView(R.id.tab_hometv)
    public TextView tab_hometv;
    @BindView(R.id.tab_quantv)
    public TextView tab_quantv;
    @BindView(R.id.tab_classtv)
    public TextView tab_classtv;
    @BindView(R.id.tab_myselftv)
    public TextView tab_myselftv;
    @BindView(R.id.tab_live_tv)
    public TextView tab_liveTv;
    @BindView(R.id.popmain)
    public RelativeLayout popmain;
    /**
     * Tab labels and icon URLs from the server; stays null until operationBottomTabInfoSuccess
     * runs, and the icon methods fall back to local drawables while it is null.
     */
    public OperationBottomTabBean.DataBean bottomTabData;
    /**
     * Kept as a field so onWindowFocusChanged can check whether the popup is already showing
     * before opening another one.
     */
    public PopupWindow agreementPopup;
    /**
     * Taken from the launching intent's extras; intentType "1" together with a non-null productId
     * opens the product details screen straight away.
     */
    public String productId;
    public String intentType;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The bar's own items are configured here, but the visible labels and icons are the
        // separately bound tab_* views, which are repainted in updateSelectedTabIcon and
        // updateUnselectedTabIcons.
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setBarBackgroundColor(R.color.colorWhite);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        //Fragment管理器
        fragmentManager = getSupportFragmentManager();
        initBottomNavigation();
        // Both presenter requests report back later through operationBottomTabInfoSuccess and
        // appVersionSuccess, so the screen first shows local icons and default labels.
        presenter.loadBottomTabInfo();
        presenter.checkAppVersion();
        productId = getIntent().getStringExtra("id");
        intentType = getIntent().getStringExtra("type");
        LogUtils.log("id===" + productId);
        LogUtils.log("type===" + intentType);
        // The intentType null check adds nothing, because "1".equals(null) is already false; only
        // productId really needs the null test.
        if (intentType != null && productId != null && "1".equals(intentType)) {
            Intent intent = new Intent(MainActivity.this, ProductDetailsActivity.class);
            intent.putExtra("id", productId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Defaults to 1 and is overwritten with the server's id just before downloadApk passes it to
     * the download service as "download_id".
     */
    public int downloadId = 1;

    public final void showUpdateDialog(AppVersionBean.DataBean data) {
        // Shown only once the agreement has been accepted (isShowXieyi stored as false), so the
        // update dialog never stacks on top of the agreement popup.
        if (!SpUtils.getBoolean("isShowXieyi", true)) {
            View view = LayoutInflater.from(this).inflate(R.layout.updateapp_popview, null);
            ImageView closeIv = view.findViewById(R.id.close_iv);
            TextView contentTv = view.findViewById(R.id.content_tv);
            TextView updateTv = view.findViewById(R.id.update_tv);
            View line = view.findViewById(R.id.line);
            PopupWindow popablePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //设置进入退出动画效果
            popablePop.setAnimationStyle(R.style.PopupAnimation);
            popablePop.setOutsideTouchable(true);
            popablePop.setFocusable(true);
            popablePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // This later call wins over the true set two lines above, so taps outside the popup do
            // not close it.
            popablePop.setOutsideTouchable(false);
            popablePop.setBackgroundDrawable(new BitmapDrawable());
            contentTv.setText("" + data.getUpdateDes());
            // updateType 1 gives a dismissible dialog with a close button that also dismisses
            // after the download starts. Any other type hides the close button and leaves the
            // dialog open after the download begins.
            if (data.getUpdateType() == 1) {
                closeIv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                popablePop.setFocusable(true);
            } else {
                popablePop.setFocusable(false);
                closeIv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            updateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the storage permissions are missing, this tap only requests them with
                    // code 25; the user must tap update again after granting, because
                    // onRequestPermissionsResult does not restart the download.
                    if (!PermissionUtil.hasPermissions(MainActivity.this, permissions)) {
                        //请求权限
                        PermissionUtil.requestPermissions(MainActivity.this, 25, permissions);
                    } else {
                        downloadId = data.getId();
                        downloadApk("" + data.getDownloadUrl());
                        AppUtils.showToast("正在下载中，请稍后。");
                        if (data.getUpdateType() == 1) {
                            if (popablePop != null) {
                                popablePop.dismiss();
                            }
                        }

                    }
                }
            });
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popablePop != null) {
                        popablePop.dismiss();
                    }
                }
            });

            // Each dismissal records this version under update_version; appVersionSuccess then
            // skips the dialog for that version when updateType is 1, while other types are shown
            // on every check.
            popablePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    SpUtils.putString("update_version", data.getVersionNo());
                }
            });
            // Anchored to the popmain layout and centred; the popup is full-screen because of
            // MATCH_PARENT in both directions.
            popablePop.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
    }

    public void downloadApk(String downloadUrl) {
        // Only one download runs at a time: if DownloadIntentService is already running, the
        // request is dropped with a toast instead of queued.
        if (AppUtils.isServiceRunning(this, DownloadIntentService.class.getName())) {
            AppUtils.showToast("正在下载");
            return;
        }
        String temp = "" + downloadUrl;
        Intent intent = new Intent(this, DownloadIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("download_url", downloadUrl);
        bundle.putInt("download_id", downloadId);
        // The file name is the text after the last slash, so "a/b/app.apk" gives "app.apk". With
        // no slash, lastIndexOf returns -1, the substring starts at 0, and the whole string is
        // used.
        bundle.putString("download_file", temp.substring(temp.lastIndexOf('/') + 1));
        intent.putExtras(bundle);
        startService(intent);

    }


    public final void showAgreementPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.xieyipopview, null);
        TextView sureTv = view.findViewById(R.id.sure_tv);
        TextView cancelTv = view.findViewById(R.id.cancle_tv);
        TextView lookAgreementTv = view.findViewById(R.id.look_xieyi_tv);
        lookAgreementTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Builds one line of four spans: two plain-coloured joining phrases with empty click
        // handlers, and two blue agreement titles that each open WebViewActivity with their own
        // url extra.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder();
        clickableHtmlBuilder.append(AppUtils.buildClickableSpan("阅读完整版", "", R.color.balck_333, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })));
        clickableHtmlBuilder.append(AppUtils.buildClickableSpan("《用户注册和服务协议》", "", R.color.xieyiblue, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.retail-shop.example/userAgreement");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        })));
        clickableHtmlBuilder.append(AppUtils.buildClickableSpan("和", "", R.color.balck_333, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })));
        clickableHtmlBuilder.append(AppUtils.buildClickableSpan("《用户隐私协议》", "", R.color.xieyiblue, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.retail-shop.example/privacyAgreement");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        })));
        // setClickableText gets the finished builder only after all four spans are appended, so
        // the order of the appends is the order shown on screen.
        AppUtils.setClickableText(lookAgreementTv, clickableHtmlBuilder);
        agreementPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置进入退出动画效果
        agreementPopup.setAnimationStyle(R.style.PopupAnimation);
        agreementPopup.setOutsideTouchable(true);
        // Non-focusable, unlike the update dialog, and setOutsideTouchable(false) below overrides
        // the earlier true, so only the two buttons close the popup.
        agreementPopup.setFocusable(false);
        agreementPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        agreementPopup.setOutsideTouchable(false);
        agreementPopup.setBackgroundDrawable(new BitmapDrawable());
        //同意后不再显示协议弹窗
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing false stops onWindowFocusChanged from showing this popup again and lets
                // showUpdateDialog run on later version checks.
                SpUtils.putBoolean("isShowXieyi", false);
                agreementPopup.dismiss();
            }
        });
        //不同意则退出应用
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementPopup.dismiss();
                finish();
                // The process is ended outright, so no later lifecycle callbacks of this activity
                // run.
                System.exit(0);
            }
        });
        //关闭事件
        agreementPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        if (agreementPopup != null) {
            agreementPopup.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Items are added in the order home, class, life, me, circle, and that order fixes positions 0
     * to 4 used by onTabSelected, tabonclick, onMessageEvent and the icon methods.
     */
    public final void initBottomNavigation() {
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.ic_main_home1, "首页").setActiveColorResource(R.color.txt_select).setInactiveIconResource(R.drawable.ic_main_home2).setInActiveColorResource(R.color.txt_unselect))
                .addItem(new BottomNavigationItem(R.drawable.ic_main_class1, "分类").setActiveColorResource(R.color.txt_select).setInactiveIconResource(R.drawable.ic_main_class2).setInActiveColorResource(R.color.txt_unselect))
                .addItem(new BottomNavigationItem(R.drawable.ic_main_live1, "生活").setActiveColorResource(R.color.txt_select).setInactiveIconResource(R.drawable.ic_main_live2).setInActiveColorResource(R.color.txt_unselect))
                .addItem(new BottomNavigationItem(R.drawable.ic_main_me1, "我的").setActiveColorResource(R.color.txt_select).setInactiveIconResource(R.drawable.ic_main_me2).setInActiveColorResource(R.color.txt_unselect))
                .addItem(new BottomNavigationItem(R.drawable.ic_main_circle1, "圈子").setActiveColorResource(R.color.txt_select).setInactiveIconResource(R.drawable.ic_main_circle2).setInActiveColorResource(R.color.txt_unselect))
                .initialise();
        bottomNavigationBar.setTabSelectedListener(MainActivity.this);
        BottomNavigationViewHelper.setBottomNavigationItem(bottomNavigationBar, 10, 22, 12);
        // Selecting tab 0 here runs onTabSelected immediately, which creates and adds HomeFragment
        // as the first visible page.
        bottomNavigationBar.selectTab(0);
    }


    @Override
    public void onTabSelected(int position) {
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // The unselected reset has to come before the selected update; in the other order, the
        // chosen tab's icon would be painted over.
        updateUnselectedTabIcons();
        updateSelectedTabIcon(position);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.ll_content, homeFragment);//首页
                } else {
                    // onResume and onPause are called by hand on reused fragments, because hide
                    // and show do not drive those lifecycle callbacks.
                    homeFragment.onResume();
                    transaction.show(homeFragment);
                }
                // Each tab sets its own status-bar colour with dark status-bar text; home and me
                // use a transparent colour so their content can sit under the status bar.
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.colortransparent).statusBarDarkFont(true).init();
                break;
            case 1:
                if (classificationFragment == null) {
                    classificationFragment = new ClassIficationFragment();
                    transaction.add(R.id.ll_content, classificationFragment);//分类
                } else {
                    classificationFragment.onResume();
                    transaction.show(classificationFragment);
                }
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                break;
            case 2:
                if (liveFragment == null) {
                    liveFragment = new LiveFragment();
                    transaction.add(R.id.ll_content, liveFragment);//生活
                } else {
                    liveFragment.onResume();
                    transaction.show(liveFragment);
                }
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new Myfragment();
                    transaction.add(R.id.ll_content, myFragment);//我的
                } else {
                    myFragment.onResume();
                    transaction.show(myFragment);
                }
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.colortransparent).statusBarDarkFont(true).init();
                break;
            case 4:
                if (circleFragment == null) {
                    circleFragment = new CircleFragment();
                    transaction.add(R.id.ll_content, circleFragment);//圈子
                } else {
                    circleFragment.onResume();
                    transaction.show(circleFragment);
                }
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
                break;
            default:
                break;
        }
        transaction.commit();
    }


    /**
     * Called inside the caller's still-open transaction; the hide calls take effect only when
     * onTabSelected commits. Fragments that were never created are skipped through their null
     * checks.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            homeFragment.onPause();
            transaction.hide(homeFragment);
        }
        if (classificationFragment != null) {
            classificationFragment.onPause();
            transaction.hide(classificationFragment);
        }
        if (circleFragment != null) {
            circleFragment.onPause();
            transaction.hide(circleFragment);
        }
        if (liveFragment != null) {
            liveFragment.onPause();
            transaction.hide(liveFragment);
        }
        if (myFragment != null) {
            myFragment.onPause();
            transaction.hide(myFragment);
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        FragmentTransaction fragmentTransaction;
        try {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Removes the kept fragments before state is saved. Any exception from these calls is
            // caught and printed, so super.onSaveInstanceState is still reached.
            fragmentTransaction.remove(homeFragment);
            fragmentTransaction.remove(classificationFragment);
            fragmentTransaction.remove(liveFragment);
            fragmentTransaction.remove(myFragment);
            fragmentTransaction.commit();
        } catch (Exception E) {
            E.printStackTrace();
        }
        super.onSaveInstanceState(outState, outPersistentState);

    }


    /**
     * 重写onKeyDown，双击返回键退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action is handled, and true is returned, so the default back behaviour
        // never runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit. For example, a press at time t shows the toast and
            // stores t; a press at t+1500 gives a gap of 1500, which is not above 2000, so the app
            // exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                AppUtils.showToast("再按一次退出应用");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The storage permissions checked and requested by the update button; the
     * onRequestPermissionsResult parameter of the same name hides this field inside that method.
     */
    public String permissions[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 25:
                // An empty result array, as when the request is interrupted, shows nothing.
                // Otherwise each result is paired by index with its permission name, and one toast
                // covers any number of denials.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (!deniedPermissions.isEmpty()) {
                        AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                    }
                }
                break;
        }
    }

    @Override
    public AboutUsPresenter2 createPresenter() {
        return new AboutUsPresenter2();
    }

    @Override
    public void cancelLoadDialog() {
        // Works on the loadDialog field returned by getLoadDialog, and only dismisses when that
        // dialog exists and is showing.
        if (getLoadDialog() != null && getLoadDialog().isShowing()) {
            getLoadDialog().dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void appVersionSuccess(AppVersionBean.DataBean data) {
        if (data != null) {
            // Versions are compared by deleting the dots and parsing the digits as one integer:
            // "2.1.0" gives 210 and the built-in current version gives 201, so 201 < 210 and the
            // update branch runs. A version holding other non-digit characters makes
            // Integer.valueOf throw NumberFormatException.
            Integer newAppVersion = Integer.valueOf(data.getVersionNo().replace(".", ""));
            Integer curAppVersion = Integer.valueOf("2.0.1".replace(".", ""));
            // In every path that shows no update dialog (no data, no newer version, or an
            // updateType 1 version already dismissed), an OrderInfo with id 29 is posted, but only
            // when a non-empty token is stored.
            if (curAppVersion >= newAppVersion) {
                if (SpUtils.getString("token") != null && SpUtils.getString("token").length() > 0) {
                    EventBus.getDefault().post(new OrderInfo(29));
                }
            } else {
                if (data.getUpdateType() == 1) {
                    // For updateType 1 the dialog is skipped when this version matches the one
                    // saved at the last dismissal; any other type always shows the dialog again.
                    if (!data.getVersionNo().equals(SpUtils.getString("update_version"))) {
                        showUpdateDialog(data);
                    } else {
                        if (SpUtils.getString("token") != null && SpUtils.getString("token").length() > 0) {
                            EventBus.getDefault().post(new OrderInfo(29));
                        }
                    }
                } else {
                    showUpdateDialog(data);
                }

            }
        } else {
            if (SpUtils.getString("token") != null && SpUtils.getString("token").length() > 0) {
                EventBus.getDefault().post(new OrderInfo(29));
            }
        }
    }

    @Override
    public void operationBottomTabInfoSuccess(OperationBottomTabBean.DataBean data) {
        if (data != null) {
            bottomTabData = data;
            // Only four labels are set from the server; the life tab label is never replaced.
            tab_hometv.setText("" + bottomTabData.getIndex().getTabName());
            tab_classtv.setText("" + bottomTabData.getClassification().getTabName());
            tab_quantv.setText("" + bottomTabData.getNineCircles().getTabName());
            tab_myselftv.setText("" + bottomTabData.getHome().getTabName());
        }
        // Re-selects tab 0 even when data is null, so that onTabSelected repaints every tab icon
        // and can now use the just-cached server URLs.
        bottomNavigationBar.selectTab(0);
    }

    @Override
    public void operationBottomTabInfoFail() {

    }

    @Override
    public void appVersionFail() {

    }

    /**
     * 页面加载完后在显示提示
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times, for example after returning from another activity or a
        // dialog; the isShowing check stops a second copy of the agreement popup from stacking on
        // the first.
        if (hasFocus) {
            if (SpUtils.getBoolean("isShowXieyi", true)) {
                if (agreementPopup == null || !agreementPopup.isShowing()) {
                    showAgreementPopup();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread, which the selectTab calls need because they change views and
     * run fragment transactions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(OrderInfo msg) {
        // Id 3 selects the home tab and id 6 the life tab. Id 32 opens the settings screen for
        // installing from unknown sources with request code 2222, whose result is handled in
        // onActivityResult.
        if (msg != null && msg.getId() == 3) {
            bottomNavigationBar.selectTab(0);
        } else if (msg != null && msg.getId() == 6) {
            bottomNavigationBar.selectTab(2);
        } else if (msg != null && msg.getId() == 32) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), 2222);
        }
    }

    /**
     * tab_shopcarll is also bound here but has no case, so a tap on it falls to default and
     * changes no tab.
     */
    @OnClick({R.id.tab_homell, R.id.tab_classll, R.id.tab_live_layout, R.id.tab_shopcarll, R.id.tab_quanll, R.id.tab_myselfll})
    public void tabonclick(View view) {
        switch (view.getId()) {
            case R.id.tab_homell:
                bottomNavigationBar.selectTab(0);
                break;
            case R.id.tab_classll:
                bottomNavigationBar.selectTab(1);
                break;

            case R.id.tab_myselfll:
                bottomNavigationBar.selectTab(3);
                break;
            case R.id.tab_live_layout:
                bottomNavigationBar.selectTab(2);
                break;
            case R.id.tab_quanll:
                bottomNavigationBar.selectTab(4);
                break;
            default:
                break;
        }
    }

    /**
     * Each case with an icon loads the server's selected-icon URL when one is cached. Otherwise it
     * passes an empty URL, and in both cases the local selected drawable is given as the two
     * fallback arguments. Case 4 only recolours the label, because the circle icon view is never
     * loaded here.
     */
    public void updateSelectedTabIcon(int position) {
        switch (position) {
            case 0:
                if (bottomTabData != null && bottomTabData.getIndex() != null && bottomTabData.getIndex().getIconSelectedUrl() != null) {
                    ImageLoader.loadImage(this, "" + bottomTabData.getIndex().getIconSelectedUrl(), R.drawable.ic_main_home1, R.drawable.ic_main_home1, tab_homeiv);
                    tab_hometv.setTextColor(getResources().getColor(R.color.txt_select));
                } else {
                    ImageLoader.loadImage(this, "", R.drawable.ic_main_home1, R.drawable.ic_main_home1, tab_homeiv);
                    tab_hometv.setTextColor(getResources().getColor(R.color.txt_select));
                }
                break;
            case 1:
                if (bottomTabData != null && bottomTabData.getClassification() != null && bottomTabData.getClassification().getIconSelectedUrl() != null) {
                    ImageLoader.loadImage(this, "" + bottomTabData.getClassification().getIconSelectedUrl(), R.drawable.ic_main_class1, R.drawable.ic_main_class1, tab_classiv);
                    tab_classtv.setTextColor(getResources().getColor(R.color.txt_select));
                } else {
                    ImageLoader.loadImage(this, "", R.drawable.ic_main_class1, R.drawable.ic_main_class1, tab_classiv);
                    tab_classtv.setTextColor(getResources().getColor(R.color.txt_select));
                }
                break;
            case 2:
                if (bottomTabData != null && bottomTabData.getLife() != null && bottomTabData.getLife().getIconSelectedUrl() != null) {
                    ImageLoader.loadImage(this, "" + bottomTabData.getLife().getIconSelectedUrl(), R.drawable.ic_main_live1, R.drawable.ic_main_live1, tab_liveIv);
                    tab_liveTv.setTextColor(getResources().getColor(R.color.txt_select));
                } else {
                    ImageLoader.loadImage(this, "", R.drawable.ic_main_live1, R.drawable.ic_main_live1, tab_liveIv);
                    tab_liveTv.setTextColor(getResources().getColor(R.color.txt_select));
                }
                break;
            case 3:
                if (bottomTabData != null && bottomTabData.getHome() != null && bottomTabData.getHome().getIconSelectedUrl() != null) {
                    ImageLoader.loadImage(this, "" + bottomTabData.getHome().getIconSelectedUrl(), R.drawable.ic_main_me1, R.drawable.ic_main_me1, tab_myselfiv);
                    tab_myselftv.setTextColor(getResources().getColor(R.color.txt_select));
                } else {
                    ImageLoader.loadImage(this, "", R.drawable.ic_main_me1, R.drawable.ic_main_me1, tab_myselfiv);
                    tab_myselftv.setTextColor(getResources().getColor(R.color.txt_select));
                }
                break;
            case 4:
                tab_quantv.setTextColor(getResources().getColor(R.color.txt_select));
                break;
        }
    }

    public void updateUnselectedTabIcons() {
        // The circle label is reset first and without any condition, because it has no icon or
        // server data to check.
        tab_quantv.setTextColor(getResources().getColor(R.color.txt_unselect));
        // With server data, a tab is reset only when its unselected URL is non-null; without data,
        // the local drawables are used for home, life and me only.
        if (bottomTabData != null) {
            if (bottomTabData.getIndex() != null && bottomTabData.getIndex().getIconUnselectedUrl() != null) {
                ImageLoader.loadImage(this, "" + bottomTabData.getIndex().getIconUnselectedUrl(), R.drawable.ic_main_home2, R.drawable.ic_main_home2, tab_homeiv);
                tab_hometv.setTextColor(getResources().getColor(R.color.txt_unselect));
            }
            if (bottomTabData.getClassification() != null && bottomTabData.getClassification().getIconUnselectedUrl() != null) {
                ImageLoader.loadImage(this, "" + bottomTabData.getClassification().getIconUnselectedUrl(), R.drawable.ic_main_class2, R.drawable.ic_main_class2, tab_classiv);
                tab_classtv.setTextColor(getResources().getColor(R.color.txt_unselect));
            }
            if (bottomTabData.getLife() != null && bottomTabData.getLife().getIconUnselectedUrl() != null) {
                ImageLoader.loadImage(this, "" + bottomTabData.getLife().getIconUnselectedUrl(), R.drawable.ic_main_live2, R.drawable.ic_main_live2, tab_liveIv);
                tab_liveTv.setTextColor(getResources().getColor(R.color.txt_unselect));
            }
            if (bottomTabData.getHome() != null && bottomTabData.getHome().getIconUnselectedUrl() != null) {
                ImageLoader.loadImage(this, "" + bottomTabData.getHome().getIconUnselectedUrl(), R.drawable.ic_main_me2, R.drawable.ic_main_me2, tab_myselfiv);
                tab_myselftv.setTextColor(getResources().getColor(R.color.txt_unselect));
            }
        } else {
            ImageLoader.loadImage(this, "", R.drawable.ic_main_home2, R.drawable.ic_main_home2, tab_homeiv);
            tab_hometv.setTextColor(getResources().getColor(R.color.txt_unselect));
            ImageLoader.loadImage(this, "", R.drawable.ic_main_live2, R.drawable.ic_main_live2, tab_liveIv);
            tab_liveTv.setTextColor(getResources().getColor(R.color.txt_unselect));
            ImageLoader.loadImage(this, "", R.drawable.ic_main_me2, R.drawable.ic_main_me2, tab_myselfiv);
            tab_myselftv.setTextColor(getResources().getColor(R.color.txt_unselect));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs after the user returns from the settings screen opened for id 32; other request
        // codes go straight to super.
        if (requestCode == 2222) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With install permission granted, the installer is opened on the file whose path
                // was saved under downfile, shared through this app's FileProvider authority.
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri contentUri = FileProvider.getUriForFile(MainActivity.this, "com.zenmeren.retailers.fileprovider", new File(SpUtils.getString("downfile")));
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }


                } else {
                    // Without the permission, id 32 is posted again, so onMessageEvent reopens the
                    // settings screen; the loop repeats until the user grants the permission or
                    // leaves the screen some other way.
                    EventBus.getDefault().post(new OrderInfo(32));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
