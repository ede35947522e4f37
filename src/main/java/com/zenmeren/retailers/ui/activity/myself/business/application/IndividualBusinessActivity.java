/*
 * Collects three identity-card photos (front, back and handheld) for a sole-proprietor merchant
 * application and submits their uploaded URLs. At start the presenter is asked to load any
 * existing application, and getMerchantapplySuccess pre-fills the three URL fields and previews
 * from such data. Tapping a photo sets imageIndex and opens a single-image picker once storage
 * permission is held. A CodeMessage event with code 1 carries a local path: it is previewed,
 * imageIndex is copied to uploadIndex, and the file is uploaded. upLoadImgSuccess stores the
 * returned URL in the slot named by uploadIndex, and submit sends all three URLs only when none is
 * blank.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IIndividualBusinessView;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import app.image.ImageLoader;
import app.presenter.IndividualBusinessPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import app.event.CodeMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndividualBusinessActivity extends BaseMvpActivity<IIndividualBusinessView, IndividualBusinessPresenter> implements IIndividualBusinessView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subit_tv)
    public TextView subit_tv;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.idcard_zhen_iv)
    public ImageView idcard_zhen_iv;
    @BindView(R.id.idcard_bei_iv)
    public ImageView idcard_bei_iv;
    @BindView(R.id.idcard_shouchi_iv)
    public ImageView idcard_shouchi_iv;
    /**
     * Both storage permissions must be held before the picker opens; if either is missing, both
     * are requested with request code 25.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Slot for the next picked image: 1 fills frontUrl and idcard_zhen_iv, 2 fills backUrl and
     * idcard_bei_iv, any other value fills handheldUrl and idcard_shouchi_iv. The image event reads
     * it and records the slot in uploadIndex for the upload result.
     */
    public int imageIndex = 0;
    /**
     * Slot of the upload in flight, copied from imageIndex when the upload starts, so
     * upLoadImgSuccess writes to the slot chosen at pick time rather than to imageIndex, which a
     * later tap can change meanwhile.
     */
    private int uploadIndex = 0;
    /**
     * Each of these three holds a server URL, with an empty string meaning not yet provided;
     * submit treats a value that is blank after trim as missing.
     */
    public String frontUrl="";//身份证正面照
    public String backUrl="";//反面照
    public String handheldUrl="";//手持照
    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this repeatedly or before
        // any dialog is created does nothing.
        if (loadDialog!=null&&loadDialog.isShowing()){
            loadDialog.dismiss();
        }
    }

    @Override
    public IndividualBusinessPresenter createPresenter() {
        return new IndividualBusinessPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_individualbusiness;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("个体户商家入驻");
        // Fills nothing directly; getMerchantapplySuccess is the view callback that populates the
        // slots from loaded application data.
        presenter.loadMerchantApply();
    }
    /**
     * 动态申请权限
     */

    public void selectImage(){
        // With permission, opens the picker in single mode with request code 66. Without it, only
        // the request is made, and onRequestPermissionsResult does not reopen the picker, so the
        // user has to tap the photo again after granting.
        if (PermissionUtil.hasPermissions(this,permissions)){//检查权限
            Intent intent = new Intent(IndividualBusinessActivity.this, ImageSelectorActivity.class);
            // mode
            intent.putExtra("mode", ImageSelectorActivity.MODE_SINGLE);
            // picPosition is always 1; the target slot is tracked by imageIndex instead.
            intent.putExtra("picPosition", 1);
            startActivityForResult(intent, 66);
            overridePendingTransition(R.anim.in_from_bottom,0);
        }else {
            PermissionUtil.requestPermissions(this,25,permissions);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 25:
                // An empty grantResults array is skipped. Otherwise every permission not granted
                // is collected, and one toast is shown if the list is not empty.
                if (grantResults.length>0){
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i=0;i<grantResults.length;i++){
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (!deniedPermissions.isEmpty()){
                        AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                    }
                }
                break;
        }
    }
    @OnClick({R.id.goback_iv,R.id.subit_tv,R.id.idcard_zhen_iv,R.id.idcard_bei_iv,R.id.idcard_shouchi_iv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.idcard_zhen_iv:
                // The slot is set before selectImage so the later image event knows which view and
                // URL to fill. A tap within the isFastClick(1000) window is ignored.
                if (!isFastClick(1000)){
                    imageIndex = 1;
                    selectImage();
                }
                break;
            case R.id.idcard_bei_iv:
                if (!isFastClick(1000)){
                    imageIndex = 2;
                    selectImage();
                }
                break;
            case R.id.idcard_shouchi_iv:
                if (!isFastClick(1000)){
                    imageIndex = 3;
                    selectImage();
                }
                break;
            case R.id.subit_tv:
                // Checks run in the order front, back, handheld, and a toast is shown only for the
                // first missing one. For example, with front set and back blank, the back-photo
                // toast appears and nothing is submitted. The fixed "1" and the two empty strings
                // are passed as they are.
                if (!isFastClick(1500)){
                    if (frontUrl.trim().length()==0){
                        AppUtils.showToast("请上传身份证正面照");
                    }else if (backUrl.trim().length()==0){
                        AppUtils.showToast("请上传身份证背面照");
                    }else if (handheldUrl.trim().length()==0){
                        AppUtils.showToast("请上传手持身份证半身照");
                    }else {
                        presenter.submitSecondHalfMaterial("1",""+frontUrl,""+backUrl,"","",""+handheldUrl);
                    }
                }
                break;
        }

    }

    /**
     * 单张图片选择上传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeMessage event) {
        if (event != null) {
            if (event.getCode()==1){
                String path=event.getMessage();
                if (imageIndex==1){
                    ImageLoader.loadImage(this,"file://"+path, R.drawable.add_idicon,R.drawable.add_idicon,idcard_zhen_iv);
                }else if (imageIndex==2){
                    ImageLoader.loadImage(this,"file://"+path, R.drawable.add_idicon,R.drawable.add_idicon,idcard_bei_iv);
                }else {
                    ImageLoader.loadImage(this,"file://"+path, R.drawable.add_idicon,R.drawable.add_idicon,idcard_shouchi_iv);
                }
                File file=new File(path);
                // Copied before the upload call so that the result is matched to this pick.
                uploadIndex=imageIndex;
                presenter.uploadImage(file);//接口
            }

        }
    }

    @Override
    public void secondHalfMaterialSuccess(SecondHalfMaterialBeans.DataBean data) {
        // A null result leaves the screen as it is. Otherwise the results screen opens with the
        // apply number and status "3", and this activity finishes 500 ms later through a Handler
        // posting on the calling thread's looper.
        if (data!=null){
            Intent intent=new Intent(IndividualBusinessActivity.this,ApplicationResultsActivity.class);
            intent.putExtra("applyNo",data.getApplyNo());
            intent.putExtra("status","3");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtils.finishWithSlideOut(IndividualBusinessActivity.this);
                }
            },500);
        }
    }

    @Override
    public void secondHalfMaterialFail() {

    }

    /**
     * 上传图片
     */
    @Override
    public void upLoadImgSuccess(List<UploadImageBean.DataBean> data) {
        // A null or empty list leaves all URLs unchanged. Only the first element's absolute URL is
        // used, for example uploadIndex 2 stores it in backUrl.
        if (data!=null&&data.size()>0){
            if (uploadIndex==1){
                frontUrl=data.get(0).getAbsoluteUrl();//图片url
            }else if(uploadIndex==2){
                backUrl=data.get(0).getAbsoluteUrl();//图片url
            }else {
                handheldUrl=data.get(0).getAbsoluteUrl();//图片url
            }
            LogUtils.d("imgUrl1==="+frontUrl);
            LogUtils.d("imgUrl2==="+backUrl);
            LogUtils.d("imgUrl3==="+handheldUrl);
        }
    }

    @Override
    public void upLoadImgFail() {

    }

    @Override
    public void getMerchantapplySuccess(Merchantapply.DataBean data) {
        if (data!=null){
            // Null getters become empty strings, so submit treats them as missing. The image loads
            // concatenate the raw getter with "", so a null URL reaches ImageLoader as the text
            // "null", with add_idicon used as both placeholder and error image.
            frontUrl=data.getLegalRepresentativeIdentityCardFrontImgUrl()==null?"":data.getLegalRepresentativeIdentityCardFrontImgUrl();
            backUrl=data.getLegalRepresentativeIdentityCardBackImgUrl()==null?"":data.getLegalRepresentativeIdentityCardBackImgUrl();
            handheldUrl=data.getManagerIdentityCardWithCustomerImgUrl()==null?"":data.getManagerIdentityCardWithCustomerImgUrl();
            ImageLoader.loadImage(this,""+data.getLegalRepresentativeIdentityCardFrontImgUrl(), R.drawable.add_idicon,R.drawable.add_idicon,idcard_zhen_iv);
            ImageLoader.loadImage(this,""+data.getLegalRepresentativeIdentityCardBackImgUrl(), R.drawable.add_idicon,R.drawable.add_idicon,idcard_bei_iv);
            ImageLoader.loadImage(this,""+data.getManagerIdentityCardWithCustomerImgUrl(), R.drawable.add_idicon,R.drawable.add_idicon,idcard_shouchi_iv);
        }

    }

    @Override
    public void getMerchantapplyFail() {

    }

}
