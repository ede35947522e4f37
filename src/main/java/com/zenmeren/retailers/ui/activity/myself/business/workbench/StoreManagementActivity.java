/*
 * Shows a store's settings, lets the user edit them, and sends them back through
 * StoreManagementPresenter. initData wires the edit watchers, the three-item delivery wheel and
 * two hour-and-minute pickers, then asks the presenter to load; getBusinessInfoSuccess fills the
 * views from the result. The logo goes through permission check, camera or gallery, system crop
 * and upload, and the uploaded URL is kept in logoUrl until save_tv posts every field with
 * updateMerchant. The shared hasEdits flag decides whether back or the back arrow asks before
 * leaving, and capturePath is saved across recreation so the camera result can still be found.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IStoreManagementView;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.CircleImageView;

import app.image.ImageLoader;
import app.presenter.StoreManagementPresenter;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.FilePathUtils;
import app.util.FileUtils;
import app.util.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺管理
 */
public class StoreManagementActivity extends BaseMvpActivity<IStoreManagementView, StoreManagementPresenter> implements IStoreManagementView {
    /**
     * Runtime permissions checked before the logo picker opens; all three must be granted or the
     * touxiang_rl tap only requests them, with request code 21.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.userinfo_touxiang)
    public CircleImageView userinfo_touxiang;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.choose_starttime)
    public TextView choose_starttime;
    @BindView(R.id.choose_endtime)
    public TextView choose_endtime;
    @BindView(R.id.miaoshu_tv)
    public TextView miaoshu_tv;
    @BindView(R.id.autoBusinessStatus_check)
    public CheckBox autoBusinessStatus_check;
    @BindView(R.id.deliveryStatus_check)
    public CheckBox deliveryStatus_check;
    @BindView(R.id.choose_addresstype)
    public TextView choose_addresstype;
    @BindView(R.id.sure_tv)
    public TextView sure_tv;
    @BindView(R.id.choose_type_ll)
    public RelativeLayout choose_type_ll;
    @BindView(R.id.wheelview)
    public WheelView wheelView;
    @BindView(R.id.choosepeisong_rl)
    public RelativeLayout choosepeisong_rl;
    @BindView(R.id.end_ll)
    public LinearLayout end_ll;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.notice_rl)
    public RelativeLayout notice_rl;
    @BindView(R.id.save_tv)
    public TextView save_tv;
    @BindView(R.id.start_ll)
    public LinearLayout start_ll;
    @BindView(R.id.touxiang_rl)
    public RelativeLayout touxiang_rl;


    /**
     * capturePath is the file the camera writes to; logoUrl stays null until upLoadImgSuccess
     * stores the uploaded image's absolute URL, and save_tv sends whatever it holds.
     */
    public String capturePath, logoUrl;
    /**
     * Zero-based position in deliveryTypes; the server value is this plus one, so 0, 1, 2 map to
     * 1, 2, 3.
     */
    public int deliveryTypeIndex = 0;
    /**
     * Filled in initData with exactly three labels; the order must match the server's deliveryType
     * codes 1 to 3.
     */
    public List<String> deliveryTypes = new ArrayList<String>();
    /**
     * Built once in initData and reused; each one writes its picked time as text into
     * choose_starttime or choose_endtime.
     */
    public TimePickerView startTimePicker, endTimePicker;
    /**
     * Output file of the current crop; startCrop deletes the previous one before creating a new
     * timestamped file, and the crop result (request 19) reads it back.
     */
    public File avatarFile;
    /**
     * Set by any tap on the views bound in onclick other than the back arrow, by typing in the
     * phone field and by toggling a switch. When true, back and the back arrow ask before leaving.
     */
    public boolean hasEdits = false;//是否编辑过

    @Override
    public int getLayout() {
        return R.layout.activity_storemanagement;
    }

