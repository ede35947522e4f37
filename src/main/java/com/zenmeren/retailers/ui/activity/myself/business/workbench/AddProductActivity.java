/*
 * Lets a merchant add a new product or edit an existing one; edit mode applies when an "id" extra
 * is present and non-empty. The form collects photos, name, category, in-store group, description,
 * price, stock, the auto-replenish flag and the service flags, then passes a MerchantItemBeans to
 * the presenter to add or update. Photos come from the camera, the image selector or other
 * screens: picked or captured files are uploaded by the presenter and return as URLs through
 * upLoadImgSuccess or upManyLoadImgSuccess, while result code 666 delivers a URL directly.
 * photoUrls is the one list read by the adapter, the large preview and the save step;
 * selectedPhotoIndex points into it, and photoMode decides whether the next image replaces the
 * selected photo or is appended. hasChanges and the visibility of the back_bg overlay decide
 * whether leaving asks for confirmation.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IAddProductView;
import com.zenmeren.retailers.ui.adapter.AddProPhotoAdapter;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantItemBeans;
import com.zenmeren.retailers.ui.bean.MerchantitemBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import app.event.CodeMessage;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.AddProductPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加商品
 */
public class AddProductActivity extends BaseMvpActivity<IAddProductView, AddProductPresenter> implements IAddProductView {
    @BindView(R.id.add_iv)
    public ImageView add_iv;//添加商品图片
    @BindView(R.id.delete_photo)
    public ImageView delete_photo;//删除图片
    @BindView(R.id.toqian_tv)
    public TextView toqian_tv;//前移
    @BindView(R.id.houtui_tv)
    public TextView houtui_tv;//后移
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;//返回
    @BindView(R.id.save_tv)
    public TextView save_tv; //保存已编辑
    @BindView(R.id.add_ll)
    public LinearLayout add_ll;//包含添加按钮和图片选中的布局
    @BindView(R.id.miaoshu_rl)
    public RelativeLayout miaoshu_rl;//商品描述
    @BindView(R.id.category_rl)
    public RelativeLayout category_rl;//商品分类
    @BindView(R.id.newgroup_rl)
    public RelativeLayout newgroup_rl;//新建分组
    @BindView(R.id.peisong_ll)
    public LinearLayout peisong_ll;// 配送
    @BindView(R.id.daodian_ll)
    public LinearLayout daodian_ll;//到店
    @BindView(R.id.peisong_checkbox)
    public CheckBox peisong_checkbox;//配送
    @BindView(R.id.nopeisong_checkbox)
    public CheckBox nopeisong_checkbox;//未开通配送时显示
    @BindView(R.id.daodian_checkbox)
    public CheckBox daodian_checkbox;//到店
    @BindView(R.id.fenlei_tv)
    public TextView fenlei_tv;//商品分类
    @BindView(R.id.group_name_tv)
    public TextView group_name_tv;//店内分组
    @BindView(R.id.miaoshu_tv)
    public TextView miaoshu_tv;//商品描述
    @BindView(R.id.title)
    public TextView title;//标题
    @BindView(R.id.show_iv)
    public AspectRatioImageView show_iv;//展示的大图
    @BindView(R.id.price_et)
    public EditText price_et;//商品价格
    @BindView(R.id.photo_recycleview)
    public RecyclerView photo_recycleview;//图片列表
    @BindView(R.id.storename_et)
    public EditText storename_et;//商品名称
    @BindView(R.id.edit_iv)
    public ImageView edit_iv;//编辑图片
    @BindView(R.id.count_et)
    public EditText count_et;//库存
    @BindView(R.id.delete_view)
    public View delete_view;//减少
    @BindView(R.id.add_view)
    public View add_view;//增加
    @BindView(R.id.no_photo_ll)
    public LinearLayout no_photo_ll;//没有图片时候显示的添加按钮
    @BindView(R.id.buhuo_ck)
    public CheckBox buhuo_ck;//是否允许自动补货
    /**
     * Besides dimming the screen, its visibility works as a flag: while it is VISIBLE a popup is
     * open, so the back paths skip opening another exit dialog.
     */
    @BindView(R.id.back_bg)
    public View back_bg;//弹窗背景

    /**
     * Created in initData and replaced by a new instance in getmerchantitemInfoSuccess when the
     * loaded product has pictures; callers null-check it before updating the selection.
     */
    public AddProPhotoAdapter photoAdapter;

    /**
     * Sent as the product's group list on save. Picking a group replaces its contents with that
     * single id. In edit mode the field is reassigned to the list object returned by the server.
     */
    public List<String> groupList = new ArrayList<>();//店内分组id

