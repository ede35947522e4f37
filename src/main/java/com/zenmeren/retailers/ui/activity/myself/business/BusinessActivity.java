/*
 * Hosts a three-tab screen (home, workbench, my) whose content area ll_content holds one fragment
 * per tab, created the first time its tab is selected, and shows a share-code popup when an order
 * event arrives. The BottomNavigationBar decides which tab is selected: the custom tab layouts
 * only call its selectTab, and its listener callback onTabSelected swaps fragments, repaints the
 * custom tab icons and texts and sets the status bar. initData must run before any tab is selected
 * because onTabSelected uses fragmentManager. EventBus events on the main thread either close the
 * screen or open the popup. The popup's save button writes a JPEG of part of the popup to app
 * storage, asking for storage permissions first when they are missing.
 */
package com.zenmeren.retailers.ui.activity.myself.business;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IAccountDetailsView;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.BusinessHomeFragment;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.BusinessMyFragment;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.BusinessWorkbenchFragment;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.utils.ScreenShotUtils;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.BottomNavigationViewHelper;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.gyf.immersionbar.ImmersionBar;
import app.image.ImageLoader;
import app.util.AppUtils;
import app.util.ActivityUtils;
import app.util.FileUtils;
import app.event.IdHolder;
import app.event.OrderInfo;
import app.presenter.AccountDetailsPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BusinessActivity extends BaseMvpActivity<IAccountDetailsView, AccountDetailsPresenter> implements BottomNavigationBar.OnTabSelectedListener , IAccountDetailsView {
    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottom_navigation_bar;
    @BindView(R.id.tab_homeiv)
    public AspectRatioImageView tab_homeiv;
    @BindView(R.id.tab_workbenchiv)
    public AspectRatioImageView tab_workbenchiv;
    @BindView(R.id.tab_myselfiv)
    public AspectRatioImageView tab_myselfiv;
    @BindView(R.id.tab_hometv)
    public TextView tab_hometv;
    @BindView(R.id.tab_workbenchtv)
    public TextView tab_workbenchtv;
    @BindView(R.id.tab_myselftv)
    public TextView tab_myselftv;
    @BindView(R.id.tab_homell)
    public LinearLayout tab_homell;
    @BindView(R.id.tab_classll)
    public LinearLayout tab_classll;
    @BindView(R.id.tab_myselfll)
    public LinearLayout tab_myselfll;
    /**
     * Each tab fragment stays null until its tab is first selected; after that the same instance
     * is kept and only hidden or shown, so its state survives tab switches.
     */
    public BusinessHomeFragment homeFragment;
    public BusinessWorkbenchFragment workbenchFragment;
    public BusinessMyFragment myFragment;
    public FragmentManager fragmentManager;
    /**
     * Holds the transaction of the latest tab switch; onTabSelected replaces it on every call and
     * commits it before returning.
     */
    public FragmentTransaction transaction;
    /**
     * Builds the bar items in the order home (0), workbench (1), my (2); these indices must match
     * the cases in selectTabIcon, onTabSelected and tabonclick. Each item gets an active and an
     * inactive icon and color.
     */
    public final void initBottomNavigation() {
        BottomNavigationItem home = new BottomNavigationItem(R.drawable.ic_business_home1, "首页");
        home.setActiveColorResource(R.color.txt_select);
        home.setInactiveIconResource(R.drawable.ic_business_home2);
        home.setInActiveColorResource(R.color.txt_unselect);
        BottomNavigationItem classify = new BottomNavigationItem(R.drawable.ic_business_workbench1, "工作台");
        classify.setActiveColorResource(R.color.txt_select);
        classify.setInactiveIconResource(R.drawable.ic_business_workbench2);
        classify.setInActiveColorResource(R.color.txt_unselect);
        BottomNavigationItem my = new BottomNavigationItem(R.drawable.ic_business_me1, "我的");
        my.setActiveColorResource(R.color.txt_select);
        my.setInactiveIconResource(R.drawable.ic_business_me2);
        my.setInActiveColorResource(R.color.txt_unselect);
        bottom_navigation_bar.addItem(home).addItem(classify).addItem(my).initialise();
        // The listener has to be set before selectTab below, otherwise the initial selection would
        // not reach onTabSelected and no fragment would be added.
        bottom_navigation_bar.setTabSelectedListener(this);
        BottomNavigationViewHelper.setBottomNavigationItem(bottom_navigation_bar, 0, 27, 12);
        // Selecting position 1 runs onTabSelected(1), so the workbench tab, not home, is shown
        // when the screen opens and its fragment is the first one added.
        bottom_navigation_bar.selectTab(1);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_business;
    }

    @Override
    public void initView() {

    }

    /**
     * 重置底部选中图标
     */
    public void resetTabIcons() {
        // Paints all three custom tabs with their inactive icon and unselected text color;
        // selectTabIcon runs right after, so only the chosen tab ends up highlighted.
        ImageLoader.loadImage(this, "", R.drawable.ic_business_home2, R.drawable.ic_business_home2, tab_homeiv);
        tab_hometv.setTextColor(getResources().getColor(R.color.txt_unselect));
        ImageLoader.loadImage(this, "", R.drawable.ic_business_workbench2, R.drawable.ic_business_workbench2, tab_workbenchiv);
        tab_workbenchtv.setTextColor(getResources().getColor(R.color.txt_unselect));
        ImageLoader.loadImage(this, "", R.drawable.ic_business_me2, R.drawable.ic_business_me2, tab_myselfiv);
        tab_myselftv.setTextColor(getResources().getColor(R.color.txt_unselect));
    }

    /**
     * 设置底部选中图标
     * @param position
     */
    public void selectTabIcon(int position) {
        // Only positions 0 to 2 are handled; any other value leaves every tab in the unselected
        // look set by resetTabIcons.
        switch (position) {
            case 0:
                ImageLoader.loadImage(this, "", R.drawable.ic_business_home1, R.drawable.ic_business_home1, tab_homeiv);
                tab_hometv.setTextColor(getResources().getColor(R.color.txt_select));
                break;
            case 1:
                ImageLoader.loadImage(this, "", R.drawable.ic_business_workbench1, R.drawable.ic_business_workbench1, tab_workbenchiv);
                tab_workbenchtv.setTextColor(getResources().getColor(R.color.txt_select));
                break;
            case 2:
                ImageLoader.loadImage(this, "", R.drawable.ic_business_me1, R.drawable.ic_business_me1, tab_myselfiv);
                tab_myselftv.setTextColor(getResources().getColor(R.color.txt_select));
                break;
        }
    }
    /**
     * 隐藏所有的fragment
     *
     */
    public final void hideFragments(FragmentTransaction transaction) {
        // A null fragment has not been created yet, so there is nothing to hide. Existing
        // fragments get onPause called directly before being hidden, pairing with the direct
        // onResume call when their tab is shown again.
        if (homeFragment != null) {
            homeFragment.onPause();
            transaction.hide(homeFragment);
        }
        if (workbenchFragment != null) {
            workbenchFragment.onPause();
            transaction.hide(workbenchFragment);
        }
        if (myFragment != null) {
            myFragment.onPause();
            transaction.hide(myFragment);
        }
    }

    @Override
    public void onTabSelected(int position) {
        // 第一步 开启事务   隐藏fragment
        transaction = fragmentManager.beginTransaction();
        // Hiding every fragment first means only the one shown or added below is visible after
        // commit, whichever tab was active before.
        hideFragments(transaction);

        resetTabIcons();//点击切换Tab重置TabIcon
        selectTabIcon(position);

        switch (position){
            case 0: {
                // The first visit adds a new fragment to ll_content; later visits reuse the kept
                // instance, call onResume on it and show it.
                if (homeFragment == null) {
                    homeFragment = new BusinessHomeFragment();
                    transaction.add(R.id.ll_content, homeFragment);

                } else {
                    homeFragment.onResume();
                    transaction.show(homeFragment);
                }
                // Home uses a white status bar with dark text while the other two tabs use a
                // transparent bar, so the status bar is set again on every switch.
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.fitsSystemWindows(false);
                immersionBar.statusBarColor(R.color.white);
                immersionBar.statusBarDarkFont(true);
                immersionBar.init();
                break;
            }
            case 1: {
                if (workbenchFragment == null) {
                    workbenchFragment = new BusinessWorkbenchFragment();
                    transaction.add(R.id.ll_content, workbenchFragment);

                } else {
                    workbenchFragment.onResume();
                    transaction.show(workbenchFragment);
                }
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.fitsSystemWindows(false);
                immersionBar.statusBarColor(R.color.colortransparent);
                immersionBar.statusBarDarkFont(true);
                immersionBar.init();
                break;
            }
            case 2: {
                if (myFragment == null) {
                    myFragment = new BusinessMyFragment();
                    transaction.add(R.id.ll_content, myFragment);

                } else {
                    myFragment.onResume();
                    transaction.show(myFragment);
                }
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.fitsSystemWindows(false);
                immersionBar.statusBarColor(R.color.colortransparent);
                immersionBar.statusBarDarkFont(true);
                immersionBar.init();
                break;
            }
        }
        // Nothing reaches the screen until this commit; a position outside 0 to 2 commits a
        // transaction that only hides fragments.
        transaction.commit();
    }


    @OnClick({R.id.tab_homell, R.id.tab_classll, R.id.tab_myselfll})
    public void tabonclick(View view) {


        // Each custom tab layout only forwards to the bar; the visual update and fragment swap
        // happen in onTabSelected through the bar's listener.
        switch (view.getId()) {
            case R.id.tab_homell://首页
                bottom_navigation_bar.selectTab(0);
                break;
            case R.id.tab_classll://工作台
                bottom_navigation_bar.selectTab(1);
                break;
            case R.id.tab_myselfll://我的
                bottom_navigation_bar.selectTab(2);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be assigned before initBottomNavigation, whose selectTab(1) runs onTabSelected and
        // uses this manager.
        fragmentManager = getSupportFragmentManager();
        initBottomNavigation();
    }

    @OnClick({})
    public void onclick(View view){
        switch (view.getId()){
            default:
                break;
        }
    }


    @Override
    public AccountDetailsPresenter createPresenter() {
        return new AccountDetailsPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the loadDialog field inherited from the base class; cancelLoadDialog below does
        // nothing.
        return loadDialog;
    }
    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void onTabUnselected(int position) {


    }



    /**
     * Tapping the tab that is already selected lands here and changes nothing.
     */
    @Override
    public void onTabReselected(int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder data) {
        // Only an IdHolder with id 3 is acted on, closing this screen with a slide-out animation;
        // null events and other ids are ignored.
        if (data != null) {
            switch (data.getId()) {
                case 3:
                    ActivityUtils.finishWithSlideOut(this);
                    break;
            }
        }
    }
    /**
     * Both storage permissions are checked before saving the share-code image and requested
     * together with request code 25.
     */
    public String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 25:
                // An empty result array, which Android delivers when the request is interrupted,
                // shows nothing. Otherwise any denied entry, matched by index to the requested
                // names, triggers one toast pointing the user to settings; the save is not
                // retried, so the user must tap save again.
                if (grantResults.length > 0) {
                    List<String> deniedPermission = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermission.add(permissions[i]);
                        }
                    }
                    if (!deniedPermission.isEmpty()) {
                        AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        // Only id 47 opens the popup. The event's getImageUrl value is passed as the popup's title
        // text and its getUrl value as the image to load.
        if (orderInfo != null) {
            switch (orderInfo.getId()) {
                case 47:
                    LogUtils.log("eventimgurl===" + orderInfo.getUrl());
                    showShareCodePopup(orderInfo.getImageUrl(), orderInfo.getUrl());
                    break;
            }
        }
    }

    /**
     * Shows a full-screen popup with a title, an image loaded from url and a save button, centered
     * over the view popmain, which therefore has to exist in this activity's layout.
     */
    public final void showShareCodePopup(String title, String url) {
        View layout = LayoutInflater.from(BusinessActivity.this).inflate(R.layout.sharecode_pop, null);
        TextView sharecode_title = (TextView) layout.findViewById(R.id.sharecode_title);
        TextView save_tv = (TextView) layout.findViewById(R.id.save_tv);
        ImageView sharecode_iv = (ImageView) layout.findViewById(R.id.sharecode_iv);
        LinearLayout pop_ll = (LinearLayout) layout.findViewById(R.id.pop_ll);
        LinearLayout save_ll = (LinearLayout) layout.findViewById(R.id.save_ll);
        // String concatenation turns a null title into the text null instead of throwing.
        sharecode_title.setText("" + title);

        // defaultsquare_img serves as both the placeholder and the error image for this download.
        ImageLoader.loadImage(this, url, R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, sharecode_iv);

        final PopupWindow jylistitem_pop = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗动画效果
        jylistitem_pop.setAnimationStyle(R.style.PopupAnimation);
        jylistitem_pop.setOutsideTouchable(true);
        jylistitem_pop.setFocusable(true);
        jylistitem_pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        jylistitem_pop.setOutsideTouchable(false);
        jylistitem_pop.setBackgroundDrawable(new BitmapDrawable());

        jylistitem_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Tapping pop_ll closes the popup without saving.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jylistitem_pop.dismiss();
            }
        });
        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without both storage permissions the popup stays open and only the request is
                // made; the result arrives in onRequestPermissionsResult with code 25.
                if (!PermissionUtil.hasPermissions(BusinessActivity.this, BusinessActivity.this.permissions)) {
                    PermissionUtil.requestPermissions(BusinessActivity.this, 25, BusinessActivity.this.permissions);
                } else {
                    // On failure a toast is shown and the popup stays open so the user can try
                    // again; only a successful save closes it.
                    try {
                        saveLayoutScreenshot(save_ll);
                    } catch (ScreenShotUtils.UnableToTakeScreenshotException e) {
                        AppUtils.showToast("保存失败");
                        return;
                    }
                    AppUtils.showToast("保存相册成功");
                    jylistitem_pop.dismiss();
                }
            }
        });
        jylistitem_pop.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
    }

    /**
     * Captures the given layout as a bitmap, writes it as a JPEG under the app's screenshot
     * directory, then asks the media scanner to index it. The name is goods_id_ plus one random
     * digit: nextInt(10) returning 7 gives goods_id_7.jpg, so there are at most ten names and a
     * later save reuses the path of an earlier one that drew the same digit. Returns the full
     * path, which showShareCodePopup ignores.
     */
    public String saveLayoutScreenshot(LinearLayout popupWindow) {
        Random ren1 = new Random();
        int a = ren1.nextInt(10);
        String filename = "goods_id" + "_" + a;
        String catchDirectory = FileUtils.getAppDirectory("screenshot");
        String mFileName = catchDirectory + File.separator + filename +  ".jpg";
        final File file = new File(mFileName);
        Bitmap bitmap = ScreenShotUtils.takeScreenshot(popupWindow);
        try {
            ScreenShotUtils.saveBitmap(bitmap, file);
        } catch (Exception e) {
            String msg = "Unable to take screenshot to file " + file.getAbsolutePath() + " of popupWindow " + this.getClass().getName();
            Log.e(this.getClass().getSimpleName(), msg, e);
            throw new ScreenShotUtils.UnableToTakeScreenshotException(msg, e);
        } finally {
            // The bitmap is recycled whether or not the save succeeded, so it must not be used
            // after this method.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        Uri uri = Uri.fromFile(file);
        // Reached only after a successful save, since a failure has already thrown above.
        BusinessActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return mFileName;
    }

}
