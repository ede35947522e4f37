/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, phone number, own and
 * parent invitation codes, and WeChat binding state. Values are read from SpUtils key/value
 * storage when the screen starts, then changed in place as the user acts. An avatar change goes
 * from camera or album to the system crop screen, then to presenter.uploadImage, and the returned
 * URL is saved through presenter.editCustomer; name and gender edits also end in editCustomer.
 * Request codes route each returning screen in onActivityResult, and the fields photoPath and
 * tempFile carry the image files between those steps. Presenter outcomes come back through the
 * IPersonalCenterView callbacks, which show toasts and update the views.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IPersonalCenterView;
import com.zenmeren.retailers.ui.activity.login.InvitationActivity;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.CircleImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.PersonalCenterPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.FilePathUtils;
import app.util.FileUtils;
import app.util.SpUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends BaseMvpActivity<IPersonalCenterView, PersonalCenterPresenter> implements IPersonalCenterView {


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.gengal_tv)
    public TextView gengal_tv;
    @BindView(R.id.choosegender_rl)
    public RelativeLayout choosegender_rl;
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.parentInvitationCode_tv)
    public TextView parentInvitationCode_tv;
    @BindView(R.id.weixin_tv)
    public TextView weixin_tv;
    @BindView(R.id.nickName)
    public TextView nickName;
    @BindView(R.id.invitationCode_tv)
    public TextView invitationCode_tv;
    @BindView(R.id.phoneNumber_tv)
    public TextView phoneNumber_tv;
    @BindView(R.id.login_out)
    public TextView login_out;
    @BindView(R.id.touxiang_rl)
    public RelativeLayout touxiang_rl;
    @BindView(R.id.userinfo_touxiang)
    public CircleImageView userinfo_touxiang;
    @BindView(R.id.parentInvitationCode_iv)
    public ImageView parentInvitationCode_iv;
    @BindView(R.id.phoneNumber_iv)
    public ImageView phoneNumber_iv;
    @BindView(R.id.invitationCode_iv)
    public ImageView invitationCode_iv;
    @BindView(R.id.weixin_iv)
    public ImageView weixin_iv;//微信授权图标
    @BindView(R.id.tobangingwexin_rl)
    public RelativeLayout tobangingwexin_rl;//微信授权
    @BindView(R.id.editname_rl)
    public RelativeLayout editname_rl;
    @BindView(R.id.parentInvitationCode_rl)
    public RelativeLayout parentInvitationCode_rl;


    /**
     * Null until a gender is picked in the popup, then "1" for male or "2" for female, the same
     * codes refreshUserInfo reads; it keeps its value across later openings of the popup.
     */
    public String gender;
    /**
     * Full path of the file the camera app is asked to write. Set by openCamera and read back when
     * the camera result arrives.
     */
    public String photoPath;
    /**
     * All three must be held before choosetouxiang opens the avatar popup.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getLayout() {
        return R.layout.activity_personalcenter;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("个人资料");
        refreshUserInfo();
    }


    /**
     * Starts a WeChat authorization with user-info scope, or shows a toast when WeChat is not
     * installed. A code that reaches this screen as an OrderInfo event with id 16 is handled in
     * onMessageEvent.
     */
    public final void loginWechat() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (api.isWXAppInstalled()) {
            api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_jiuliu_test";
            api.sendReq(req);
        } else {
            AppUtils.showToast("您未安装微信!");
        }
    }

    @OnClick(R.id.tobangingwexin_rl)
    public void tobangingwexin_rl() {
        loginWechat();
    }

    /**
     * 刷新客户信息
     */
    public final void refreshUserInfo() {
        // Reads each value from SpUtils and sets text, colour and icon visibility; a row with a
        // value gets dark text and its arrow icon hidden. The phone number and parent code count
        // as present only when non-null, non-empty and not the literal text "null"; an absent
        // phone number keeps the layout's default text.
        ImageLoader.loadImage(this, SpUtils.getString("headImgUrl"), R.drawable.touxiang, R.drawable.touxiang, userinfo_touxiang);
        nickName.setText(SpUtils.getString("nickName") + "");
        invitationCode_tv.setText(SpUtils.getString("invitationCode") + "");

        if (SpUtils.getString("phoneNumber") != null && SpUtils.getString("phoneNumber").length() > 0 && !"null".equals(SpUtils.getString("phoneNumber"))) {
            phoneNumber_tv.setText(SpUtils.getString("phoneNumber") + "");
            phoneNumber_tv.setTextColor(getResources().getColor(R.color.balck_333));
            phoneNumber_iv.setVisibility(View.GONE);
        }

        //设置性别
        if ("1".equals(SpUtils.getString("gender"))) {
            // Any gender value other than "1" or "2", including none, shows the not-filled text in
            // the default colour.
            gengal_tv.setText("男");
            gengal_tv.setTextColor(getResources().getColor(R.color.balck_333));
        } else if ("2".equals(SpUtils.getString("gender"))) {
            gengal_tv.setText("女");
            gengal_tv.setTextColor(getResources().getColor(R.color.balck_333));
        } else {
            gengal_tv.setText("未填写");
        }
        if (SpUtils.getString("parentInvitationCode") != null && !"null".equals(SpUtils.getString("parentInvitationCode")) && SpUtils.getString("parentInvitationCode").length() > 0) {
            parentInvitationCode_tv.setText(SpUtils.getString("parentInvitationCode") + "");
            parentInvitationCode_iv.setVisibility(View.GONE);
            parentInvitationCode_tv.setTextColor(getResources().getColor(R.color.balck_333));
            // Once a parent code is bound, the row stops taking taps, so the invitation screen
            // can't be opened again.
            parentInvitationCode_rl.setClickable(false);
        } else {
            parentInvitationCode_tv.setText("未绑定");
            parentInvitationCode_iv.setVisibility(View.VISIBLE);
            parentInvitationCode_rl.setClickable(true);
        }
        if ("1".equals(SpUtils.getString("isBoundWechat"))) {
            weixin_iv.setVisibility(View.GONE);
            weixin_tv.setText("已绑定");
            weixin_tv.setTextColor(getResources().getColor(R.color.balck_333));
            // The same lock applies to WeChat: once bound, the row no longer starts an
            // authorization.
            tobangingwexin_rl.setClickable(false);
        } else {
            weixin_iv.setVisibility(View.VISIBLE);
            weixin_tv.setText("未授权");
            tobangingwexin_rl.setClickable(true);
        }

    }


    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * 选择性别
     */
    @OnClick(R.id.choosegender_rl)
    public void choosegender() {
        // Shows a bottom popup over the popmain view, with the dimming back_bg visible behind it
        // until the dismiss listener hides it again.
        View view = LayoutInflater.from(this).inflate(R.layout.choosegengal_pop, null);
        TextView man_tv = view.findViewById(R.id.man_tv);
        TextView woman_tv = view.findViewById(R.id.popwoman_tv);

        final PopupWindow popupWindow = AppUtils.createPopupWindow(view);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
        }

        //选择男
        man_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gengal_tv.setText("男");
                gender = "1";
                gengal_tv.setTextColor(getResources().getColor((R.color.balck_333)));
                popupWindow.dismiss();

            }
        });
        //选择女
        woman_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gengal_tv.setText("女");
                gender = "2";
                gengal_tv.setTextColor(getResources().getColor((R.color.balck_333)));
                popupWindow.dismiss();
            }
        });
        // Runs on every dismissal and sends whatever gender currently holds, once a gender has
        // been chosen. Gender is the fifth of the six arguments.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //修改性别
                if (gender != null) {
                    presenter.editCustomer("", "", "", "", gender + "", "");
                }
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    //选择头像
    @OnClick(R.id.touxiang_rl)
    public void choosetouxiang() {
        // Opens the avatar popup only when the camera and both storage permissions are held.
        // Otherwise it asks for them with request code 21 and does nothing else here.
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            PermissionUtil.requestPermissions(this, 21, permissions);
        } else {
            showAvatarPopup();
        }
    }

    //选择更换头像
    public final void showAvatarPopup() {
        // Each option dismisses the popup after starting its action, and dismissal hides back_bg.
        View view = LayoutInflater.from(this).inflate(R.layout.choosetouxiang_pop, null);
        TextView photograph_rl = view.findViewById(R.id.photograph_tv);
        TextView album_r = view.findViewById(R.id.album_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);

        final PopupWindow popupWindow = AppUtils.createPopupWindow(view);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
        }

        //选择拍照
        photograph_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
                popupWindow.dismiss();

            }
        });
        //选择相册
        album_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
                popupWindow.dismiss();
            }
        });
        //选择取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    public final void openAlbum() {
        // The result comes back in onActivityResult under RESULT_ALBUM_FLAG, with the picked
        // image's Uri in the returned Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, RESULT_ALBUM_FLAG);
    }

    public final void openCamera() {
        // A millisecond timestamp name gives each shot a new file in the picture directory. The
        // image is read back from this path once the camera returns.
        String imageName = System.currentTimeMillis() + ".jpg";
        photoPath = FileUtils.getPicDirectory() + imageName;
        File cameraFile = new File(photoPath);
        //赋值打开相机的Intent
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        startActivityForResult(cameraIntent, RESULT_CAMER_FLAG);
    }

    /**
     * Request codes that route results in onActivityResult. CHANG_NAME and GO_INVITATION are also
     * compared with the result code, so the name and invitation screens must finish with those
     * same values as their result, not with RESULT_OK.
     */
    private static final int RESULT_CAMER_FLAG = 17;
    private static final int RESULT_ALBUM_FLAG = 18;
    private static final int RESULT_CAIQIE_FLAG = 19;
    private static final int CHANG_NAME = 123;
    private static final int GO_INVITATION = 124;
    /**
     * Output file of the crop screen. Each cropImage call deletes the old file and points this
     * field at a new one.
     */
    public File tempFile;//存储截取的图片

    //回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The name and invitation checks are separate ifs, while the camera, album and crop checks
        // form one else-if chain.
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the code returned from InvitationActivity, locks the row as refreshUserInfo does,
        // and posts an OrderInfo with id 4 to EventBus subscribers. The stored value in SpUtils is
        // not changed here.
        if (resultCode == GO_INVITATION && requestCode == GO_INVITATION) {//跳回邀请码
            if (data != null && data.getStringExtra("yaoqingphone_et") != null && data.getStringExtra("yaoqingphone_et").length() > 0) {
                parentInvitationCode_tv.setText(data.getStringExtra("yaoqingphone_et") + "");
                parentInvitationCode_iv.setVisibility(View.GONE);
                parentInvitationCode_tv.setTextColor(getResources().getColor(R.color.balck_333));//设置颜色
                parentInvitationCode_rl.setClickable(false);
                EventBus.getDefault().post(new OrderInfo(4));
            }
        }
        if (resultCode == CHANG_NAME && requestCode == CHANG_NAME) {//修改名字回调
            // The new name is shown at once and sent as the third editCustomer argument, with
            // empty strings in the other five.
            if (data != null && data.getStringExtra("editname_tv") != null && data.getStringExtra("editname_tv").length() > 0) {
                nickName.setText(data.getStringExtra("editname_tv") + "");
                //提交修改请求
                presenter.editCustomer("", "", data.getStringExtra("editname_tv") + "", "", "", "");
            }
        }
        // With RESULT_OK the photo should sit at photoPath; if the file is missing, the flow
        // stops. Otherwise the file goes to the crop screen, as a FileProvider Uri on Android 7.0
        // and above.
        if (RESULT_CAMER_FLAG == requestCode && Activity.RESULT_OK == resultCode) {
            final File file = new File(photoPath);
            if (!file.exists()) {
                return;
            }
            String authority = getPackageName() + ".fileprovider";  //这里是 xml中provider的authority的值
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                cropImage(imageUri);
            } else {
                cropImage(Uri.fromFile(file));
            }
        } else if (RESULT_ALBUM_FLAG == requestCode && Activity.RESULT_OK == resultCode) {
            // The picked content Uri is turned into a file path and then back into a Uri. On
            // Android 7.0 and above, that file is wrapped through FileProvider again before
            // cropping.
            String path = FilePathUtils.getFilePathFromUri(this, data.getData());
            Uri uri = Uri.parse(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final File file = new File(uri.getPath());
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                cropImage(uri);

            } else {
                cropImage(uri);

            }
        } else if (RESULT_CAIQIE_FLAG == requestCode) {
            //删除拍照生成的临时文件
            FileUtils.deleteFile(photoPath);
            // This branch runs for any crop result code. If the crop file exists and decodes as a
            // bitmap, it is uploaded and a scaled copy is shown at once. The size passed is half
            // of 80dp in pixels, for example 240px at density 3, giving 120.
            if (tempFile != null && tempFile.exists()) {

                Bitmap decodeFile = BitmapFactory.decodeFile(tempFile.getPath());
                if (decodeFile == null) {
                    return;
                }
                presenter.uploadImage(tempFile);
                Bitmap srcBitmap = FileUtils.compressBitmap(decodeFile, DisplayUtils.toPx(this, 80f) / 2);
                userinfo_touxiang.setImageBitmap(srcBitmap);
            }

        }
    }

    /**
     * Sends the image to the system crop screen for a square 150 by 150 result written to tempFile
     * rather than returned in the Intent. The read and write grants let the crop app open
     * FileProvider Uris. A null Uri shows a toast and stops.
     */
    public void cropImage(Uri uri) {
        if (uri == null) {
            AppUtils.showToast("获取图片失败");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP"); //调用Android系统自带的一个图片剪裁页面,
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//进行修剪
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", false);
        // The previous crop file is deleted before a new timestamped one is made. If the picture
        // directory is missing, it is created and a fresh name is taken.
        if (tempFile != null) {
            FileUtils.deleteFile(tempFile.getPath());
        }
        tempFile = new File(FileUtils.getPicDirectory(), System.currentTimeMillis()+".jpg");
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
            tempFile = new File(FileUtils.getPicDirectory(), System.currentTimeMillis()+".jpg");
        }
        //裁剪后的图片保存到tempFile
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, RESULT_CAIQIE_FLAG);
    }

    //修改名字
    @OnClick(R.id.editname_rl)
    public void editname_rl() {
        // Passes the stored nickname to EditNameActivity; the edited name returns through
        // onActivityResult under CHANG_NAME.
        Intent intent = new Intent(this, EditNameActivity.class);
        intent.putExtra("nickname", SpUtils.getString("nickName") + "");
        startActivityForResult(intent, CHANG_NAME);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    //输入邀请码
    @OnClick(R.id.parentInvitationCode_rl)
    public void parentInvitationCode_rl() {
        // Passes type "1" to InvitationActivity; the entered code returns under GO_INVITATION.
        Intent intent = new Intent(this, InvitationActivity.class);
        intent.putExtra("type", "1");
        startActivityForResult(intent, GO_INVITATION);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    @OnClick(R.id.login_out)
    public void login_out() {
        // The screen closes only when the presenter reports success through LoginOutSuccess.
        presenter.logout();
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    public void customerEditSuccess() {
        // Runs after any successful editCustomer call, whether for name, gender or avatar, and
        // posts an OrderInfo with id 4 to EventBus subscribers.
        EventBus.getDefault().post(new OrderInfo(4));
        AppUtils.showToast("修改成功");
    }

    @Override
    public void customerEditFail() {
        AppUtils.showToast("修改失败");
    }

    @Override
    public void LoginOutSuccess() {
        AppUtils.showToast("退出成功");
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void LoginOutFail() {
        AppUtils.showToast("退出失败");
    }

    //上传完头像
    @Override
    public void upLoadImgSuccess(List<UploadImageBean.DataBean> t) {
        // Only the first uploaded image's absolute URL is used, sent as the fourth editCustomer
        // argument. A null or empty list changes nothing.
        if (t != null && t.size() > 0) {
            presenter.editCustomer("", "", "", t.get(0).getAbsoluteUrl() + "", "", "");
        }
    }

    @Override
    public void upLoadImgFail() {

    }

    /**
     * Set anew by loginWechat on each authorization attempt.
     */
    public IWXAPI api;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        // Delivered on the main thread. Only events with id 16 act here: the title is stored under
        // "weixincode", and then bindThirdAccount, which takes no arguments, is called.
        if (orderInfo != null && orderInfo.getId() == 16) {
            SpUtils.putString("weixincode", orderInfo.getTitle());
            presenter.bindThirdAccount();
        }
    }

    //微信绑定成功回调
    @Override
    public void bindThirdAccountSuccess() {
        // Records the binding in SpUtils so refreshUserInfo shows it on later visits, and locks
        // the row the same way refreshUserInfo does.
        AppUtils.showToast("微信绑定成功");
        SpUtils.putString("isBoundWechat", "1");
        weixin_iv.setVisibility(View.GONE);
        weixin_tv.setText("已绑定");
        weixin_tv.setTextColor(getResources().getColor(R.color.balck_333));
        tobangingwexin_rl.setClickable(false);
    }

    //微信绑定失败回调
    @Override
    public void bindThirdAccountFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        // loadDialog is inherited; cancelLoadDialog dismisses it only while it is showing.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