    @Override
    public void initView() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Only dismisses a dialog that exists and is showing, so repeated calls do nothing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void getBusinessInfoSuccess(BusinessBean.DataBean bean) {
        // A null bean leaves every view untouched.
        if (bean != null) {
            ImageLoader.loadImage(this, bean.getLogoImgUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, userinfo_touxiang);
            // Appending "" turns each value into a String; a null field becomes the text "null".
            name_tv.setText(bean.getName() + "");
            // setText on phone_et fires the TextWatcher and setChecked can fire the check
            // listener, both of which set hasEdits; the value is saved here so that loading data
            // does not count as a user edit.
            boolean edited = hasEdits;
            phone_et.setText(bean.getContactsPhoneNumber() + "");
            choose_starttime.setText(bean.getStartBusinessHours() + "");
            choose_endtime.setText(bean.getEndBusinessHours() + "");
            if (bean.getAnnouncement() != null && bean.getAnnouncement().length() > 0) {
                miaoshu_tv.setText(bean.getAnnouncement() + "");
            } else {
                miaoshu_tv.setHint("请输入店铺公告");
            }
            if (bean.getAutoBusinessStatus() == 1) {
                autoBusinessStatus_check.setChecked(true);
            } else {
                autoBusinessStatus_check.setChecked(false);
            }
            if (bean.getDeliveryStatus() == 1) {
                deliveryStatus_check.setChecked(true);
            } else {
                deliveryStatus_check.setChecked(false);
            }
            // Restores the flag saved above, after every programmatic change that could have
            // raised it.
            hasEdits = edited;
            // Expects deliveryType between 1 and 3; it is shifted to a zero-based index for the
            // label, deliveryTypeIndex and the wheel, for example 3 gives index 2, "同城配送". A value
            // outside that range makes get throw IndexOutOfBoundsException.
            choose_addresstype.setText("" + deliveryTypes.get(bean.getDeliveryType() - 1));
            deliveryTypeIndex = bean.getDeliveryType() - 1;
            wheelView.setCurrentItem(bean.getDeliveryType() - 1);
            // Switches the label from hint colour to normal text colour, the same colour sure_tv
            // applies after a manual choice.
            choose_addresstype.setTextColor(Color.parseColor("#ff333333"));
        }
    }

    @Override
    public void getBusinessInfoFail() {

    }

