/*
 * Shows a full-screen popup holding a goods card (product image, title, price, saving, QR code,
 * and the user's nickname and avatar), with buttons to save or share that card. The constructor
 * fills the card from the product data and stored user values, and routes the save, chat and
 * moments buttons through one click listener. That listener first checks storage permission, then
 * calls saveScreenshot to render the card to a JPEG. The save button stops there; the two share
 * buttons decode that file into shareBitmap and call share, which sends it through ShareSDK.
 * permissionCallback must be set through its setter before any tap, since it is called without a
 * null check.
 */
package com.zenmeren.retailers.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.ProductDetailsBeans;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.utils.ScreenShotUtils;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.SpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

//选择分享平台
public class SelectSharePlatWindow extends PopupWindow {
    public LinearLayout wxLayout;
    public LinearLayout wxMomentsLayout;
    public LinearLayout saveLayout;
    public ImageView cancelView;

    public View contentView;

    public String shareTitle;
    public String shareText;
    public String shareUrl;
    public CardView goodsCard;
    public CircleImageView avatarView;
    public TextView nameText;
    public AspectRatioImageView goodsImage;
    public TextView maxMissionText;
    public TextView priceText;
    public TextView titleText;
    public ImageView qrCodeView;
    /**
     * Read by share. The click listener replaces it with a freshly decoded copy of each new
     * screenshot before sharing, and it is null when decoding failed.
     */
    public Bitmap shareBitmap;

    /**
     * Called whenever a tap or saveScreenshot finds storage permission missing. That tap is then
     * dropped, so the user must tap again after granting.
     */
    public PermissionCallback permissionCallback;
    public Activity activity;

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public interface PermissionCallback {
        public void requestPermission();
    }

