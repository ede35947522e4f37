/*
 * Runs a feedback screen where the user types a description and attaches up to three images, kept
 * in three slots imagePath1 to imagePath3, each an empty string when unused. The add button checks
 * storage permission and then opens the image selector with the number of free slots. The picker
 * result fills the empty slots in order, shows their thumbnails and sends every filled path to the
 * presenter for upload; a successful upload then replaces the local paths with the returned URLs.
 * Save requires non-blank text and submits it with the filled slots in slot order, and a
 * successful submit closes the screen. Deleting a slot clears its path, hides its layout and shows
 * the add button again.
 */
package com.zenmeren.retailers.ui.activity.myself.business.myself;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ISuggestionView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import app.image.ImageLoader;
import app.presenter.SuggestionPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own ISuggestionView, so the presenter's upload and feedback callbacks arrive in
 * the methods at the end of this class.
 */
public class SuggestionActivity extends BaseMvpActivity<ISuggestionView, SuggestionPresenter> implements ISuggestionView {


    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.jyb_img1)
    public ImageView jyb_img1;

    @BindView(R.id.jyb_img2)
    public ImageView jyb_img2;

    @BindView(R.id.jyb_img3)
    public ImageView jyb_img3;

    @BindView(R.id.dele_img1)
    public ImageView dele_img1;

    @BindView(R.id.dele_img2)
    public ImageView dele_img2;

    @BindView(R.id.dele_img3)
    public ImageView dele_img3;

    @BindView(R.id.jyb_img_layout1)
    public RelativeLayout jyb_img_layout1;

    @BindView(R.id.jyb_img_layout2)
    public RelativeLayout jyb_img_layout2;

    @BindView(R.id.jyb_img_layout3)
    public RelativeLayout jyb_img_layout3;

    @BindView(R.id.miaoshu_et)//输入信息框
    public EditText miaoshu_et;

    @BindView(R.id.count_tv)//输入内容字数统计
    public TextView count_tv;

    @BindView(R.id.save_tv)//保存
    public TextView save_tv;

    @BindView(R.id.jyb_add_photo)//添加图片
    public LinearLayout jyb_add_photo;

    /**
     * Both permissions are requested together under request code 25, which
     * onRequestPermissionsResult checks.
     */
    public String[] storagePermissions = new String[]{//存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    public int getLayout() {
        return R.layout.activity_suggestion;
    }

    @Override
    public SuggestionPresenter createPresenter() {
        return new SuggestionPresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("建议反馈");
        // The counter is refreshed after every edit, so typing "abc" shows "3/200"; the 200 is
        // fixed label text.
        miaoshu_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String count = editable.toString();
                if (count.length() >= 0) {
                    count_tv.setText(count.length() + "/200");
                }
            }
        });

    }

    /**
     * One handler serves all six clickable views and dispatches on the view id; the generated
     * binding routes each of their clicks here.
     */
    @OnClick({R.id.goback_iv, R.id.jyb_add_photo, R.id.save_tv, R.id.dele_img1, R.id.dele_img2, R.id.dele_img3})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.jyb_add_photo://添加照片
                // The picker opens only when isFastClick(1500L) returns false.
                if (!isFastClick(1500L)) {
                    openImagePicker();
                }
                break;
            case R.id.dele_img1://删除图片1

                // An empty string marks a free slot, and the picker count and the save step both
                // call length() on the slots, so a slot is reset to "" rather than to null.
                imagePath1 = "";
                jyb_img_layout1.setVisibility(View.GONE);
                // After any deletion at most two slots are in use, so the add button is shown
                // again.
                jyb_add_photo.setVisibility(View.VISIBLE);

                break;
            case R.id.dele_img2://删除图片2

                imagePath2 = "";
                jyb_add_photo.setVisibility(View.VISIBLE);
                jyb_img_layout2.setVisibility(View.GONE);


                break;
            case R.id.dele_img3://删除图片3

                imagePath3 = "";

                jyb_add_photo.setVisibility(View.VISIBLE);
                jyb_img_layout3.setVisibility(View.GONE);

                break;
            case R.id.save_tv: //保存
                if (!isFastClick(1500L)) {
                    // Text that is only whitespace counts as empty because it is trimmed before
                    // the length check.
                    if (miaoshu_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请输入反馈内容");
                    } else {
                        // The list is rebuilt on every save so repeated taps do not pile up paths;
                        // for example, slots "a", "", "c" give [a, c].
                        imagePaths.clear();
                        if (imagePath1.length() > 0) {
                            imagePaths.add(imagePath1);
                        }
                        if (imagePath2.length() > 0) {
                            imagePaths.add(imagePath2);
                        }
                        if (imagePath3.length() > 0) {
                            imagePaths.add(imagePath3);
                        }
                        // A slot holds an uploaded URL if upManyLoadImgSuccess has already
                        // replaced it, and a local file path otherwise.
                        presenter.submitMerchantFeedback("" + miaoshu_et.getText().toString().trim(), imagePaths);

                    }
                }

                break;

        }
    }


    /**
     * Slot paths: "" means empty, and after an upload succeeds a slot may hold a URL instead of a
     * file path.
     */
    public String imagePath1 = "", imagePath2 = "", imagePath3 = "";
    public List<String> imagePaths = new ArrayList<>();


    /**
     * Reused for two jobs: first it holds the picker result, then it is rebuilt as the list of
     * paths to upload.
     */
    public ArrayList<String> selectedImages;
    /**
     * Number of filled slots, recomputed each time the picker is opened.
     */
    public int imageCount = 0;

    /**
     * Counts the filled slots and lets the picker choose only the remainder; for example, two
     * filled slots give maxselectnum 1. When permission is missing it only makes the request and
     * returns, and onRequestPermissionsResult does not open the picker afterwards, so the user
     * must tap again.
     */
    public void openImagePicker() {

        imageCount = 0;
        if (imagePath1.length() > 0) {
            imageCount++;
        }
        if (imagePath2.length() > 0) {
            imageCount++;
        }
        if (imagePath3.length() > 0) {
            imageCount++;
        }

        if (!PermissionUtil.hasPermissions(this, storagePermissions)) {
            PermissionUtil.requestPermissions(this, 25, storagePermissions);
        } else {

            Intent intent = new Intent(this, ImageSelectorActivity.class);
            intent.putExtra("mode", ImageSelectorActivity.MODE_MULTIPLE);
            intent.putExtra("maxselectnum", 3 - imageCount);                        // 可选择图片数量
            // 0x42 is the request code that onActivityResult matches to recognise this picker's
            // result.
            startActivityForResult(intent, 0x42);//跳转图库
            overridePendingTransition(R.anim.in_from_bottom, 0);
        }

    }

    /**
     * Acts only on RESULT_OK for request 0x42; any other result leaves the slots and views
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x42) {
                selectedImages = (ArrayList<String>) data.getSerializableExtra("outputList"); //从图库返回的图片集合
                // The number of new picks is taken before the existing paths are prepended,
                // because the loop below uses it to find where the picks begin.
                int picked = selectedImages != null ? selectedImages.size() : 0;

                // Slots are prepended in the order 3, 2, 1, so the list ends up as [path1, path2,
                // path3, picks...] with empty slots left out.
                if (imagePath3 != null && !imagePath3.isEmpty()) {
                    selectedImages.add(0, imagePath3);
                }
                if (imagePath2 != null && !imagePath2.isEmpty()) {
                    selectedImages.add(0, imagePath2);
                }
                if (imagePath1 != null && !imagePath1.isEmpty()) {
                    selectedImages.add(0, imagePath1);
                }

                if (selectedImages != null && selectedImages.size() > 0) {

                    if (selectedImages.size() > 3) {
                        selectedImages.subList(0, 3);
                    }
                    // Each new pick fills the first empty slot. Example: with path2 set and picks
                    // A, B the list is [path2, A, B], so A goes to slot 1 and B to slot 3.
                    for (int i = selectedImages.size() - picked; i < selectedImages.size(); i++) {
                        if (imagePath1.length() == 0) {
                            imagePath1 = selectedImages.get(i);
                            jyb_img_layout1.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(this, "file://" + imagePath1, 0, 0, jyb_img1);
                        } else if (imagePath2.length() == 0) {
                            imagePath2 = selectedImages.get(i);
                            jyb_img_layout2.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(this, "file://" + imagePath2, 0, 0, jyb_img2);
                        } else if (imagePath3.length() == 0) {
                            imagePath3 = selectedImages.get(i);
                            jyb_img_layout3.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(this, "file://" + imagePath3, 0, 0, jyb_img3);
                        }
                    }
                }
                // The size here counts existing slots plus new picks; for example, one filled slot
                // and two picks give 3, which hides the add button.
                if (selectedImages != null && selectedImages.size() >= 3) {
                    jyb_add_photo.setVisibility(View.GONE);
                }

                // Rebuilt from the slots so the upload list follows slot order, matching the order
                // upManyLoadImgSuccess uses to assign the returned URLs.
                if (selectedImages != null) {
                    selectedImages.clear();
                    if (imagePath1.length() > 0) {
                        selectedImages.add(imagePath1);
                    }
                    if (imagePath2.length() > 0) {
                        selectedImages.add(imagePath2);
                    }
                    if (imagePath3.length() > 0) {
                        selectedImages.add(imagePath3);
                    }
                }

                try {
                    // All filled slots are sent in slot order, including paths already shown
                    // before this pick.
                    presenter.uploadImages(selectedImages);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Collects the denied permissions for request 25 and shows one toast if any were denied;
     * granting does not reopen the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 25 && grantResults.length > 0) {
            List<String> noPerList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    noPerList.add(permissions[i]);
                }
            }
            if (!noPerList.isEmpty()) {
                AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
            }
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * The index i moves forward only past filled slots, so with slots 1 and 3 filled and two
     * results, slot 1 gets datas[0] and slot 3 gets datas[1]. Extra results are ignored, and with
     * too few results the later slots keep their local paths.
     */
    @Override
    public void upManyLoadImgSuccess(List<UploadImageBean.DataBean> datas) {

        //上传图片 回调
        if (datas != null && datas.size() > 0) {
            int i = 0;
            // Returned URLs replace the local file paths of the filled slots in order, so a later
            // save submits the uploaded addresses.
            if (imagePath1.length() > 0 && i < datas.size()) {
                imagePath1 = datas.get(i++).getAbsoluteUrl();
            }
            if (imagePath2.length() > 0 && i < datas.size()) {
                imagePath2 = datas.get(i++).getAbsoluteUrl();
            }
            if (imagePath3.length() > 0 && i < datas.size()) {
                imagePath3 = datas.get(i++).getAbsoluteUrl();
            }
        }

    }

    @Override
    public void upManyLoadImgFail() {

    }

    /**
     * Shows a confirmation toast and then closes the screen with the slide-out transition.
     */
    @Override
    public void merchantFeedbackSuccess(CodeBean codeBean) {
        AppUtils.showToast("反馈内容成功");

        ActivityUtils.finishWithSlideOut(SuggestionActivity.this);

    }

    @Override
    public void merchantFeedbackFail() {

    }
}