    @Override
    public void getupdateMerchantSuccess(CodeBean bean) {
        // On success the screen closes at once, so hasEdits is never checked after a save.
        AppUtils.showToast("修改成功");
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void getupdateMerchantFail() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("店铺管理");
        // Any change to the phone text marks the screen as edited, including text set by code;
        // getBusinessInfoSuccess works around that.
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasEdits = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // One shared listener for both switches; any toggle counts as an edit.
        CompoundButton.OnCheckedChangeListener checkWatcher = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasEdits = true;
            }
        };
        autoBusinessStatus_check.setOnCheckedChangeListener(checkWatcher);
        deliveryStatus_check.setOnCheckedChangeListener(checkWatcher);
        // Non-cyclic, so the three options do not wrap around.
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(2.5f);
        // Index order here is the delivery code minus one, which save_tv and
        // getBusinessInfoSuccess both rely on.
        deliveryTypes.add("1km");
        deliveryTypes.add("5km");
        deliveryTypes.add("同城配送");
        wheelView.setAdapter(new ArrayWheelAdapter<>(deliveryTypes));
        //设置选择监听
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LogUtils.log("onItemSelected===" + index);
                deliveryTypeIndex = index;
                choose_addresstype.setText(deliveryTypes.get(deliveryTypeIndex) + "");
            }
        });
        // selectedDate is now, so both pickers open at the current time; Calendar months are
        // zero-based, so 0 is January and 11 is December, giving a range from 1000-01-01 to
        // 3000-12-31.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1000, 0, 1);
        endDate.set(3000, 11, 31);

        TimePickerBuilder startPickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                choose_starttime.setText(AppUtils.formatHourMinute(date) + "");
            }
        });
        // The flags follow the picker's order year, month, day, hour, minute, second, so only hour
        // and minute wheels are shown.
        startPickerBuilder.setType(new boolean[]{false, false, false, true, true, false});

        startPickerBuilder.setCancelText("取消");
        startPickerBuilder.setSubmitText("确定");
        startPickerBuilder.setTitleSize(16);
        startPickerBuilder.setTitleText("营业开始时间");
        // With outside taps disabled, the picker closes only through its cancel or confirm
        // buttons.
        startPickerBuilder.setOutSideCancelable(false);
        startPickerBuilder.isCyclic(false);
        startPickerBuilder.setTitleColor(Color.parseColor("#262626"));
        startPickerBuilder.setSubmitColor(Color.parseColor("#007AFF"));
        startPickerBuilder.setCancelColor(Color.parseColor("#666666"));
        startPickerBuilder.setTitleBgColor(Color.parseColor("#FFFFFF"));
        startPickerBuilder.setBgColor(Color.parseColor("#FFFFFF"));
        startPickerBuilder.setDividerColor(Color.parseColor("#E5E5E5"));
        startPickerBuilder.setTextColorCenter(Color.parseColor("#B7781B"));
        startPickerBuilder.setTextColorOut(Color.parseColor("#999999"));
        startPickerBuilder.setItemVisibleCount(7);
        startPickerBuilder.setLineSpacingMultiplier(2.5f);
        startPickerBuilder.setDate(selectedDate);
        startPickerBuilder.setRangDate(startDate, endDate);
        // Labels are given for all six fields, though only the hour and minute wheels are visible.
        startPickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        startPickerBuilder.isCenterLabel(false);
        startPickerBuilder.isDialog(false);
        startTimePicker = startPickerBuilder.build();

        TimePickerBuilder endPickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                choose_endtime.setText(AppUtils.formatHourMinute(date) + "");
            }
        });
        // Same hour-and-minute layout and styling as the start picker; only the title and the
        // target TextView differ.
        endPickerBuilder.setType(new boolean[]{false, false, false, true, true, false});
        endPickerBuilder.setCancelText("取消");
        endPickerBuilder.setSubmitText("确定");
        endPickerBuilder.setTitleSize(16);
        endPickerBuilder.setTitleText("营业结束时间");
        endPickerBuilder.setOutSideCancelable(false);
        endPickerBuilder.isCyclic(false);
        endPickerBuilder.setTitleColor(Color.parseColor("#262626"));
        endPickerBuilder.setSubmitColor(Color.parseColor("#007AFF"));
        endPickerBuilder.setCancelColor(Color.parseColor("#666666"));
        endPickerBuilder.setTitleBgColor(Color.parseColor("#FFFFFF"));
        endPickerBuilder.setBgColor(Color.parseColor("#FFFFFF"));
        endPickerBuilder.setDividerColor(Color.parseColor("#E5E5E5"));
        endPickerBuilder.setTextColorCenter(Color.parseColor("#B7781B"));
        endPickerBuilder.setTextColorOut(Color.parseColor("#999999"));
        endPickerBuilder.setItemVisibleCount(7);
        endPickerBuilder.setLineSpacingMultiplier(2.5f);
        endPickerBuilder.setDate(selectedDate);
        endPickerBuilder.setRangDate(startDate, endDate);
        endPickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        endPickerBuilder.isCenterLabel(false);
        endPickerBuilder.isDialog(false);
        endTimePicker = endPickerBuilder.build();

        // Loads after the views and watchers are set up, so getBusinessInfoSuccess finds the
        // adapter and listeners ready.
        presenter.loadBusinessInfo();
    }

    /**
     * 打开相机
     */
    public final void openCamera() {

        // A timestamped name gives each capture its own file; the path is kept in a field because
        // the result arrives later in onActivityResult with request code 17.
        capturePath = FileUtils.getPicDirectory() + System.currentTimeMillis() + ".jpg";// 照片保存路径
        File file = new File(capturePath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }

        // Request code 17 routes the result to the camera branch of onActivityResult, which then
        // starts the crop.
        startActivityForResult(intent, 17);
    }

    public final void openGallery() {

        Intent goGallery = new Intent(Intent.ACTION_PICK);
        goGallery.setType("image/*");
        // Request code 18 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(goGallery, 18);
    }

    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when there is a focused view with a window token; otherwise the
        // call would have no window to act on.
        if (inputManager.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera is in front, and without this the camera
        // branch in onActivityResult would build a File from a null path.
        outState.putString("capturePath", capturePath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path written in onSaveInstanceState.
        capturePath = savedInstanceState.getString("capturePath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the announcement editor started from notice_rl; the text is taken only when that
        // screen returns result code 888.
        if (resultCode == 888 && requestCode == 123) {
            if (data != null) {
                miaoshu_tv.setText("" + data.getStringExtra("miaoshu"));
            }
        }
        // Camera branch: if no file was written, for example because the capture was abandoned, it
        // stops here; otherwise the file is wrapped in a Uri the same way openCamera did and
        // passed to the crop.
        if (17 == requestCode && resultCode == RESULT_OK) {
            File imgFile = new File(capturePath);
            if (!imgFile.exists()) {
                return;
            }
            Uri imgUri;
            String authority = getPackageName() + ".fileprovider";
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imgFile);
            } else {
                imgUri = Uri.fromFile(imgFile);
            }
            startCrop(imgUri);
        } else if (18 == requestCode && resultCode == RESULT_OK) {
            // Gallery branch: the picked content Uri is resolved to a file path, parsed back into
            // a Uri and, on Android N and later, re-wrapped as a FileProvider Uri before cropping.
            Uri uri = Uri.parse(FilePathUtils.getFilePathFromUri(this, data.getData()));
            Uri uri2;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri2 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(uri.getPath()));
            } else {
                uri2 = uri;
            }
            startCrop(uri2);
        } else if (19 == requestCode) {
            FileUtils.deleteFile(capturePath);
            if (avatarFile != null && avatarFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getPath());
                if (bitmap == null) {
                    return;
                }
                // The upload result arrives in upLoadImgSuccess, which sets logoUrl; the preview
                // below is shown straight away without waiting for it.
                presenter.uploadImage(avatarFile);
                int pxAvatar = DisplayUtils.toPx(this, 80.0f);
                // Passes half of the value from DisplayUtils.toPx(this, 80.0f) to compressBitmap;
                // for example, if that returns 240, the argument is 120.
                Bitmap output = FileUtils.compressBitmap(bitmap, pxAvatar / 2);
                userinfo_touxiang.setImageBitmap(output);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, even when isFastClick(1500) returns true and nothing
        // happens; if it returns false, an edited screen asks for confirmation and an unedited one
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isFastClick(1500)) {
                if (hasEdits) {
                    showExitDialog();
                } else {
                    ActivityUtils.finishWithSlideOut(this);
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({
            R.id.goback_iv, R.id.sure_tv, R.id.cancle_tv, R.id.start_ll, R.id.end_ll, R.id.notice_rl,
            R.id.choose_type_ll, R.id.choosepeisong_rl, R.id.save_tv, R.id.touxiang_rl
    })
    public void onclick(View view) {
        // Set before the switch, so every listed tap except the back arrow counts as an edit.
        if (view.getId() != R.id.goback_iv) {
            hasEdits = true;
        }
        switch (view.getId()) {
            case R.id.goback_iv:
                // Same rule as onKeyDown with a shorter isFastClick window; the tap counts as a
                // check only when there are edits.
                if (hasEdits) {
                    if (!isFastClick(500)) {
                        showExitDialog();
                    }
                } else {
                    ActivityUtils.finishWithSlideOut(this);
                }
                break;
            case R.id.cancle_tv:
                if (!isFastClick(1000)) {
                    // Slides the delivery panel down by its own height (Y from 0 to 1) and hides
                    // it and the dimming background in the same step.
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                    animation.setDuration(250);
                    choose_type_ll.startAnimation(animation);
                    choose_type_ll.setVisibility(View.GONE);
                    back_bg.setVisibility(View.GONE);
                }
                break;
            case R.id.start_ll:
                if (!isFastClick(500)) {
                    // The keyboard is hidden first so it does not cover the picker.
                    hideKeyboard();
                    startTimePicker.show();
                }
                break;
            case R.id.choosepeisong_rl:
                if (!isFastClick(500)) {
                    hideKeyboard();
                    // Opposite of the closing animation: the panel starts one height below (Y from
                    // 1 to 0) and slides up into view, with back_bg shown behind it.
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                    animation.setDuration(250);
                    choose_type_ll.startAnimation(animation);
                    choose_type_ll.setVisibility(View.VISIBLE);
                    back_bg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sure_tv:
                if (!isFastClick(500)) {
                    LogUtils.log("choose_index===" + deliveryTypeIndex);
                    // deliveryTypeIndex and the label were already updated by the wheel listener;
                    // confirming only sets the text colour and closes the panel.
                    choose_addresstype.setTextColor(Color.parseColor("#ff333333"));
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                    animation.setDuration(250);
                    choose_type_ll.startAnimation(animation);
                    choose_type_ll.setVisibility(View.GONE);
                    back_bg.setVisibility(View.GONE);
                }
                break;
            case R.id.end_ll:
                if (!isFastClick(500)) {
                    hideKeyboard();
                    endTimePicker.show();
                }
                break;
            case R.id.touxiang_rl:
                if (!isFastClick(500)) {
                    // If a permission is missing, it requests them and returns, so the picker
                    // opens only on a later tap made after they are granted.
                    if (!PermissionUtil.hasPermissions(this, permissions)) {
                        PermissionUtil.requestPermissions(this, 21, permissions);
                        return;
                    }
                    showAvatarDialog();
                }
                break;
            case R.id.notice_rl:
                if (!isFastClick(500)) {
                    // Sends the current announcement and type "1" to the editor; the edited text
                    // comes back through onActivityResult with request code 123.
                    Intent intent = new Intent(StoreManagementActivity.this, ProductDescriptionActivity.class);
                    intent.putExtra("miaoshu", miaoshu_tv.getText().toString().trim());
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, 123);
                    // Plays the slide-in transition for the opened screen.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            case R.id.save_tv:
                if (!isFastClick(500)) {
                    HashMap<String, String> params = new HashMap<>();
                    // logoUrl is still null unless an upload succeeded since the screen opened.
                    params.put("logoImgUrl", logoUrl);
                    params.put("contactsPhoneNumber", phone_et.getText().toString().trim());
                    // The times are sent as the text the views show, either as loaded from the
                    // server or as formatted by the pickers.
                    params.put("startBusinessHours", choose_starttime.getText().toString().trim());
                    params.put("endBusinessHours", choose_endtime.getText().toString().trim());
                    params.put("announcement", miaoshu_tv.getText().toString().trim());
                    if (autoBusinessStatus_check.isChecked()) {
                        params.put("autoBusinessStatus", "1");
                    } else {
                        params.put("autoBusinessStatus", "0");
                    }
                    if (deliveryStatus_check.isChecked()) {
                        params.put("deliveryStatus", "1");
                    } else {
                        params.put("deliveryStatus", "0");
                    }
                    // Converts the zero-based index back to the server code, for example index 1
                    // ("5km") is sent as "2".
                    params.put("deliveryType", (deliveryTypeIndex + 1) + "");//商户配送类型：1表示1km，2表示5km，3表示同城配送
                    presenter.updateMerchant(params);
                }
                break;
        }
    }

    public final void showExitDialog() {
        // Builds a confirmation popup each time it is called; back_bg dims the screen while it
        // shows and is hidden again by the dismiss listener.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.confirm_popview, null);
        final TextView title_tv = (TextView) dialogView.findViewById(R.id.title_tv);
        final TextView content_tv = (TextView) dialogView.findViewById(R.id.content_tv);
        final TextView sure_tv = (TextView) dialogView.findViewById(R.id.sure_tv);
        final TextView cancle_tv = (TextView) dialogView.findViewById(R.id.cancle_tv);
        title_tv.setText("温馨提示");
        content_tv.setText("您的信息尚未保存，确定退出吗？");
        sure_tv.setText("确认");
        cancle_tv.setText("取消");
        content_tv.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = AppUtils.createPopupWindow(dialogView);
        // Non-focusable and not closable by outside taps, so it closes only through its own
        // buttons.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            // Anchored at the centre of the view with id popmain.
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        cancle_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        sure_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Confirming leaves without saving; the popup is dismissed first so the dismiss
                // listener can hide back_bg.
                ActivityUtils.finishWithSlideOut(StoreManagementActivity.this);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 封装的PopupWindow选择头像
     */
    public final void showAvatarDialog() {
        /*
         * 设置PopupWindow窗体
         */
        View view = LayoutInflater.from(this).inflate(R.layout.choosetouxiang_pop, null);
        //拍照
        TextView photograph_tv = (TextView)view.findViewById(R.id.photograph_tv);
        //相册
        TextView album_tv = (TextView) view.findViewById(R.id.album_tv);
        //取消
        TextView cancel_tv = (TextView)view.findViewById(R.id.cancel_tv);

        // Shows a bottom popup with camera, album and cancel; back_bg dims the screen until the
        // dismiss listener hides it.
        final PopupWindow popupWindow = AppUtils.createPopupWindow(view);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
        }
        photograph_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // openCamera uses capturePath and request code 17; the album option below uses
                // request code 18. Both results end in startCrop.
                openCamera();
                popupWindow.dismiss();
            }
        });
        cancel_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        album_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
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

    /**
     * 头像上传成功，保存图片地址
     *
     * @param bean
     */
    @Override
    public void upLoadImgSuccess(List<UploadImageBean.DataBean> bean) {
        // Only the first returned item is used; an empty or null list leaves logoUrl as it was.
        if (bean != null && bean.size() > 0) {
            logoUrl = bean.get(0).getAbsoluteUrl();
        }
    }

    @Override
    public void upLoadImgFail() {

    }

    @Override
    public StoreManagementPresenter createPresenter() {
        return new StoreManagementPresenter();
    }

    /**
     * 调用系统裁剪功能
     */
    public void startCrop(Uri imageUri) {

        // A null Uri stops the flow with a toast and no crop is started.
        if (imageUri == null) {
            AppUtils.showToast("获取图片失败");
            return;
        }

        // Uses the system crop action and grants it read and write access to the source Uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");

        //裁剪比例与输出尺寸
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);

        // With return-data false, the crop writes its result to the EXTRA_OUTPUT file instead of
        // sending a bitmap back in the intent.
        intent.putExtra("return-data", false);

        // Removes the previous crop output so only the latest one stays on disk.
        if (avatarFile != null) {
            FileUtils.deleteFile(avatarFile.getPath());
        }
        avatarFile = new File(FileUtils.getPicDirectory(), System.currentTimeMillis() + ".jpg");

        // If the picture directory does not exist it is created, and the File is built again with
        // a new timestamp.
        if (!avatarFile.getParentFile().exists()) {
            avatarFile.getParentFile().mkdirs();
            avatarFile = new File(FileUtils.getPicDirectory(), System.currentTimeMillis() + ".jpg");
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));

        // Request code 19 sends the result to the crop branch of onActivityResult, which decodes
        // avatarFile, uploads it and shows the preview.
        startActivityForResult(intent, 19);
    }
}
