/*
 * Lists item groups, lets the user add one by name, and returns the tapped group to the calling
 * screen. initData sets up a vertical list and asks the presenter for the groups.
 * getitemGroupSuccess then fills groupList and the adapter, or shows the empty view. Three
 * controls open a name-entry popup whose confirm button calls presenter.addGroup;
 * getaddGroupSuccess then reloads the groups so the new one appears. Tapping a row sends its name
 * and id back with result code 999 and finishes.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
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
import com.zenmeren.retailers.ui.adapter.GroupAdapter;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;

import app.presenter.NewGroupPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.List;

/**
 * 店内分组
 * */
public class NewGroupActivity extends BaseMvpActivity<INewGroupView, NewGroupPresenter> implements INewGroupView {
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

    public GroupAdapter adapter;

    /**
     * Null until the first non-empty load; the row callback reads it at tap time, so it must stay
     * in step with what the adapter shows.
     */
    public List<ItemGroupBeans.DataBean> groupList;

    @Override
    public int getLayout() {
        return R.layout.activity_newgroup;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("店内分组");
        cancleorder_tv.setText("新增");
        cancleorder_tv.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        group_recycleview.setLayoutManager(layoutManager);

        presenter.loadItemGroups();
    }

    @OnClick({R.id.goback_iv, R.id.addgroup_ll,
            R.id.cancleorder_tv, R.id.no_addlist_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            // The add row, the header's add text and the empty view all lead to the same popup,
            // which opens only when isFastClick(1500L) returns false.
            case R.id.addgroup_ll:
            case R.id.cancleorder_tv:
            case R.id.no_addlist_ll:
                if (!isFastClick(1500L)) {
                    showNameInputPopup();
                }

                break;
            case R.id.goback_iv://头部返回
                ActivityUtils.finishWithSlideOut(NewGroupActivity.this);
                break;
        }
    }

    /**
     * Builds a full-screen, focusable popup from editsignpopview, with the title hidden and a name
     * field. Only a trimmed, non-empty name is sent to presenter.addGroup, which also closes the
     * popup; a blank name shows a toast and keeps the popup open. Cancel just dismisses it.
     */
    public final void showNameInputPopup() {
        View contentView = LayoutInflater.from(NewGroupActivity.this).inflate(R.layout.editsignpopview, null);
        TextView sureTv = contentView.findViewById(R.id.sure_tv);
        TextView cancleTv = contentView.findViewById(R.id.cancle_tv);
        TextView title_tv = contentView.findViewById(R.id.title_tv);
        title_tv.setVisibility(View.INVISIBLE);
        sureTv.setTextColor(Color.parseColor("#1C73D8"));
        cancleTv.setTextColor(Color.parseColor("#333333"));

        final EditText edit_sign = contentView.findViewById(R.id.edit_sign);
        edit_sign.setHint("分组名称");
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOutsideTouchable(true);
        // Focus lets the EditText take keyboard input; ADJUST_RESIZE resizes the popup window when
        // the keyboard appears.
        popupWindow.setFocusable(true);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Overrides the earlier setOutsideTouchable(true); the last value set is the one in
        // effect.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置按钮的点击事件
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_sign.getText().toString().trim().length() > 0) {
                    presenter.addGroup("" + edit_sign.getText().toString().trim());
                    popupWindow.dismiss();
                } else {
                    AppUtils.showToast("请填写分组名称");
                }
            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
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
        //设置PopupWindow显示的位置
        popupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getitemGroupSuccess(List<ItemGroupBeans.DataBean> list) {
        // A null or empty list only makes the empty view visible; groupList and the adapter keep
        // whatever they held.
        if (list != null && list.size() > 0) {
            no_addlist_ll.setVisibility(View.GONE);
            // Existing rows are replaced in place, so the adapter, built around the same list
            // object, sees the new data; on the first load the field simply takes the result list.
            if (groupList != null && groupList.size() > 0) {
                groupList.clear();
                groupList.addAll(list);
            } else {
                groupList = list;
            }
            // The adapter is created once; later loads, such as the reload after an add, only
            // notify it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new GroupAdapter(this, groupList, new GroupAdapter.OnClickCallBack() {
                    @Override
                    public void Onclick(int pos) {
                        Intent intent = new Intent();
                        intent.putExtra("groupname", "" + groupList.get(pos).getName());
                        intent.putExtra("groupid", "" + groupList.get(pos).getId());
                        // Result code 999 carries the group's name and id as strings under
                        // "groupname" and "groupid".
                        setResult(999, intent);

                        ActivityUtils.finishWithSlideOut(NewGroupActivity.this);
                    }
                });
                group_recycleview.setAdapter(adapter);
            }
        } else {
            no_addlist_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getitemGroupFail() {

    }

    @Override
    public void getaddGroupSuccess(CodeBean resultBeans) {
        // Refetches the whole group list, so the new group appears through getitemGroupSuccess.
        presenter.loadItemGroups();
    }

    @Override
    public void getaddGroupFail() {

    }

    @Override
    public void getupdateGroupSuccess(CodeBean resultBeans) {

    }

    @Override
    public void getupdateGroupFail() {

    }

    @Override
    public void getAccountflowRecordSuccess(CapitalDetailsBean.DataBean result) {

    }

    @Override
    public void getAccountflowRecordFail() {

    }

    @Override
    public void getAccountflowRecordIncomeSuccess(RevenueRecordBean.DataBean result) {

    }

    @Override
    public void getAccountflowRecordIncomeFail() {

    }

    @Override
    public NewGroupPresenter createPresenter() {
        return new NewGroupPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }
}