    /**
     * Ordered photo URLs; index 0 is shown first in the large preview. The add button is hidden at
     * five entries, and the multi-select picker is limited to five minus the current count.
     */
    public List<String> photoUrls = new ArrayList<>();//展示商品图片
    /**
     * Lower bound used when the stock minus button decrements the count.
     */
    public int minCount = 0;
    /**
     * Read when an upload or a 666 result arrives, so it must be set before requestPhotoChoice is
     * called.
     */
    public int photoMode;//0 替换当前图片 1 添加图片
    /**
     * Position in photoUrls of the photo shown large and highlighted in the grid. It is the target
     * of replace, move and delete.
     */
    public int selectedPhotoIndex = 0;
    /**
     * Third-level category id sent on save; set by the category search result or from the loaded
     * product.
     */
    public String categoryId;
    /**
     * Paths returned by the image selector under "outputList", kept so they can be passed to the
     * presenter for a batch upload.
     */
    public ArrayList<String> outputPhotoList;

    /**
     * Checked before the photo source popup opens. The storage permissions are included, so the
     * album path can also be reached from that popup.
     */
    public String[] cameraPermissions = {//相机权限
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Saved in onSaveInstanceState and restored in onRestoreInstanceState, so the camera result
     * can still find its file if the screen was recreated while the camera app was open.
     */
    public String capturePath;//拍照存储路径
    /**
     * Checked again when the album option is chosen; if any is missing they are requested with
     * code 25 and the selector does not open.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Group name and id passed in by the caller; when both are present they preselect the in-store
     * group.
     */
    public String initCategoryName;
    public String initCategoryId;
    /**
     * Non-empty means edit mode: the product is loaded, the stock controls are disabled, and save
     * calls update instead of add.
     */
    public String productId;//商品id
    /**
     * Set to true at the end of almost every handled click, and reset to false only when the form
     * is cleared after a successful add. When true, back and the back arrow ask before leaving.
     */
    public boolean hasChanges = false;//是否有更改

    @Override
    public int getLayout() {
        return R.layout.activity_addproduct;
    }

    @Override
    public AddProductPresenter createPresenter() {
        return new AddProductPresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These three extras are optional. A null category name or id skips the preselection; a
        // null or empty id means a new product.
        initCategoryName = getIntent().getStringExtra("thirdCategoryName");
        initCategoryId = getIntent().getStringExtra("thirdCategoryId");
        productId = getIntent().getStringExtra("id");
        if (initCategoryName != null && initCategoryId != null) {
            group_name_tv.setText("" + initCategoryName);//选中的分组
            group_name_tv.setTextColor(Color.parseColor("#333333"));
            // The list is cleared first, so the size check below is false and the preselected id
            // becomes the only entry.
            groupList.clear();
            if (groupList.size() > 0) {
                groupList.set(0, initCategoryId);
            } else {
                groupList.add(initCategoryId);
            }
        }
        // Five columns at start. Later code sets the span to the current photo count each time the
        // list changes.
        GridLayoutManager managerthree = new GridLayoutManager(AddProductActivity.this, 5);
        photo_recycleview.setLayoutManager(managerthree);
        // Tapping a thumbnail makes it the selected photo and loads its URL into the large
        // preview, so later replace, move and delete actions act on it.
        photoAdapter = new AddProPhotoAdapter(AddProductActivity.this, photoUrls, new AddProPhotoAdapter.OnClickCallBack() {
            @Override
            public void Onclick(int v) {
                selectedPhotoIndex = v;
                ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(v), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
            }
        });
        photo_recycleview.setAdapter(photoAdapter);
        if (photoUrls.size() > 0) {
            ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(0), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
        }
        // Shapes price input on each change. Calling setText from inside onTextChanged runs this
        // watcher again with the new text, so each rule sees the already corrected value.
        price_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals: for "12.345" the dot is at 2 and 6-1-2=3 digits
                // follow it, so the text is cut to indexOf+3, which gives "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        price_et.setText(s);
                        price_et.setSelection(s.length());
                    }
                    InputFilter[] numFilter = {new InputFilter.LengthFilter(8)};
                    price_et.setFilters(numFilter);
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    price_et.setText(s);
                    price_et.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "05" is reduced to "0", while
                // "0.5" passes.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        price_et.setText(s.subSequence(0, 1));
                        price_et.setSelection(1);
                        return;
                    }
                }
                // Without a dot, the integer part is limited to five digits: typing a sixth digit
                // into "12345" gives "123456", which is cut back to "12345" with a length filter
                // of 5. Otherwise the limit goes back to 8 characters so a decimal part still
                // fits.
                if (s.toString().length() == 6 && !s.toString().contains(".")) {
                    InputFilter[] numFilter = {new InputFilter.LengthFilter(5)};
                    price_et.setFilters(numFilter);
                    price_et.setText(s.subSequence(0, 5));
                    price_et.setSelection(price_et.getText().toString().length());
                } else {
                    InputFilter[] numFilter = {new InputFilter.LengthFilter(8)};
                    price_et.setFilters(numFilter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Edit mode locks the stock field and its plus and minus buttons; the presenter is asked
        // for the product, and the result arrives in getmerchantitemInfoSuccess.
        if (productId != null && productId.length() > 0) {//编辑商品   根据商品id 获取商品信息
            title.setText("编辑商品");
            presenter.loadMerchantItemInfo(productId);
            count_et.setEnabled(false);
            delete_view.setClickable(false);
            add_view.setClickable(false);
        } else {//添加商品
            title.setText("添加商品");
            count_et.setClickable(true);
            delete_view.setClickable(true);
            add_view.setClickable(true);
        }
        // Runs in both modes; the answer in getBusinessInfoSuccess decides whether delivery can be
        // selected.
        presenter.loadBusinessInfo();

    }

    /**
     * Single click handler. After the switch, hasChanges is set to true. Only the stock minus case
     * at 1 returns early and skips this; the validation failures in save break out and still mark
     * the form as changed.
     */
    @OnClick({R.id.add_iv, R.id.save_tv, R.id.buhuo_ck,
            R.id.miaoshu_rl, R.id.category_rl, R.id.newgroup_rl,
            R.id.delete_photo, R.id.edit_iv, R.id.daodian_ll,
            R.id.peisong_ll, R.id.delete_view, R.id.add_view,
            R.id.houtui_tv, R.id.toqian_tv, R.id.no_photo_ll, R.id.goback_iv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.no_photo_ll:
                // The empty-state button always appends and resets the grid to five columns before
                // asking for a photo source.
                photoMode = 1;
                GridLayoutManager managerthree = new GridLayoutManager(AddProductActivity.this, 5);
                photo_recycleview.setLayoutManager(managerthree);
                requestPhotoChoice();
                break;
            case R.id.goback_iv://返回
                // Clicks within 1500 ms of the previous one are ignored. With unsaved changes, a
                // confirm dialog opens only if no popup overlay is already showing; otherwise the
                // screen closes directly.
                if (!isFastClick(1500L)) {
                    if (hasChanges) {//如果有更改
                        if (back_bg.getVisibility() == View.GONE) {
                            showExitConfirmDialog();//提示信息
                        }
                    } else {
                        ActivityUtils.finishWithSlideOut(AddProductActivity.this);
                    }
                }
                break;
            case R.id.houtui_tv://后移
                // Moves the selected photo one place to the right. The index is incremented to
                // match the destination passed to moveListItem, so the highlight follows the moved
                // photo; at the last index a toast is shown instead.
                if (photoUrls != null && photoUrls.size() > 0) {
                    if (selectedPhotoIndex == photoUrls.size() - 1) {
                        AppUtils.showToast("已经是最后一个啦");
                    } else {
                        AppUtils.moveListItem(photoUrls, selectedPhotoIndex, selectedPhotoIndex + 1);
                        selectedPhotoIndex++;
                        if (photoAdapter != null) {
                            photoAdapter.setSelectedPosition(selectedPhotoIndex);
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.toqian_tv://前移
                // Same as the right move, in the other direction; at index 0 a toast is shown
                // instead.
                if (photoUrls != null && photoUrls.size() > 0) {
                    if (selectedPhotoIndex == 0) {
                        AppUtils.showToast("已经是第一个啦");
                    } else {
                        AppUtils.moveListItem(photoUrls, selectedPhotoIndex, selectedPhotoIndex - 1);
                        selectedPhotoIndex--;
                        if (photoAdapter != null) {
                            photoAdapter.setSelectedPosition(selectedPhotoIndex);
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.delete_view://减
                // At 1 the minus button stops with a toast and returns before hasChanges is set.
                // Otherwise the count drops by one and is clamped to minCount: "3" becomes 2, and
                // "0" becomes -1, which is clamped to 0.
                int lastNum = StringUtils.parseInt(count_et.getText().toString());
                if (lastNum == 1) {
                    AppUtils.showToast("数量不能再减少了");
                    return;
                } else {
                    lastNum = lastNum - 1;
                    if (lastNum < minCount) {
                        lastNum = minCount;
                    }
                    count_et.setText("" + lastNum);
                }
                break;
            case R.id.add_view://加
                // Plus has no upper bound. In edit mode this case is not reached, because the
                // view's click handling is disabled in initData.
                int newNum = StringUtils.parseInt(count_et.getText().toString());
                newNum = newNum + 1;
                count_et.setText("" + newNum);
                break;
            case R.id.daodian_ll://到店
                if (daodian_checkbox.isChecked()) {
                    daodian_checkbox.setChecked(false);
                } else {
                    daodian_checkbox.setChecked(true);
                }
                break;
            case R.id.peisong_ll://配送
                if (peisong_checkbox.isChecked()) {
                    peisong_checkbox.setChecked(false);
                } else {
                    peisong_checkbox.setChecked(true);
                }
                break;
            // Removes the selected photo and goes back to index 0. If photos remain, the first one
            // is shown and the grid span becomes the remaining count; if none remain, the
            // empty-state layout replaces the photo strip. The add button is shown again because
            // the count is now below five.
            case R.id.delete_photo://删除商品图片
                if (!isFastClick(200L)) {
                    if (photoUrls != null && photoUrls.size() > 0) {
                        photoUrls.remove(selectedPhotoIndex);
                        selectedPhotoIndex = 0;
                        if (photoUrls != null && photoUrls.size() > 0) {
                            ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(0), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
                            GridLayoutManager manager = new GridLayoutManager(AddProductActivity.this, photoUrls.size());
                            photo_recycleview.setLayoutManager(manager);
                            if (photoAdapter != null) {
                                photoAdapter.setSelectedPosition(selectedPhotoIndex);
                                photoAdapter.notifyDataSetChanged();
                            }
                        }
                        add_iv.setVisibility(View.VISIBLE);
                        if (photoUrls.size() == 0) {
                            no_photo_ll.setVisibility(View.VISIBLE);
                            add_ll.setVisibility(View.GONE);
                            if (photoAdapter != null) {
                                photoAdapter.setSelectedPosition(selectedPhotoIndex);
                                photoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            case R.id.edit_iv://编辑商品图片
                // Mode 0 makes the next image replace the selected photo instead of being
                // appended.
                if (!isFastClick(1500L)) {
                    photoMode = 0;
                    requestPhotoChoice();
                }

                break;
            case R.id.add_iv://添加商品图片
                if (!isFastClick(1500L)) {
                    photoMode = 1;
                    requestPhotoChoice();
                }
                break;
            case R.id.category_rl://商品分类
                // The category search result comes back with result code 444 and is handled in
                // onActivityResult.
                Intent intent = new Intent(AddProductActivity.this, CategorySearchActivity.class);
                startActivityForResult(intent, 125);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.newgroup_rl://店内分组新建
                if (!isFastClick(1500L)) {
                    // Returns result code 999 with "groupname" and "groupid", which replace the
                    // current group selection.
                    Intent intent2 = new Intent(AddProductActivity.this, NewGroupActivity.class);
                    startActivityForResult(intent2, 124);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            case R.id.miaoshu_rl://商品描述
                // The current text, which may be the "请输入" placeholder, is passed in; the edited
                // text returns with result code 888.
                Intent intent4 = new Intent(AddProductActivity.this, ProductDescriptionActivity.class);
                intent4.putExtra("miaoshu", miaoshu_tv.getText().toString().trim());
                startActivityForResult(intent4, 123);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.buhuo_ck://是否自动补货

                break;
            case R.id.save_tv://点击保存
                // Validation stops at the first failing rule, in this order: photo, title,
                // category, group, price, service. The placeholder text "请选择" in a view means that
                // value was never chosen.
                if (!isFastClick(1500L)) {
                    price_et.clearFocus();
                    storename_et.clearFocus();
                    if (photoUrls.size() == 0) {
                        AppUtils.showToast("请添加商品图片");
                        break;
                    }
                    if (storename_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请输入商品标题");
                        break;
                    }
                    if ("请选择".equals(fenlei_tv.getText().toString().trim())) {
                        AppUtils.showToast("请选择商品分类");
                        break;
                    }
                    if ("请选择".equals(group_name_tv.getText().toString().trim())) {
                        AppUtils.showToast("请选择店内分组");
                        break;
                    }
                    if (price_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请输入商品售价");
                        break;
                    }
                    if (!daodian_checkbox.isChecked() && !peisong_checkbox.isChecked()) {
                        AppUtils.showToast("请选择服务方式");
                        break;
                    }
                    MerchantItemBeans merchantItemBeans = new MerchantItemBeans();
                    merchantItemBeans.setName(storename_et.getText().toString().trim());//商品名称
                    merchantItemBeans.setThirdCategoryId("" + categoryId);//商品分类id
                    // The "请输入" placeholder means no description was entered, so an empty string
                    // is sent instead.
                    if (!"请输入".equals(miaoshu_tv.getText().toString().trim())) {
                        merchantItemBeans.setItemDesc(miaoshu_tv.getText().toString().trim());//商品描述
                    } else {
                        merchantItemBeans.setItemDesc("");//商品描述
                    }
                    // Stock and price are sent as the trimmed text from the fields, not as
                    // numbers.
                    merchantItemBeans.setStok(count_et.getText().toString().trim());//商品库存
                    merchantItemBeans.setGroupList(groupList);//店内分组id列表
                    if (buhuo_ck.isChecked()) {
                        merchantItemBeans.setIsStockReplenished(1);//是否允许自动补货
                    } else {
                        merchantItemBeans.setIsStockReplenished(0);
                    }
                    merchantItemBeans.setPrice(price_et.getText().toString().trim());//商品售价
                    if (daodian_checkbox.isChecked()) {
                        merchantItemBeans.setHaveStoreService(1);//是否有到店服务
                    } else {
                        merchantItemBeans.setHaveStoreService(0);
                    }
                    if (peisong_checkbox.isChecked()) {
                        merchantItemBeans.setHaveDeliveryServices(1);//是否有配送服务
                    } else {
                        merchantItemBeans.setHaveDeliveryServices(0);
                    }
                    // The list object backing the photo grid is passed as the picture list, in
                    // display order.
                    merchantItemBeans.setMainPictureList(photoUrls);
                    // The same bean type serves both operations; only the update carries the
                    // product id.
                    if (productId != null && productId.length() > 0) {//编辑商品
                        merchantItemBeans.setId(productId);
                        presenter.updateMerchantItem(merchantItemBeans);
                    } else {//添加商品
                        presenter.addMerchantItem(merchantItemBeans);
                    }
                }
                break;
        }
        hasChanges = true;
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // The soft keyboard is hidden only when the input method is active and a focused view with
        // a window token exists, so calling this with nothing focused does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The keyboard is hidden first so it does not cover the bottom popup. Without the camera and
     * storage permissions, they are requested with code 21 and no popup opens.
     */
    public void requestPhotoChoice() {
        hideKeyboard();
        if (!PermissionUtil.hasPermissions(AddProductActivity.this, cameraPermissions)) {
            PermissionUtil.requestPermissions(AddProductActivity.this, 21, cameraPermissions);
        } else {
            showPhotoChooserPopup();
        }
    }

    /**
     * Bottom sheet with four choices: camera, album, gallery screen, cancel. The overlay is shown
     * with it and hidden by the dismiss listener, whichever choice closes it.
     */
    public final void showPhotoChooserPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.choose_addphototype_pop, null);
        TextView PhotoographTvv = popupView.findViewById(R.id.photograph_tv);
        TextView albumTv = popupView.findViewById(R.id.album_tv);
        TextView cancelTv = popupView.findViewById(R.id.cancel_tv);
        TextView photokuTv = popupView.findViewById(R.id.photoku_tv);
        final PopupWindow popupWindow = AppUtils.createPopupWindow(popupView);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
        }
        photokuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The gallery screen is started for request code 128; the handler in
                // onActivityResult accepts result code 666 with a "picurl" extra without checking
                // the request code.
                Intent intent = new Intent(AddProductActivity.this, GalleryActivity.class);
                startActivityForResult(intent, 128);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });
        PhotoographTvv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                popupWindow.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageSelector();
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

    public void openImageSelector() {
        if (!PermissionUtil.hasPermissions(AddProductActivity.this, storagePermissions)) {
            PermissionUtil.requestPermissions(AddProductActivity.this, 25, storagePermissions);
        } else {
            Intent intent = new Intent(AddProductActivity.this, ImageSelectorActivity.class);
            // Replace mode selects a single image. Append mode allows the remaining slots: with 2
            // photos, up to 5-2=3 can be picked.
            if (photoMode == 0) {
                intent.putExtra("mode", ImageSelectorActivity.MODE_SINGLE);
                intent.putExtra("picPosition", 4);
            } else {
                intent.putExtra("mode", ImageSelectorActivity.MODE_MULTIPLE);
                intent.putExtra("maxselectnum", 5 - photoUrls.size());
            }
            startActivityForResult(intent, 66);
            overridePendingTransition(R.anim.in_from_bottom, 0);
        }
    }

    public final void takePhoto() {
        // Each capture gets a timestamped file name, so earlier captures are not overwritten.
        capturePath = FileUtils.getPicDirectory() + System.currentTimeMillis() + ".jpg";
        File file = new File(capturePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, 17);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("capturePath", capturePath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        capturePath = savedInstanceState.getString("capturePath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is mostly by result code from the child screens; only the description case
        // (888) also checks the request code. Camera (17) and image selector (66) results are
        // matched on RESULT_OK plus their request code.
        if (resultCode == 888) {
            if (requestCode == 123 && data != null) {
                // An empty or missing description puts the grey placeholder back, which save
                // treats as no description.
                if (data.getStringExtra("miaoshu") != null && data.getStringExtra("miaoshu").length() > 0) {
                    miaoshu_tv.setText("" + data.getStringExtra("miaoshu"));
                    miaoshu_tv.setTextColor(Color.parseColor("#333333"));
                } else {
                    miaoshu_tv.setText("请输入");
                    miaoshu_tv.setTextColor(Color.parseColor("#999999"));
                }
            }
        } else if (resultCode == 999) {//新建分组
            if (data != null) {
                group_name_tv.setText("" + data.getStringExtra("groupname"));//选中的分组
                groupList.clear();
                groupList.add(data.getStringExtra("groupid"));
                group_name_tv.setTextColor(Color.parseColor("#333333"));
            }
        } else if (resultCode == 666) {//添加 商品图片
            if (data != null) {
                // photoMode 0 overwrites the photo at selectedPhotoIndex while it exists. Otherwise
                // the photo is appended; mode 1 then resets the selection to the first photo.
                if (photoMode == 0 && selectedPhotoIndex < photoUrls.size()) {
                    photoUrls.set(selectedPhotoIndex, data.getStringExtra("picurl"));
                } else {
                    photoUrls.add(data.getStringExtra("picurl"));
                }
                no_photo_ll.setVisibility(View.GONE);
                add_ll.setVisibility(View.VISIBLE);
                if (photoAdapter != null) {
                    if (photoMode == 1) {
                        selectedPhotoIndex = 0;
                        GridLayoutManager manager = new GridLayoutManager(AddProductActivity.this, photoUrls.size());
                        photo_recycleview.setLayoutManager(manager);
                    }
                    photoAdapter.setSelectedPosition(selectedPhotoIndex);
                    photoAdapter.notifyDataSetChanged();
                }
                ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(selectedPhotoIndex), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
                updateAddButtonVisibility();//根据图片数量显示添加按钮

                cancelLoadDialog();
            }
        } else if (resultCode == 444) {//商品分类
            if (data != null) {
                // Only the last segment of the category path is shown: for "A>B>C" it shows "C",
                // and a name without ">" is shown whole because lastIndexOf returns -1.
                fenlei_tv.setText("" + data.getStringExtra("CategorySearchname").substring((data.getStringExtra("CategorySearchname").lastIndexOf(">") + 1),
                        data.getStringExtra("CategorySearchname").length()));
                categoryId = data.getStringExtra("CategorySearchid");
                fenlei_tv.setTextColor(Color.parseColor("#333333"));
            }
        } else if (17 == requestCode && resultCode == RESULT_OK) {//拍照
            // If the capture file does not exist, nothing is uploaded. Otherwise the upload result
            // arrives in upLoadImgSuccess and uses the photoMode current at that time.
            File file = new File(capturePath);
            if (!file.exists()) {
                return;
            }
            presenter.uploadImage(file);
        } else if (resultCode == RESULT_OK && requestCode == 66) {//相册选图
            // The selected paths are uploaded together, and the answer comes back in
            // upManyLoadImgSuccess.
            outputPhotoList = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (outputPhotoList != null && outputPhotoList.size() > 0) {
                try {
                    presenter.uploadImages(outputPhotoList);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down every time, even when a fast repeat press is ignored. It
        // follows the same rules as the back arrow: confirm when there are unsaved changes and no
        // popup is open, otherwise close.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isFastClick(1500L)) {
                if (hasChanges) {
                    if (back_bg.getVisibility() == View.GONE) {
                        showExitConfirmDialog();//提示信息
                    }
                } else {
                    ActivityUtils.finishWithSlideOut(AddProductActivity.this);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void upLoadImgSuccess(List<UploadImageBean.DataBean> data) {
        // Only the first returned URL is used. In mode 1 the selection moves to index 0 and the
        // grid span is set to the photo count. For example, with photos [a,b] and mode 1, the new
        // URL c gives [a,b,c], and a stays in the preview.
        if (data != null && data.size() > 0) {
            // After the screen was recreated the photo to replace may be gone; the photo is then
            // added.
            if (photoMode == 0 && selectedPhotoIndex < photoUrls.size()) {
                photoUrls.set(selectedPhotoIndex, data.get(0).getAbsoluteUrl());
            } else {
                photoUrls.add(data.get(0).getAbsoluteUrl());
            }
            no_photo_ll.setVisibility(View.GONE);
            add_ll.setVisibility(View.VISIBLE);
            if (photoAdapter != null) {
                if (photoMode == 1) {
                    selectedPhotoIndex = 0;
                    GridLayoutManager manager = new GridLayoutManager(AddProductActivity.this, photoUrls.size());
                    photo_recycleview.setLayoutManager(manager);
                }
                photoAdapter.setSelectedPosition(selectedPhotoIndex);
                photoAdapter.notifyDataSetChanged();
            }
            ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(selectedPhotoIndex), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
            updateAddButtonVisibility();//根据图片数量显示添加按钮
            cancelLoadDialog();
        }
    }

    @Override
    public void upLoadImgFail() {

    }

    @Override
    public void upManyLoadImgSuccess(List<UploadImageBean.DataBean> data) {
        // Every returned URL is appended in order. The selection and preview go back to the first
        // photo, and the grid span becomes the new photo count.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                photoUrls.add(data.get(i).getAbsoluteUrl());
            }
            no_photo_ll.setVisibility(View.GONE);
            add_ll.setVisibility(View.VISIBLE);
            if (photoAdapter != null) {
                selectedPhotoIndex = 0;
                GridLayoutManager manager = new GridLayoutManager(AddProductActivity.this, photoUrls.size());
                photo_recycleview.setLayoutManager(manager);
                photoAdapter.setSelectedPosition(selectedPhotoIndex);
                photoAdapter.notifyDataSetChanged();
            }
            ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(0), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
            updateAddButtonVisibility();//根据图片数量显示添加按钮
            cancelLoadDialog();
        }
    }

    @Override
    public void upManyLoadImgFail() {

    }

    @Override
    public void MerchantItemSuccess(CodeBean codebean) {
        // In edit mode the screen closes after a toast. A new product instead gets a dialog
        // offering to add another. In both cases an OrderInfo with code 46 is posted on the
        // default EventBus for subscribers.
        if (productId != null && productId.length() > 0)//编辑商品
        {
            AppUtils.showToast("编辑商品成功");
            ActivityUtils.finishWithSlideOut(AddProductActivity.this);
        } else {//提交成功 是否继续添加
            showSubmitSuccessDialog();
        }
        EventBus.getDefault().post(new OrderInfo(46));
    }

    @Override
    public void MerchantItemFail() {

    }

    /**
     * 更新添加按钮的显示状态
     */
    public final void updateAddButtonVisibility() {
        // Five is the photo limit; the multi-select maximum in openImageSelector is derived from
        // the same number.
        if (photoUrls.size() >= 5) {
            add_iv.setVisibility(View.GONE);
        } else {
            add_iv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示退出确认对话框
     */
    public final void showExitConfirmDialog() {
        // Centered dialog that does not close on outside taps. Confirm closes the screen and
        // discards the form; cancel only closes the dialog. The overlay stays visible while the
        // dialog is open, which blocks repeat dialogs from the back paths.
        View popupView = LayoutInflater.from(AddProductActivity.this).inflate(R.layout.confirm_popview, null);
        TextView titleTv = popupView.findViewById(R.id.title_tv);
        TextView contentTv = popupView.findViewById(R.id.content_tv);
        TextView sureTv = popupView.findViewById(R.id.sure_tv);
        TextView cancleTv = popupView.findViewById(R.id.cancle_tv);
        titleTv.setText("温馨提示");
        contentTv.setText("您的信息尚未保存，确定退出吗？");
        sureTv.setText("确认");
        cancleTv.setText("取消");
        contentTv.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = AppUtils.createPopupWindow(popupView);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ActivityUtils.finishWithSlideOut(AddProductActivity.this);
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
     * 弹出 是否继续添加商品
     */
    public final void showSubmitSuccessDialog() {
        // Shown after a successful add. Cancel opens the product management screen on tab index 2
        // and closes this one; continue resets the form for another product.
        View popupView = LayoutInflater.from(AddProductActivity.this).inflate(R.layout.confirm_popview, null);
        TextView titleTv = popupView.findViewById(R.id.title_tv);
        TextView contentTv = popupView.findViewById(R.id.content_tv);
        TextView sureTv = popupView.findViewById(R.id.sure_tv);
        TextView cancleTv = popupView.findViewById(R.id.cancle_tv);
        titleTv.setText("提交成功");
        contentTv.setText("继续添加商品吗？");
        sureTv.setText("继续");
        cancleTv.setText("取消");
        contentTv.setVisibility(View.VISIBLE);
        final PopupWindow popupWindow = AppUtils.createPopupWindow(popupView);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(AddProductActivity.this, CommodityManagementActivty.class);
                intent.putExtra("CurrentItem", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                ActivityUtils.finishWithSlideOut(AddProductActivity.this);
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form goes back to its starting state: the placeholder texts mark fields as
                // unset, the stock is 1, all checkboxes are cleared, the photo and group lists are
                // emptied, and hasChanges becomes false so back exits without asking.
                no_photo_ll.setVisibility(View.GONE);//恢复 添加商品页面到刚进入状态
                storename_et.setText("");
                storename_et.setHint("请输入");
                group_name_tv.setText("请选择");
                hasChanges = false;
                fenlei_tv.setText("请选择");
                no_photo_ll.setVisibility(View.VISIBLE);
                photoUrls.clear();
                groupList.clear();
                categoryId = "";
                add_ll.setVisibility(View.GONE);

                fenlei_tv.setTextColor(Color.parseColor("#999999"));
                group_name_tv.setTextColor(Color.parseColor("#999999"));
                miaoshu_tv.setText("请输入");
                miaoshu_tv.setTextColor(Color.parseColor("#999999"));
                count_et.setText("1");
                buhuo_ck.setChecked(false);
                daodian_checkbox.setChecked(false);
                peisong_checkbox.setChecked(false);
                price_et.setText("");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void getBusinessInfoFail() {

    }

    @Override
    public void getBusinessInfoSuccess(BusinessBean.DataBean data) {
        // A delivery status of 0 locks the delivery row and shows the alternate checkbox. Null
        // data falls through to the enabled branch.
        if (data != null && data.getDeliveryStatus() == 0) {//未开通配送
            peisong_ll.setClickable(false);
            peisong_checkbox.setVisibility(View.GONE);
            nopeisong_checkbox.setVisibility(View.VISIBLE);
        } else {
            peisong_ll.setClickable(true);
            peisong_checkbox.setVisibility(View.VISIBLE);
            nopeisong_checkbox.setVisibility(View.GONE);
        }
    }

    @Override
    public void getmerchantitemInfoFail() {

    }

    @Override
    public void getmerchantitemInfoSuccess(MerchantitemBean.DataBean data) {
        if (data != null) {
            // Fills the form from the loaded product. Setting price_et runs the price watcher, so
            // the loaded price is shaped by the same rules as typed input.
            storename_et.setText("" + data.getName());//商品名称
            fenlei_tv.setText("" + data.getThirdCategoryName());//商品分类
            miaoshu_tv.setText("" + data.getItemDesc());//商品描述
            count_et.setText("" + data.getStock());//库存
            if (data.getIsStockReplenished() == 1) {
                buhuo_ck.setChecked(true);//是否自动补货
            } else {
                buhuo_ck.setChecked(false);//是否自动补货
            }
            if (data.getHaveStoreService() == 1) {
                daodian_checkbox.setChecked(true);//是否有到店服务
            } else {
                daodian_checkbox.setChecked(false);//是否有到店服务
            }
            if (data.getHaveDeliveryServices() == 1) {
                peisong_checkbox.setChecked(true);//是否有配送服务
            } else {
                peisong_checkbox.setChecked(false);//是否有配送服务
            }
            // The displayed group name comes from the first entry of getGroupsList, while the ids
            // sent on save come from getGroupList below.
            group_name_tv.setText("" + data.getGroupsList().get(0).getName());//店内分组
            price_et.setText("" + data.getPrice());//商品价格
            fenlei_tv.setTextColor(Color.parseColor("#333333"));
            miaoshu_tv.setTextColor(Color.parseColor("#333333"));
            group_name_tv.setTextColor(Color.parseColor("#333333"));
            categoryId = "" + data.getThirdCategoryId();
            // From here on, groupList is the list taken from the server result. photoUrls keeps
            // its own list object and is refilled with the server pictures.
            photoUrls.clear();
            if (data.getMainPictureList() != null) {
                photoUrls.addAll(data.getMainPictureList());
            }
            groupList.clear();
            groupList = data.getGroupList();
            if (photoUrls.size() > 0) {
                ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(0), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
                no_photo_ll.setVisibility(View.GONE);
                add_ll.setVisibility(View.VISIBLE);
                // A new adapter is bound to the refilled photo list.
                GridLayoutManager managerthree = new GridLayoutManager(AddProductActivity.this, photoUrls.size());
                photo_recycleview.setLayoutManager(managerthree);
                photoAdapter = new AddProPhotoAdapter(AddProductActivity.this, photoUrls, new AddProPhotoAdapter.OnClickCallBack() {
                    @Override
                    public void Onclick(int v) {
                        selectedPhotoIndex = v;
                        ImageLoader.loadImage(AddProductActivity.this, "" + photoUrls.get(v), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, show_iv);
                    }
                });
                photo_recycleview.setAdapter(photoAdapter);
            }
            updateAddButtonVisibility();//根据图片数量显示添加按钮
        }
    }

    @Override
    public void cancelLoadDialog() {
        // loadDialog belongs to the base activity; it is dismissed only while showing, so calling
        // this again does nothing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeMessage event) {
        // Only messages with code 4 are handled: the message text is taken as a local file path
        // and uploaded like a camera capture, and the result lands in upLoadImgSuccess under the
        // current photoMode.
        if (event != null && event.getCode() == 4) {
            String cleanPhotoUrl = event.getMessage();
            File file =  new File(cleanPhotoUrl);
            presenter.uploadImage(file);
        }

    }
}
