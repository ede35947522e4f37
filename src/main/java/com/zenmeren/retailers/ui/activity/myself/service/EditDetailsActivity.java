/*
 * Builds an after-sales application from the items passed in the intent, with one entry per item
 * at quantity 1, shown by AddPhotoAdapter and totalled in price_tv. The user picks a type in a
 * popup, adds photos per item through ImageSelectorActivity, then submits through the presenter.
 * Picked paths fill empty slots in the item's url list and are uploaded; the upload callback swaps
 * local paths for returned urls. EventBus OrderInfo events with id 42 recompute the price, and
 * events with id 40 open the picker for the item at position getType(). Empty slots are stripped
 * before submitting and padded back if submitting fails.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IEditDetailsView;
import com.zenmeren.retailers.ui.adapter.AddPhotoAdapter;
import com.zenmeren.retailers.ui.bean.ApplySalesBeans;
import com.zenmeren.retailers.ui.bean.CanSaleBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import app.event.OrderInfo;
import app.presenter.EditDetailsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;


import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, so the upload and work-order results come back through the
 * IEditDetailsView callbacks below.
 */
public class EditDetailsActivity extends BaseMvpActivity<IEditDetailsView, EditDetailsPresenter> implements IEditDetailsView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.confir_tv)
    public TextView confir_tv;
    @BindView(R.id.choosetype_ll)
    public LinearLayout choosetype_ll;
    @BindView(R.id.choose_type_tv)
    public TextView choose_type_tv;
    @BindView(R.id.type_name)
    public TextView type_name;
    @BindView(R.id.price_tv)
    public TextView price_tv;
    @BindView(R.id.edit_content)
    public EditText edit_content;
    @BindView(R.id.recyclerView_sales)
    public RecyclerView recyclerView_sales;
    // 已选商品
    public List<CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean> selectedItems;
    // 选择类型
    public String afterSalesType = "";
    // 申请实体类
    public ApplySalesBeans applySalesBean;
    // 当前订单详情
    public ApplySalesBeans.LogisticsOrderItemDTOListBean currentOrderItem;
    // 读写存储权限
    public String[] storagePermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};
    // 回调集合
    public List<ApplySalesBeans.LogisticsOrderItemDTOListBean> orderItems = new ArrayList<>();
    // 图片适配器
    public AddPhotoAdapter photoAdapter;
    // 已选图片
    public ArrayList<String> outputList;
    // 已选图片数量
    public int choosenum = 0;
    // 当前position
    public int currentPosition;
    // 总金额
    public double totalPrice;
    // Url list sizes of each item before empty slots are removed for submitting
    private int[] savedUrlSizes;

    @Override
    public EditDetailsPresenter createPresenter() {
        return new EditDetailsPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_editdetails;
    }

    @Override
    public void initView() {

    }

    /**
     * Turns the selected items into the request bean that the adapter and every later step read
     * and change.
     */
    @Override
    public void initData(Bundle savedInstanceSta) {
        title.setText("编辑详情");
        // 获取上个activity传来的id
        getIntent().getStringExtra("ids");
        // 已选商品
        selectedItems = (List<CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean>) getIntent().getSerializableExtra("chooseItemList");
        // 初始化recyclerView
        recyclerView_sales.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        // With a null or empty selection, applySalesBean and photoAdapter stay null and the price
        // is never set here.
        if ( selectedItems!=null &&  selectedItems.size() > 0) {
            // 初始化实体类
            applySalesBean = new ApplySalesBeans();
            // The order logistics id is taken from the first selected item only.
            applySalesBean.setOrderLogisticsId( selectedItems.get(0).getOrderLogisticsId());
            // 循环回调集合
            for (int i = 0; i <  selectedItems.size(); i++) {
                CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean item =  selectedItems.get(i);
                // Each pass makes a new DTO, so when the loop ends currentOrderItem refers to the
                // last item.
                currentOrderItem = new ApplySalesBeans.LogisticsOrderItemDTOListBean();
                currentOrderItem.setOrderLogisticsItemId(item.getId());
                // 默认数量为1
                currentOrderItem.setQuantity("1");
                currentOrderItem.setCoverImgUrl(item.getCoverImgUrl());
                currentOrderItem.setItemName(item.getItemName());
                // 售价
                currentOrderItem.setPrice(item.getPrice());
                currentOrderItem.setCanAfterSaleQuantity(item.getCanAfterSaleQuantity());
                orderItems.add(currentOrderItem);
            }
            // 把回调集合传入
            applySalesBean.setLogisticsOrderItemDTOList(orderItems);
            // The adapter gets the same bean object, so the activity reads whatever it writes into
            // the item DTOs.
            photoAdapter = new AddPhotoAdapter(this, applySalesBean);
            recyclerView_sales.setAdapter(photoAdapter);
            // Shows the starting total as soon as the list is built.
            updatePrice();
        }
    }
    /**
     * 更新价格
     */
    public final void updatePrice() {
        // The total is reset and summed only when items exist; otherwise the previous totalPrice
        // is shown again. For example, items at 12.5 × 2 and 3.0 × 1 give 28.0.
        if (applySalesBean != null && applySalesBean.getLogisticsOrderItemDTOList().size() > 0) {
            totalPrice = 0;
            for (int i = 0; i < applySalesBean.getLogisticsOrderItemDTOList().size(); i++) {
                ApplySalesBeans.LogisticsOrderItemDTOListBean e = applySalesBean.getLogisticsOrderItemDTOList().get(i);
                totalPrice += e.getPrice() * e.getNum();
            }
        }
        // The sum is turned into a string and formatted with the ###0.00 pattern, so 28.0 is shown
        // as 28.00.
        price_tv.setText(AppUtils.formatDecimal(totalPrice + "","###0.00"));
    }

    @OnClick({R.id.confir_tv })
    public void onclick(View view) {
        // The type is checked before the description, so only the first missing field is reported.
        switch (view.getId()) {
            case R.id.confir_tv:
                if (afterSalesType.length() == 0) {
                    AppUtils.showToast("请选择申请类型");
                    return;
                }
                if (edit_content.getText().toString().length() == 0) {
                    AppUtils.showToast("请填写描述原因");
                    return;
                }
                // 设置申请售后类型
                applySalesBean.setAfterSalesType(afterSalesType);
                // The description is the raw text of edit_content, with nothing trimmed.
                applySalesBean.setDescription(edit_content.getText().toString());
                // 加载
                getLoadDialog().show();

                 // Empty strings mark unfilled photo slots. They are removed in place from each
                 // item's url list; the list sizes are kept so workOrderFail can put the slots back.
                 outputList = new ArrayList<>();
                // The array has one slot per item, in the same order as the DTO list.
                savedUrlSizes = new int[applySalesBean.getLogisticsOrderItemDTOList().size()];
                // 去掉空的图片地址
                for (int j = 0; j < applySalesBean.getLogisticsOrderItemDTOList().size(); j++) {
                    // The size is recorded before removal. For example, ["a", "", ""] is saved as
                    // 3 and sent as ["a"], and workOrderFail pads it back to ["a", "", ""].
                    savedUrlSizes[j] = applySalesBean.getLogisticsOrderItemDTOList().get(j).getItemUrlList().size();
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that removing from the list during a for-each loop would throw.
                    Iterator<String> it = applySalesBean.getLogisticsOrderItemDTOList().get(j).getItemUrlList().iterator();
                    while (it.hasNext()) {
                        String interest = it.next();
                        if (interest.length() == 0) {
                            it.remove();
                        }
                    }
                }
                // The JSON is built only for the log line; the presenter gets the bean object
                // itself.
                String strEntity = new Gson().toJson(applySalesBean);
                LogUtils.log("strEntity=====" + strEntity);
                // The outcome arrives in workOrderSuccess or workOrderFail, and both close the
                // loading dialog.
                presenter.submitWorkOrder(applySalesBean);
                break;
        }
    }

    @OnClick(R.id.choosetype_ll)
    public void choosetype_ll() {
        //选择售后类型
        showTypePopup();
    }

    /**
     * 选择申请类型
     */
    public final void showTypePopup() {
        // Each call builds a new full-screen popup with fresh rows, so an earlier choice is not
        // shown as checked.
        final PopupWindow popupWindow;
        View contentView = LayoutInflater.from(this).inflate(R.layout.choose_popview, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView title_tv = (TextView) contentView.findViewById(R.id.title_tv);
        ImageView close_iv = (ImageView) contentView.findViewById(R.id.close_iv);
        final LinearLayout wuliu_ll = (LinearLayout) contentView.findViewById(R.id.ll);
        title_tv.setText("售后类型");
        // Row 0 is return and refund and maps to type "1"; row 1 is replenishment and maps to type
        // "2".
        for (int i = 0; i < 2; i++) {
            final View childView = LayoutInflater.from(this).inflate(R.layout.item_wuliu, null);
            TextView item_title_tv = (TextView) childView.findViewById(R.id.item_title_tv);
            final CheckBox checkBox = (CheckBox) childView.findViewById(R.id.wuliu_checkbox);
            if (i == 0) {
                item_title_tv.setText("退货退款");
            } else {
                item_title_tv.setText("补货漏货");
            }
            // The tag holds the row index, which matches its child position in wuliu_ll because
            // rows are added in loop order.
            checkBox.setTag(i);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 获取选中复选框Tag
                    int index = (int) checkBox.getTag();
                    // Checking a row sets the type and labels, clears the other row and closes the
                    // popup.
                    if (checkBox.isChecked()) {
                        // 根据选中项设置售后类型
                        if (index == 0) {
                            afterSalesType = "1";
                            choose_type_tv.setText("退货退款");
                            type_name.setText("退货商品");
                        } else {
                            afterSalesType = "2";
                            choose_type_tv.setText("补货漏货");
                            type_name.setText("需要补发商品");
                        }
                        choose_type_tv.setTextColor(getResources().getColor(R.color.balck_333));
                        //取消其他选中的子view
                        for (int j = 0; j < wuliu_ll.getChildCount(); j++) {
                            if (index != j) {
                                LinearLayout ag = (LinearLayout) wuliu_ll.getChildAt(j);
                                CheckBox checkBox1 = (CheckBox) ag.findViewById(R.id.wuliu_checkbox);
                                checkBox1.setChecked(false);
                            }
                        }
                        popupWindow.dismiss();
                    } else {
                        // Tapping the checked box would clear it, so it is checked again; the
                        // selection can only move to the other row.
                        checkBox.setChecked(true);
                    }

                }
            });
            wuliu_ll.addView(childView);
        }
        //设置动画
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
        // Anchored to the popmain view at the bottom; with MATCH_PARENT size the popup covers the
        // window.
        popupWindow.showAtLocation((View) this.findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);

    }
    /**
     * Closes the screen with the slide-out animation, keeping whatever was entered.
     */
    @OnClick({R.id.goback_iv})
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * Delivered on the main thread, so it can update views directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // 更新金额
        if (event != null && event.getId() == 42) {
            updatePrice();
        } else if (event != null && event.getId() == 40) {
            // 选择图片
            currentPosition = event.getType();
            // currentPosition is stored first because onActivityResult and upManyLoadImgSuccess
            // both use it to find the item.
            chooseImages(event.getType());
        }
    }

    /*
       选中照片
    */
    public void chooseImages(int tag) {
        // Without storage permission this only requests it with code 25 and returns;
        // onRequestPermissionsResult does not reopen the picker, so the user has to tap again.
        boolean flag = false;
        if (!PermissionUtil.hasPermissions(this, storagePermissions)) {
            PermissionUtil.requestPermissions(this, 25, storagePermissions);
        } else {
            flag = true;
        }

        if (flag) {
            // Counts only non-empty urls, since empty strings are unfilled slots.
            choosenum = 0;
            if (applySalesBean.getLogisticsOrderItemDTOList().get(tag).getItemUrlList() != null) {
                for (int k = 0; k < applySalesBean.getLogisticsOrderItemDTOList().get(tag).getItemUrlList().size(); k++) {
                    String imgurl = applySalesBean.getLogisticsOrderItemDTOList().get(tag).getItemUrlList().get(k);
                    LogUtils.log("imgurl===" + imgurl);
                    if (imgurl.length() > 0) {
                        choosenum = choosenum + 1;
                    }
                }
            }
            LogUtils.log("choosenum===" + choosenum);
            Intent intent = new Intent(this, ImageSelectorActivity.class);
            // 设置多选模式
            intent.putExtra("mode", ImageSelectorActivity.MODE_MULTIPLE);
            // 设置最大选择数量
            //把已选的数量传进去，用于最大不能超过6
            intent.putExtra("maxselectnum", ( 6 - choosenum));
            // Request code 66 is the one onActivityResult matches.
            startActivityForResult(intent, 66);
            overridePendingTransition(R.anim.in_from_bottom, 0);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before the request code, so a cancelled pick of any kind does
        // nothing.
        switch (resultCode) {
            case RESULT_OK:        // 获取选择结果
                switch (requestCode) {
                    case 66:
                        outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
                        // 把图片的地址填入当前商品的空位
                        if (outputList != null && outputList.size() > 0) {
                            if (outputList.size() > 6) {
                                outputList.subList(0, 5);
                            }

                            // Each picked path goes into the first empty slot of the current item.
                            // For example, ["a", "", ""] with two picks becomes ["a", p1, p2]; a
                            // pick with no empty slot left is not stored.
                            for (int j = 0; j < outputList.size(); j++) {
                                for (int i = 0; i < applySalesBean.getLogisticsOrderItemDTOList().get(currentPosition).getItemUrlList().size(); i++) {
                                    LogUtils.log("getItemUrl===" + applySalesBean.getLogisticsOrderItemDTOList().get(currentPosition).getItemUrlList().get(i));
                                    if (applySalesBean.getLogisticsOrderItemDTOList().get(currentPosition).getItemUrlList().get(i).length() == 0) {
                                        applySalesBean.getLogisticsOrderItemDTOList().get(currentPosition).getItemUrlList().set(i, outputList.get(j));
                                        break;
                                    }
                                }
                            }
                        }

                        // Refreshes the rows so the new local paths are shown before the upload
                        // finishes.
                        if (photoAdapter != null) {
                            photoAdapter.notifyDataSetChanged();
                        }
                        try {
                            // The whole outputList is uploaded, including picks that found no
                            // slot; the encoding exception is only printed.
                            presenter.uploadImages(outputList);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    //上传照片
    @Override
    public void upLoadImgSuccess(List<UploadImageBean.DataBean> bean) {
    }

    @Override
    public void upLoadImgFail() {
        // Closes the loading dialog if it is showing.
        cancelLoadDialog();
    }
    //上传多张照片
    @Override
    public void upManyLoadImgSuccess(List<UploadImageBean.DataBean> bean) {
        // Each returned url replaces the first slot that is non-empty and has no "http" in it,
        // which is a local path not yet swapped. This depends on the results coming back in slot
        // order, and it writes into the item at currentPosition as that value stands when the
        // callback runs.
        if (bean!=null && bean.size()>0){
            for (int i = 0; i < bean.size(); i++) {
                for (int j = 0; j < applySalesBean.getLogisticsOrderItemDTOList().get(currentPosition).getItemUrlList().size(); j++) {
                    String imageUrl = applySalesBean.getLogisticsOrderItemDTOList().get(currentPosition).getItemUrlList().get(j);
                    // 用上传后的地址替换本地图片路径
                    if (imageUrl.length() > 0 && !imageUrl.contains("http")) {
                        applySalesBean.getLogisticsOrderItemDTOList().get(currentPosition).getItemUrlList().set(j,bean.get(i).getAbsoluteUrl());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void upManyLoadImgFail() {

    }

    /**
     * 权限设置
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grants from the code-25 request are checked; any denied permission produces one
        // toast.
        if (requestCode == 25 && grantResults.length > 0) {
            List<String> denyList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denyList.add(permissions[i]);
                }
            }
            if (!denyList.isEmpty()) {
                AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
            }

        }
    }
    @Override
    public void cancelLoadDialog() {
        // Safe to call when no dialog exists or it is already hidden, which is why the failure
        // callbacks can call it freely.
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }

    @Override
    public void workOrderSuccess(CodeBean bean) {
        // Closes the dialog, opens the success screen, then finishes this one, so back navigation
        // skips the form.
        cancelLoadDialog();
        startActivity(new Intent(EditDetailsActivity.this, ApplySuccessActivity.class));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        ActivityUtils.finishWithSlideOut(EditDetailsActivity.this);
    }

    @Override
    public void workOrderFail() {
        cancelLoadDialog();
        // Pads each item's url list with empty slots up to its size before submitting, so the
        // photo grid looks as it did before. The loop stops at whichever length is shorter, and
        // savedUrlSizes is cleared so a second failure call does nothing.
        if (savedUrlSizes != null) {
            for (int j = 0; j < savedUrlSizes.length && j < applySalesBean.getLogisticsOrderItemDTOList().size(); j++) {
                List<String> urls = applySalesBean.getLogisticsOrderItemDTOList().get(j).getItemUrlList();
                while (urls.size() < savedUrlSizes[j]) {
                    urls.add("");
                }
            }
            savedUrlSizes = null;
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the inherited loadDialog, which onclick shows before submitting.
     */
    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

}
