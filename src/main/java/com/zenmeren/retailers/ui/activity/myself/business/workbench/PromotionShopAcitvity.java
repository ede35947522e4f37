/*
 * Shows a merchant's name and QR code image, loaded through the presenter, and lets the user share
 * a captured picture of that card to WeChat chat or WeChat Moments. initData asks the presenter
 * for merchant info, and the success callback fills name_tv and share_code_iv. A tap on share_card
 * first checks storage permissions, then opens a bottom popup. Each share button in the popup sets
 * shareType and calls captureAndShare. captureAndShare saves share_rl as a JPEG, decodes the file
 * into shareBitmap and calls shareTo, which hands the image to ShareSDK. shareType and shareBitmap
 * are fields that must be set before shareTo reads them.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.PromotionShopView;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.utils.ScreenShotUtils;

import app.util.AppUtils;
import app.image.ImageLoader;
import app.presenter.PromotionShopPresenter;
import app.util.ActivityUtils;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class PromotionShopAcitvity extends BaseMvpActivity<PromotionShopView, PromotionShopPresenter> implements PromotionShopView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.share_code_iv)
    public ImageView share_code_iv;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.share_card)
    public CardView share_card;
    @BindView(R.id.share_rl)
    public RelativeLayout share_rl;
    //权限
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * When this is non-null, shareTo attaches it to the platform instead of the built-in listener
     * that only shows toasts.
     */
    public PlatformActionListener platformListener;
    public String platformName;
    public Bitmap shareBitmap;
    /**
     * 1 means WeChat chat and 2 means Moments. The popup buttons write this just before capturing,
     * and shareTo treats any other value as chat.
     */
    public int shareType = 1;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("推广店铺");
        presenter.loadMerchantInfo();
    }

    @OnClick({R.id.goback_iv, R.id.share_card})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(PromotionShopAcitvity.this);
                break;
            case R.id.share_card:
                // A tap that isFastClick(1500) flags is dropped, so quick repeated taps do not
                // stack several popups.
                if (isFastClick(1500))
                    return;
                // When either permission is missing, this tap only requests them with code 25 and
                // opens no popup. The user has to tap again after granting.
                if (!PermissionUtil.hasPermissions(PromotionShopAcitvity.this, storagePermissions)) {
                    //如果未获取权限，那么申请权限
                    PermissionUtil.requestPermissions(PromotionShopAcitvity.this, 25,
                            storagePermissions);
                } else {
                    showSharePopup();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 25 is handled, and an empty result array is skipped. grantResults is
        // matched index by index with permissions to collect the denied names.
        if (requestCode == 25 && grantResults.length > 0) {
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[i]);
                }
            }
            // One denied permission is enough to show the warning toast. A full grant shows
            // nothing and does not open the popup by itself.
            if (!deniedList.isEmpty()) {
                AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
            }
        }
    }

    @Override
    public PromotionShopPresenter createPresenter() {
        return new PromotionShopPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_promotionshop;
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getMerchantMyInfoFail() {

    }

    @Override
    public void getMerchantMyInfoSuccess(MerchantMyBean.DataBean dataBean) {
        // A null payload leaves the name and QR views as they are.
        if (dataBean == null) {
            return;
        }
        // Appending "" means a null name is displayed as the text "null" instead of throwing.
        name_tv.setText(dataBean.getName() + "");
        // The same drawable is passed for both image slots, and the appended "" turns a null URL
        // into "null".
        ImageLoader.loadImage(this, dataBean.getAppletQrCodeUrl() + "", R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, share_code_iv);


    }

    /**
     * Inflates sharewx_popview into a full-screen PopupWindow with a close button and two share
     * buttons, and shows it at the bottom of the popmain view. Each button dismisses the popup
     * after doing its work.
     */
    public final void showSharePopup() {
        final PopupWindow popupWindow;
        View popview = LayoutInflater.from(PromotionShopAcitvity.this).inflate(R.layout.sharewx_popview, null);
        //设置弹出布局高宽
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close_iv = (ImageView) popview.findViewById(R.id.close_iv);
        LinearLayout share_wx_ll = (LinearLayout) popview.findViewById(R.id.share_wx_ll);
        LinearLayout share_WechatMoments_ll = (LinearLayout) popview.findViewById(R.id.share_WechatMoments_ll);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This later call replaces the earlier true, so outside-touchable ends up false.
        popupWindow.setOutsideTouchable(false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //关闭
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        //朋友圈
        share_WechatMoments_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareType is set before captureAndShare because shareTo reads the field, not a
                // parameter.
                shareType = 2;
                captureAndShare();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        //微信
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareType = 1;
                captureAndShare();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        //显示PopupWindow
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);

    }


    // 截取分享布局并分享
    public final void captureAndShare() {
        // share_card stays hidden through the capture. It is shown again on the failure path below
        // or at the end of shareTo.
        share_card.setVisibility(View.GONE);
        String path;
        try {
            path = saveScreenshot(share_rl);
        } catch (ScreenShotUtils.UnableToTakeScreenshotException e) {
            // A failed save shows a toast and brings the card back instead of crashing.
            share_card.setVisibility(View.VISIBLE);
            AppUtils.showToast("分享失败");
            return;
        }
        // The file is decoded again because saveScreenshot recycles its own bitmap in its finally
        // block. If decoding fails, shareBitmap is null and shareTo sends no image data.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        shareBitmap = bitmap;
        shareTo(shareType);
    }

    // 保存截图图片
    public String saveScreenshot(RelativeLayout rootView) {
        Random r = new Random();
        // nextInt(10) yields 0 to 9, so only ten names exist. For example, 3 gives
        // ".../screenshot/BusinessCard_id_3.jpg", and later shares reuse these same names.
        String s = "BusinessCard_id_" + r.nextInt(10);
        String folderName = "screenshot";
        String rootPath = FileUtils.getDirPath(folderName);
        final String fileName = rootPath + File.separator + s + ".jpg";
        File toFile = new File(fileName);
        Bitmap bitmap = null;
        // The gradient background is applied so it appears in the capture. The reset to
        // transparent further down runs only when the save succeeds.
        rootView.setBackgroundResource(R.drawable.qrcord_jianbian_bg);
        bitmap = ScreenShotUtils.takeScreenshot(rootView);
        try {
            ScreenShotUtils.saveBitmap(bitmap, toFile);
        } catch (Exception e) {
            String errorMessage =
                    "Unable to take screenshot to file " + toFile.getAbsolutePath() + " of popupWindow " + PromotionShopAcitvity.this.getClass().getName();
            Log.e(PromotionShopAcitvity.this.getClass().getSimpleName(), errorMessage, e);
            throw new ScreenShotUtils.UnableToTakeScreenshotException(errorMessage, e);
        } finally {
            // The capture bitmap is recycled on both the success and the error path, once
            // saveBitmap has finished.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        Uri uri = Uri.fromFile(toFile);
        // The media-scanner broadcast asks the system to index the new file, so it appears in the
        // device's media library.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        rootView.setBackgroundResource(R.color.colortransparent);
        return fileName;
    }

    public void shareTo(int type) {
        // Type 1 and any unknown value map to "Wechat"; type 2 maps to "WechatMoments".
        if (type == 1) {
            platformName = "Wechat";
        } else if (type == 2) {
            platformName = "WechatMoments"; // 微信朋友圈
        } else {
            platformName = "Wechat";
        }
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_IMAGE);
        shareParams.setTitle("shareTitleStr");
        shareParams.setText("shareMsgStr");
        shareParams.setUrl("shareUrl");
        try {
            // A null bitmap leaves the image data unset. Any exception thrown while setting it is
            // swallowed, and the share continues.
            if (shareBitmap != null) {
                shareParams.setImageData(shareBitmap);
            }
        } catch (Exception e) {
        }
        // If ShareSDK returns no platform for the name, only the failure toast is shown and
        // nothing is shared.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform != null) {
            if (platformListener != null) {
                platform.setPlatformActionListener(platformListener);
            } else {
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        AppUtils.showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        AppUtils.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        AppUtils.showToast("分享取消");
                    }
                });
            }
            platform.share(shareParams);
        } else {
            AppUtils.showToast("分享失败：platform空");
        }
        // The card is restored in both branches right after share() returns, not from the listener
        // callbacks.
        share_card.setVisibility(View.VISIBLE);

    }
}
