/*
 * Shows the user's business card (signature, nickname, avatar and a QR code built from values held
 * in SpUtils). The user can edit the signature, save the card area as a JPEG, or share it as an
 * image to Wechat or WechatMoments through ShareSDK. Save and share first check storage
 * permissions with request code 25. When those are missing they only request them, and the result
 * callback just warns on denial. saveScreenshot is the shared step: it captures save_rl to a file
 * and returns the path, which sharing decodes into shareBitmap before shareTo sends it. Signature
 * edits update the screen, local storage and the presenter.
 */
package com.zenmeren.retailers.ui.activity.myself;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.google.zxing.WriterException;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IBusinessCardView;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.utils.ScreenShotUtils;
import com.zenmeren.retailers.widget.CircleImageView;

import app.image.ImageLoader;
import app.presenter.CustomerEditPresenter;
import app.ui.QrCodeUtils;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.FileUtils;
import app.util.SpUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * "我的名片"页面
 */
public class BusinessCardActivity extends BaseMvpActivity<IBusinessCardView, CustomerEditPresenter> implements IBusinessCardView{


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sign_name_tv)
    public TextView sign_name_tv;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.my_qr_code_iv)
    public ImageView my_qr_code_iv;
    @BindView(R.id.header_iv)
    public CircleImageView header_iv;
    @BindView(R.id.nickName_tv)
    public TextView nickName_tv;
    @BindView(R.id.save_rl)
    public RelativeLayout save_rl;
    @BindView(R.id.save_ll)
    public LinearLayout save_ll;
    @BindView(R.id.share_ll)
    public LinearLayout share_ll;
    @BindView(R.id.editsign_ll)
    public LinearLayout editsign_ll;
    @BindView(R.id.popmain)
    public RelativeLayout popmain;//主界面
    /**
     * Both storage permissions are checked together, so save and share act only when every one is
     * granted, and the same array is requested under code 25.
     */
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set by shareTo from its shareType and passed to ShareSDK.getPlatform.
     */
    public String platformName;
    /**
     * Optional listener for share results; when it is null, shareTo installs a default one that
     * toasts on completion or cancel.
     */
    public PlatformActionListener actionListener;
    /**
     * Filled from the saved screenshot file just before shareTo is called; if it holds no bitmap,
     * the share is sent without image data.
     */
    public Bitmap shareBitmap;

    @Override
    public CustomerEditPresenter createPresenter() {
        return new CustomerEditPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_businesscard;
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.save_ll)
    public void save_ll() {
        // Without permissions only the request is made and nothing is saved;
        // onRequestPermissionsResult does not resume the save, so the user taps again after
        // granting.
        if (!PermissionUtil.hasPermissions(this, storagePermissions)) {
            PermissionUtil.requestPermissions(this, 25, storagePermissions);
        } else {
            // This toast is shown only if saveScreenshot returns a path. A failed save returns
            // null and no toast is shown.
            if (saveScreenshot() != null) {
                AppUtils.showToast("保存名片成功");
            }
        }
    }
    @OnClick(R.id.share_ll)
    public void share_ll() {
        // Same permission gate as save_ll, since sharing also writes the screenshot to storage
        // first.
        if (!PermissionUtil.hasPermissions(this, storagePermissions)) {
            PermissionUtil.requestPermissions(this, 25, storagePermissions);
        } else {
            showSharePopup(); }

    }
    @OnClick(R.id.editsign_ll)
    public void editsign_ll() {
        showEditSignPopup();

    }
    @Override
    public void initData(Bundle savedInstanceState) {

        // Transparent status bar with light icons; fitsSystemWindows keeps the layout from drawing
        // under it.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.statusBarColor(R.color.colortransparent);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
        int statusBarHeight = getStatusBarHeight(this);
        popmain.setPadding(0, statusBarHeight, 0, 0);//顶部留出状态栏高度
        title.setText("我的名片");
        // Concatenating with an empty string turns the stored value into a String, so a missing
        // value would show as the text null.
        sign_name_tv.setText("" + SpUtils.getValue("motto"));
        nickName_tv.setText("" + SpUtils.getValue("nickName"));
        ImageLoader.loadImage(this, SpUtils.getValue("headImgUrl"), R.drawable.touxiang, R.drawable.touxiang, header_iv);

        Bitmap qrCode = null;
        // The QR side length in pixels is the dp_240 dimension passed through DisplayUtils.toDp,
        // multiplied by the scaled density and rounded to an int; the encoded content is the
        // stored qrCodeContent.
        try {
            qrCode = QrCodeUtils.createQrCode(this, "" + SpUtils.getValue("qrCodeContent"), Math.round(DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_240)) * AppUtils.getScaledDensity(this)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // If encoding threw, qrCode is still null and the image view keeps whatever the layout
        // gave it.
        if (qrCode != null) {
            my_qr_code_iv.setImageBitmap(qrCode);

        }

    }

    /**
     * 编辑签名
     */
    public final void showEditSignPopup() {
        // A fresh popup view is inflated on every call, so the text field starts from the stored
        // motto and never from an earlier unsaved draft.
        View popupView = LayoutInflater.from(this).inflate(R.layout.editsignpopview, null);
        final TextView sure_tv = popupView.findViewById(R.id.sure_tv);
        final TextView cancle_tv = popupView.findViewById(R.id.cancle_tv);
        final EditText edit_sign = popupView.findViewById(R.id.edit_sign);
        // Prefilled only for a non-empty motto, and the cursor is placed at the end so typing
        // appends.
        if (SpUtils.getValue("motto") != null && SpUtils.getValue("motto").length() > 0) {

            edit_sign.setText("" + SpUtils.getValue("motto"));
            edit_sign.setSelection(SpUtils.getValue("motto").length());
        }
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the EditText take keyboard input, and ADJUST_RESIZE resizes the popup
        // when the keyboard shows.
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // setOutsideTouchable is called twice here; this later false call is the one in effect.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm the text goes three places in order: the on-screen signature, the
                // local motto value, then the presenter, where only the sixth argument carries
                // content and the other five are passed empty.
                sign_name_tv.setText("" + edit_sign.getText().toString());
                SpUtils.putValue("motto", "" + edit_sign.getText().toString());
                presenter.editCustomer("", "", "", "", "", "" + edit_sign.getText().toString());
                popupWindow.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Anchored to popmain and centered; the MATCH_PARENT size makes the popup fill the window.
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
    }

    public final void showSharePopup() {
        // Built fresh on every call; each share entry closes the popup after starting its share.
        View popupView = LayoutInflater.from(this).inflate(R.layout.sharewx_popview, null);
        final PopupWindow popupWindow;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close_iv = popupView.findViewById(R.id.close_iv);
        LinearLayout share_wx_ll = popupView.findViewById(R.id.share_wx_ll);
        LinearLayout share_WechatMoments_ll = popupView.findViewById(R.id.share_WechatMoments_ll);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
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
        share_WechatMoments_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // saveScreenshot recycles its own bitmap, so the image is read back from the
                // returned path into shareBitmap for shareTo to send.
                shareBitmap = BitmapFactory.decodeFile(saveScreenshot());
                shareTo(2);//分享朋友圈
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap = BitmapFactory.decodeFile(saveScreenshot());
                shareTo(1);//分享微信
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Shown at the bottom of popmain.
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享
     *
     * @param shareType
     */
    public void shareTo(int shareType) {
        // Example: shareTo(2) picks WechatMoments, while 1 or any other value picks Wechat.
        switch (shareType) {
            case 1:
                platformName = "Wechat";
                break;
            case 2:
                platformName = "WechatMoments";
                break;
            default:
                platformName = "Wechat";
                break;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        // The share is sent as an image; title, text and URL are fixed strings.
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setTitle("shareTitleStr");
        sp.setText("shareMsgStr");
        sp.setUrl("shareUrl");
        try {
            // Image data is set only when a bitmap exists, and any exception from setting it is
            // swallowed so the share still goes ahead.
            if (shareBitmap != null) {
                sp.setImageData(shareBitmap);
            }
        } catch (Exception e) {
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // When no platform comes back for the name, a failure toast is shown instead of sharing.
        if (platform != null) {
            platform.share(sp);
            if (actionListener != null) {
                platform.setPlatformActionListener(actionListener);
            } else {
                // The default listener shows nothing on error.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int action, Throwable t) {
                    }

                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

                        AppUtils.showToast("分享成功");

                    }

                    @Override
                    public void onCancel(Platform platform, int action) {

                        AppUtils.showToast("分享取消");
                    }
                });
            }
        } else {
            AppUtils.showToast("分享失败：platform空");
        }
    }

    /**
     * 保存截屏
     */
    public String saveScreenshot() {
        // nextInt(10) yields 0 to 9, so names cycle through ten files; a draw of 7 gives
        // BusinessCard_id_7.jpg, and a later save that also draws 7 writes over that file.
        String fileName = "BusinessCard_id_" + new Random().nextInt(10);
        String filePath = FileUtils.getAppDirectory("screenshot") + File.separator + fileName + ".jpg";
        File file = new File(filePath);
        // The gradient background is set only for the capture and reset to transparent afterwards.
        // If saving fails, the background is reset in the catch block before returning null.
        save_rl.setBackgroundResource(R.drawable.qrcord_jianbian_bg);
        // The capture covers only save_rl, not the whole screen, and includes the gradient set
        // just above.
        Bitmap bitmap = ScreenShotUtils.takeScreenshot(save_rl);
        try {
            ScreenShotUtils.saveBitmap(bitmap, file);
        } catch (Exception e) {
            final String errorMessage = "Unable to take screenshot to file " + file.getAbsolutePath() + " of popupWindow " + this.getClass().getName();
            Log.e(this.getClass().getSimpleName(), errorMessage, e);
            // A failed save returns null, which the callers treat as no image.
            save_rl.setBackgroundResource(R.color.colortransparent);
            return null;
        } finally {
            // The bitmap is recycled whether or not the write succeeded, so it cannot be reused
            // after this method and callers must go through the returned path.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        Uri uri = Uri.fromFile(file);
        // The media scanner broadcast lets the gallery index the new file.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        save_rl.setBackgroundResource(R.color.colortransparent);
        // Same string used to write the file; save_ll only tests it for null, while the share
        // handlers decode it.
        return filePath;
    }

    //获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 25, used by save_ll and share_ll, is handled; other codes do nothing
        // here.
        switch (requestCode) {
            case 25:
                // An empty result array, as when the request is interrupted, shows no toast.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // grantResults and permissions are parallel arrays, so index i pairs each
                    // result with its permission.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            String permission = permissions[i];
                            deniedPermissions.add(permission);
                        }
                    }
                    // One denied permission is enough for the warning; nothing runs when all are
                    // granted.
                    if (!deniedPermissions.isEmpty()) {
                        AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                    }

                }
                break;
            default:
                break;
        }
    }


}
