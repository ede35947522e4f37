/*
 * Shows a list of item groups and lets the user add, rename, reorder and delete them through
 * NewGroupPresenter. initData asks the presenter for the groups, and getitemGroupSuccess fills
 * groupList and the adapter or shows the empty hint. The add buttons and the adapter's row
 * callback both open showEditPopup, whose confirm button sends an add or update request; either
 * success reloads the whole list. Sort requests go straight to the presenter, and an OrderInfo
 * event with id 52 passes its title to the delete call. The adapter and the popup both read
 * groupList by position.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.INewGroupView;
import com.zenmeren.retailers.ui.adapter.CommodityManagementGroupAdapter;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;

import app.event.OrderInfo;
import app.presenter.NewGroupPresenter;
import app.util.AppUtils;
import app.util.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建的分组
 */

public class CommodityManagementNewGroupActivity extends BaseMvpActivity<INewGroupView, NewGroupPresenter> implements INewGroupView {


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;
    @BindView(R.id.no_addlist_ll)
    public LinearLayout no_addlist_ll;
    @BindView(R.id.group_recycleview)
    public RecyclerView group_recycleview;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.addgroup_ll)
    public LinearLayout addgroup_ll;


    /**
     * Takes the first non-empty result list itself; later results are copied into this same list,
     * so the adapter built over it sees them without being rebuilt.
     */
    public List<ItemGroupBeans.DataBean> groupList;
    /**
     * Built once, on the first non-empty result, and only notified after that.
     */
    public CommodityManagementGroupAdapter groupAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_newgroup;
    }

    @Override
    public void initView() {

    }

    @Override
    public NewGroupPresenter createPresenter() {
        return new NewGroupPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("分组管理");
        cancleorder_tv.setText("新增");
        cancleorder_tv.setVisibility(View.VISIBLE);
        group_recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter.loadItemGroups();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        if (orderInfo != null) {
            // Only events whose id is 52 act here; the event's title is handed to deleteGroup as
            // is.
            if (orderInfo.getId() == 52) {
                presenter.deleteGroup(orderInfo.getTitle());
            }
        }
    }


    @OnClick({R.id.goback_iv, R.id.cancleorder_tv, R.id.no_addlist_ll, R.id.addgroup_ll})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.cancleorder_tv:
            case R.id.no_addlist_ll:
            case R.id.addgroup_ll:
                // The editor opens only when isFastClick(1500L) returns false, so repeated taps
                // within that window are ignored.
                if (!isFastClick(1500L)) {
                    // In add mode the id and name arguments are never read, so 0 and "" are
                    // placeholders.
                    showEditPopup(false, 0, "");
                }
                break;
        }

    }


    @Override
    public void getitemGroupSuccess(List<ItemGroupBeans.DataBean> dataBeans) {

        // A null or empty result shows the empty hint and clears the rows already on screen.
        if (dataBeans != null && dataBeans.size() > 0) {
            no_addlist_ll.setVisibility(View.GONE);
            // Refilling in place keeps groupList the same object the adapter was given.
            if (groupList != null) {
                groupList.clear();
                groupList.addAll(dataBeans);
            } else {
                groupList = dataBeans;
            }
            if (groupAdapter != null) {
                groupAdapter.notifyDataSetChanged();
            } else {
                groupAdapter = new CommodityManagementGroupAdapter(this, groupList, new CommodityManagementGroupAdapter.OnClickCallBack() {
                    @Override
                    public void Onclick(int groupId) {
                        // The callback's argument is used as a position in groupList, so for 3
                        // rows it must be 0 to 2.
                        showEditPopup(true, groupId, "" + groupList.get(groupId).getName());
                    }

                    @Override
                    public void OnclickSort(String itemId, String preItemId) {
                        // Sort requests closer together than isFastClick(500L) allows are dropped;
                        // both ids go to the presenter unchanged.
                        if (!isFastClick(500L)) {
                            presenter.sortGroups(itemId, preItemId);
                        }
                    }
                });
                group_recycleview.setAdapter(groupAdapter);
            }
        } else {
            no_addlist_ll.setVisibility(View.VISIBLE);
            if (groupList != null) {
                groupList.clear();
            }
            if (groupAdapter != null) {
                groupAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void getitemGroupFail() {

    }

    /**
     * Both add and update success reload the full list rather than patching one row.
     */
    @Override
    public void getaddGroupSuccess(CodeBean codeBean) {
        presenter.loadItemGroups();
    }

    /**
     * Failures change nothing on screen; the popup was already dismissed when the request was
     * sent.
     */
    @Override
    public void getaddGroupFail() {


    }

    @Override
    public void getupdateGroupSuccess(CodeBean codeBean) {
        //重新获取分组商品
        presenter.loadItemGroups();
    }

    @Override
    public void getupdateGroupFail() {

    }

    @Override
    public void getAccountflowRecordSuccess(CapitalDetailsBean.DataBean dataBean) {

    }

    @Override
    public void getAccountflowRecordFail() {

    }

    @Override
    public void getAccountflowRecordIncomeSuccess(RevenueRecordBean.DataBean dataBean) {

    }

    @Override
    public void getAccountflowRecordIncomeFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * Does nothing here, so this activity never dismisses loadDialog itself.
     */
    @Override
    public void cancelLoadDialog() {

    }

    /**
     * 添加或修改分组名称
     */
    public final void showEditPopup(boolean isUpdate, int groupId, String groupName) {
        // Inflated without a parent; the PopupWindow below supplies its full-screen size.
        View contentView = LayoutInflater.from(CommodityManagementNewGroupActivity.this).inflate(R.layout.editsignpopview, null);
        final TextView sure_tv = (TextView) contentView.findViewById(R.id.sure_tv);
        final TextView cancle_tv = (TextView) contentView.findViewById(R.id.cancle_tv);
        TextView title_tv = (TextView) contentView.findViewById(R.id.title_tv);
        title_tv.setVisibility(View.INVISIBLE);
        sure_tv.setTextColor(Color.parseColor("#1C73D8"));
        cancle_tv.setTextColor(Color.parseColor("#333333"));
        final EditText editText = (EditText) contentView.findViewById(R.id.edit_sign);
        editText.setHint("分组名称");
        // Prefill happens only when renaming with a non-empty name; the cursor goes to the end,
        // e.g. position 5 for a 5-character name.
        if (isUpdate && groupName != null && groupName.length() > 0) {
            editText.setText("" + groupName);
            editText.setSelection(groupName.length());
        }
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This later call overrides the setOutsideTouchable(true) above.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input counts as empty: the toast is shown and the popup stays
                // open.
                if (editText.getText().toString().trim().length() > 0) {

                    //添加或修改分组
                    if (isUpdate) {
                        // The group's id is looked up in groupList by position when confirm is
                        // pressed, not when the popup opened.
                        presenter.updateGroup(groupList.get(groupId).getId() + "", editText.getText().toString().trim());

                    } else {
                        presenter.addGroup(editText.getText().toString().trim() + "");

                    }
                    // Dismisses right after sending, before the presenter reports success or
                    // failure.
                    popupWindow.dismiss();
                } else {
                    AppUtils.showToast("请填写分组名称");
                }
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
        // Needs a view with id popmain in the activity layout to anchor the centred popup.
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
    }


}