    /**
     * ShareSDK platform name chosen by share; it stays set after the call returns.
     */
    public String platformName;
    /**
     * Optional listener for share results. When null, share installs one that toasts on success
     * and on cancel.
     */
    public PlatformActionListener actionListener;
    /**
     * Shared by the chat, moments and save buttons, which are told apart by view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both read and write storage must be granted. Otherwise the request goes to
            // permissionCallback and this tap does nothing more.
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            boolean grantedPermission = PermissionUtil.hasPermissions(activity, permissions);
            if (!grantedPermission) {
                permissionCallback.requestPermission();
                return;
            }
            // The save button only writes the image. If saving fails, 保存失败 is shown instead of
            // the success toast.
            if (v.getId() == R.id.share_save) {
                dismiss();
                // Each OrderInfo posted by this listener carries 43 with "1", "2" or "3" for save,
                // chat and moments, so subscribers can tell the buttons apart.
                EventBus.getDefault().post(new OrderInfo(43, "1"));

                try {
                    saveScreenshot();
                } catch (ScreenShotUtils.UnableToTakeScreenshotException e) {
                    AppUtils.showToast("保存失败");
                    return;
                }
                AppUtils.showToast("保存图片成功");
                return;
            }

            // saveScreenshot recycles its own bitmap, so the share image is decoded fresh from the
            // saved file. If decoding fails, shareBitmap is null and the share goes out without an
            // image. If saving fails, 分享失败 is shown and nothing is shared.
            String imagePath;
            try {
                imagePath = saveScreenshot();
            } catch (ScreenShotUtils.UnableToTakeScreenshotException e) {
                AppUtils.showToast("分享失败");
                return;
            }
            shareBitmap = BitmapFactory.decodeFile(imagePath);
            // An id other than the two share buttons matches no case, so nothing is shared after
            // the save.
            switch (v.getId()) {
                case R.id.share_wx:
                    EventBus.getDefault().post(new OrderInfo(43, "2"));
                    share(1);
                    break;
                case R.id.share_wxMoments:
                    EventBus.getDefault().post(new OrderInfo(43, "3"));
                    share(2);
                    break;
            }

        }
    };

    // Saves the goods card as an image and returns its path, or null without storage permission
    public String saveScreenshot() {
        // Repeats the listener's check so that direct callers also trigger the permission request.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean grantedPermission = PermissionUtil.hasPermissions(activity, permissions);
        if (!grantedPermission) {
            permissionCallback.requestPermission();
            return null;
        }
        // The current time in milliseconds gives each save its own name, so a later save keeps
        // earlier files.
        final String fileName = "goods_id_" + System.currentTimeMillis();
        // For example, a save at 1234 ms writes goods_id_1234.jpg into the screenshot directory
        // that FileUtils.getDirPath returns.
        String file = FileUtils.getDirPath("screenshot") + File.separator + fileName + ".jpg";
        File imageFile = new File(file);
        // Only goodsCard is rendered, so the buttons and the dimmed backdrop stay out of the
        // image.
        Bitmap bitmap = ScreenShotUtils.takeScreenshot(goodsCard);
        try {
            ScreenShotUtils.saveBitmap(bitmap, imageFile);

        } catch (Exception e) {
            String error = "Unable to take screenshot to file " + imageFile.getAbsolutePath() + " of popupWindow " + getClass().getName();
            Log.e(getClass().getSimpleName(), error, e);
            // The failure is logged and rethrown as UnableToTakeScreenshotException, which needs
            // no throws clause here, so the click listener can show its failure toast. The finally
            // block still recycles the bitmap on both paths.
            throw new ScreenShotUtils.UnableToTakeScreenshotException(error, e);
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }

        }


        final Uri contentUri = Uri.fromFile(imageFile);

        // The media-scanner broadcast asks the system to index the new file so it appears in the
        // gallery.
        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
        activity.sendBroadcast(intent);
        return file;
    }

    /**
     * The main picture is the first entry of getMainPictureList, so that list needs at least one
     * element. Each "" + prefix turns its value, null included, into a String before setText or
     * loadImage.
     */
    public SelectSharePlatWindow(ProductDetailsBeans.Data data, Activity context, final String title, final String text, final String url, String qrCodeUrl) {
        super(context);
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_select_share_plat, null);
        this.shareText = text;
        this.shareUrl = url;
        this.shareTitle = title;
        this.activity = context;
        wxMomentsLayout = contentView.findViewById(R.id.share_wxMoments);
        wxLayout = (LinearLayout) contentView.findViewById(R.id.share_wx);
        saveLayout = (LinearLayout) contentView.findViewById(R.id.share_save);
        goodsCard = contentView.findViewById(R.id.goods_rl);
        cancelView = contentView.findViewById(R.id.cancel_tv);
        avatarView = contentView.findViewById(R.id.touxiang_iv);
        nameText = contentView.findViewById(R.id.name_tv);
        goodsImage = contentView.findViewById(R.id.goods_iv);
        maxMissionText = contentView.findViewById(R.id.maxMission_tv);
        priceText = contentView.findViewById(R.id.price_tv);
        titleText = contentView.findViewById(R.id.share_title);
        qrCodeView = contentView.findViewById(R.id.goods_qr_code_iv);
        ImageLoader.loadImage(context, qrCodeUrl+"",0,0,qrCodeView);
        maxMissionText.setText("省¥"+ AppUtils.formatDecimal(""+data.getMaxSelfMission(),"###0.00"));
        priceText.setText(""+AppUtils.formatDecimal(""+data.getMinPrice(),"###0.00"));
        titleText.setText(""+data.getItemName());
        nameText.setText(""+SpUtils.getString("nickName"));
        LogUtils.debug("headImgUrl===="+SpUtils.getString("headImgUrl"));
        // The avatar passes the touxiang drawable for both resource arguments, unlike the QR and
        // goods images, which pass 0.
        ImageLoader.loadImage(context,
                "" + SpUtils.getString("headImgUrl"),
                com.zenmeren.retailers.R.drawable.touxiang,
                com.zenmeren.retailers.R.drawable.touxiang,
                avatarView);
        ImageLoader.loadImage(context, "" + data.getMainPictureList().get(0),0,0,goodsImage);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wxMomentsLayout.setOnClickListener(clickListener);
        saveLayout.setOnClickListener(clickListener);
        wxLayout.setOnClickListener(clickListener);

        // Full-screen size with the translucent #cc000000 background dims everything behind the
        // card. Being focusable lets the popup take touches and the back key.
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#cc000000"));
        this.setBackgroundDrawable(dw);
    }

    /**
     * Maps 1 to Wechat and 2 to WechatMoments, with any other value falling back to Wechat. It
     * then dismisses the popup and sends an image share carrying the title, text, url and, if set,
     * shareBitmap. If ShareSDK has no platform under that name, a failure toast is shown instead.
     */
    public void share(int plat) {
        switch (plat) {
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
        dismiss();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        // Any exception from setImageData is swallowed, so the share still goes out without image
        // data.
        try {
            if (shareBitmap != null) {
                sp.setImageData(shareBitmap);
            }
        } catch (Exception e) {

        }

        Platform platform = ShareSDK.getPlatform(platformName);

        if (platform != null) {
            platform.share(sp);
            if (actionListener != null) {
                platform.setPlatformActionListener(actionListener);
            } else {
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        AppUtils.showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        AppUtils.showToast("分享取消");
                    }
                });
            }
        } else {
            AppUtils.showToast("分享失败：platform空");
        }
    }
}
