/*
 * Shows a points history grouped by month in an expandable list, loaded page by page through
 * BalancePresenter. initData sets up the empty state and requests page 1; further pages are
 * requested only by EventBus OrderInfo events, 36 for a refresh and 37 for the next page.
 * getIntegralListSuccess replaces the groups on page 1 and merges later pages by month into
 * integralData, which backs the adapter, then expands every group. A failed load steps pageIndex
 * back so the same page is asked for again.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentBalanceView;
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;
import com.zenmeren.retailers.ui.bean.IntegralBean;
import com.zenmeren.retailers.widget.CustomExpandableListView;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.presenter.BalancePresenter;
import app.ui.adapter.IntegralAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralDeatilsFragment extends BaseMvpFragment<FragmentBalanceView, BalancePresenter> implements FragmentBalanceView {
    public int pageIndex = 1;
    /**
     * Holds the month groups behind the adapter; later pages are merged into this object instead
     * of replacing it.
     */
    public IntegralBean.DataBean integralData;
    public IntegralAdapter expandAdapter;
    public String targetId;
    /**
     * This default is replaced in initData, and that value is sent with every request.
     */
    public String listType = "2";

    @BindView(R.id.expandablelistview)
    public CustomExpandableListView expandablelistview;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;
    @BindView(R.id.no_img)
    public ImageView no_img;
    @BindView(R.id.no_tv)
    public TextView no_tv;

    /**
     * Both values go into the fragment's argument bundle; initData reads the "id" entry.
     */
    public static IntegralDeatilsFragment newInstance(String id, String type) {
        IntegralDeatilsFragment integralDeatilsFragment = new IntegralDeatilsFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        integralDeatilsFragment.setArguments(args);
        return integralDeatilsFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_balancedeatils;
    }

    @Override
    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        targetId = getArguments().getString("id");
        // listType takes the value passed as id to newInstance.
        listType = targetId;
        no_tv.setText("没有明细数据哦~");
        no_img.setImageResource(R.drawable.nojilu_icon);
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so groups are not collapsed by clicks and stay
                // as expanded in code.
                return true;

            }
        });

        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Child taps are consumed and have no effect.
                return true;
            }
        });

        presenter.loadIntegralList(pageIndex + "", listType);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getIntegralListSuccess(IntegralBean.DataBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            noMessage_ll.setVisibility(View.GONE);
            //合并列表
            if (pageIndex == 1) {
                if (integralData != null && integralData.getList() != null) {
                    integralData.getList().clear();
                    integralData.getList().addAll(bean.getList());
                } else {
                    integralData = bean;
                }
            } else {
                // Example merge: with existing groups [March, February] and a page of [February,
                // January], February's entries are appended to the existing February group, and
                // January, matching none, is added as a third group.
                if (integralData != null && integralData.getList() != null && integralData.getList().size() > 0 && bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    for (int i = 0; i < bean.getList().size(); i++) {
                        for (int j = 0; j < integralData.getList().size(); j++) {
                            if (integralData.getList().get(j).getMonth().equals(bean.getList().get(i).getMonth())) {
                                integralData.getList().get(j).getCustomerAccountScoreFlowVOList().addAll(bean.getList().get(i).getCustomerAccountScoreFlowVOList());
                                break;
                            } else {
                                // A month only counts as new once the scan reaches the last
                                // existing group without a match. The break stops the scan from
                                // reaching the added group and merging it into itself.
                                if (j == integralData.getList().size() - 1) {
                                    integralData.getList().add(bean.getList().get(i));
                                    break;
                                }
                            }
                        }

                    }
                }
            }
            // The adapter is created on the first non-empty page and only notified afterwards,
            // since it keeps referring to integralData.
            if (expandAdapter == null) {
                expandAdapter = new IntegralAdapter(getContext(), integralData);
                expandablelistview.setAdapter(expandAdapter);
            } else {
                expandAdapter.notifyDataSetChanged();
            }

            // Every group is expanded again after each update so newly added months also open.
            for (int i = 0; i < integralData.getList().size(); i++) {
                expandablelistview.expandGroup(i);
            }
        } else {
            // An empty later page is ignored; only an empty page 1 clears the groups and shows the
            // empty view.
            if (pageIndex == 1) {
                noMessage_ll.setVisibility(View.VISIBLE);
                if (integralData != null && integralData.getList() != null && integralData.getList().size() > 0) {
                    integralData.getList().clear();
                }
                if (expandAdapter != null) {
                    expandAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void getIntegralListFail() {
        // Undoes the increment from event 37 so the next request asks for the same page; page 1 is
        // never lowered.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void getBalanceListSuccess(BalanceDeatilsBean.DataBean bean) {

    }

    @Override
    public void getBalanceListFail() {

    }

    @Override
    public void cancelLoadDialog() {
        // The dialog is dismissed only if it exists and is showing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        // Event 36 reloads from page 1 and event 37 requests the following page; other ids are
        // ignored.
        if (orderInfo != null && orderInfo.getId() == 36) {
            pageIndex = 1;
            presenter.loadIntegralList(pageIndex + "", listType);
        } else if (orderInfo != null && orderInfo.getId() == 37) {
            pageIndex += 1;
            presenter.loadIntegralList(pageIndex + "", listType);
        }
    }
}
