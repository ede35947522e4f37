/*
 * Shows one account's balance-flow history as an expandable list grouped by month, fed by a
 * BalancePresenter in an MVP arrangement. The "type" and "id" arguments given to newInstance pick
 * the request at startup: balance list or integral list, and which of the two page counters to
 * use. Pages arrive in getBalanceListSuccess, which merges them by month into one shared data
 * object that the adapter also holds, then re-expands every group. Main-thread events reset to
 * page one or request the next page, and a failed request rolls the counter back.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentBalanceView;
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;
import com.zenmeren.retailers.ui.bean.IntegralBean;
import com.zenmeren.retailers.widget.CustomExpandableListView;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.presenter.BalancePresenter;
import app.ui.adapter.BalanceDetailsAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceDeatilsFragment extends BaseMvpFragment<FragmentBalanceView, BalancePresenter> implements FragmentBalanceView {

    @BindView(R.id.expandablelistview)
    public CustomExpandableListView expandablelistview;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;

    /**
     * Only one of pageOne and pageTwo is ever used per instance: pageOne when the "id" argument is
     * "1", pageTwo otherwise.
     */
    public int pageOne = 1;
    public int pageTwo = 1;
    /**
     * Overwritten with the "id" argument in initData, so the "2" here only holds until then; it is
     * sent as the id on every list request.
     */
    public String currentId = "2";
    public String bundleId, bundleType;


    /**
     * Arguments travel through the Bundle rather than a constructor so they survive the fragment
     * being recreated; initData reads them back under the same "id" and "type" keys.
     */
    public static BalanceDeatilsFragment newInstance(String id, String type){
        BalanceDeatilsFragment fragment = new BalanceDeatilsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_balancedeatils;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    public BalanceDetailsAdapter adapter;

    @Override
    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bundleId = getArguments().getString("id");
        bundleType = getArguments().getString("type");
        // Runs before any request below, because every presenter call passes currentId.
        currentId = bundleId;


        // 控制一级（组）不可被点击
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });

        // 控制二级（子）不可被点击
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                return true;
            }
        });

        // Type "1" loads the balance list and any other type loads the integral list; within each,
        // id "1" selects the pageOne counter. Both counters start at 1, so the first request is
        // always page 1.
        if ("1".equals(bundleType)){
            if ("1".equals(bundleId)){
                presenter.loadBalanceList("" + pageOne,currentId);

            }else {
                presenter.loadBalanceList("" + pageTwo,currentId);
            }
        }else {
            if ("1".equals(bundleId)){
                presenter.loadIntegralList("" + pageOne,currentId);
            }else {
                presenter.loadIntegralList("" + pageTwo,currentId);
            }
        }
    }


    /**
     * Shared with the adapter, which is built from this object. Page-one reloads clear and refill
     * its existing list instead of replacing the object, so the adapter keeps seeing the current
     * rows.
     */
    public BalanceDeatilsBean.DataBean data;
    @Override
    public void getBalanceListSuccess(BalanceDeatilsBean.DataBean bean) {
        // A response with no month groups leaves the merge and goes to the empty branch at the
        // bottom.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0){
            noMessage_ll.setVisibility(View.GONE);

            if ("1".equals(bundleId)){
                // First page: the old rows are replaced in place, or the response itself is kept
                // if nothing was loaded before.
                if (pageOne == 1){
                    if (data != null && data.getList() != null){
                        data.getList().clear();
                        data.getList().addAll(bean.getList());
                    }else {
                        data = bean;
                    }
                }else {
                    if (data != null && data.getList() != null && data.getList().size() > 0){
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0){
                            // Later pages merge by month. Existing [Jan, Feb] and incoming [Feb,
                            // Mar]: Feb's flow entries are appended to the existing Feb group. Mar
                            // matches neither Jan nor Feb, so it is added as a new group once j
                            // reaches the last index, giving [Jan, Feb, Mar]. The break after each
                            // add stops the inner loop from seeing the list it just grew.
                            for (int i=0;i<bean.getList().size();i++){
                                for (int j=0;j<data.getList().size();j++){
                                    if (data.getList().get(j).getMonth().equals(bean.getList().get(i).getMonth())){
                                        data.getList().get(j).getCustomerAccountAmountFlowVOList().addAll(bean.getList().get(i).getCustomerAccountAmountFlowVOList());
                                        break;
                                    }else {
                                        if (j == data.getList().size() - 1){
                                            data.getList().add(bean.getList().get(i));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }else {
                if (pageTwo == 1){
                    if (data != null && data.getList() != null){
                        data.getList().clear();
                        data.getList().addAll(bean.getList());
                    }else {
                        data = bean;
                    }
                }else {
                    if (data != null && data.getList() != null && data.getList().size() > 0){
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0){
                            for (int i=0;i<bean.getList().size();i++){
                                for (int j=0;j<data.getList().size();j++){
                                    if (data.getList().get(j).getMonth().equals(bean.getList().get(i).getMonth())){
                                        data.getList().get(j).getCustomerAccountAmountFlowVOList().addAll(bean.getList().get(i).getCustomerAccountAmountFlowVOList());
                                        break;
                                    }else {
                                        if (j == data.getList().size() - 1){
                                            data.getList().add(bean.getList().get(i));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The adapter is created once from the shared data object; after that, a change
            // notification is enough because the object's list was changed in place.
            if (adapter == null){
                adapter = new BalanceDetailsAdapter(getActivity(),data);
                expandablelistview.setAdapter(adapter);

            }else {
                adapter.notifyDataSetChanged();
            }

            //设置菜单栏默认状态(全部展开)
            for (int i = 0; i < data.getList().size(); i++) {
                expandablelistview.expandGroup(i);
            }
        }else {
            // Only an empty first page shows the no-message view and clears the old rows. An empty
            // later page just means there is nothing more, so the rows already shown stay.
            if ("1".equals(bundleId)){
                if (pageOne == 1){
                    noMessage_ll.setVisibility(View.VISIBLE);
                    if (data != null && data.getList() != null && data.getList().size() > 0){
                        data.getList().clear();
                    }
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }
            }else {
                if (pageTwo == 1){
                    noMessage_ll.setVisibility(View.VISIBLE);
                    if (data != null && data.getList() != null && data.getList().size() > 0){
                        data.getList().clear();
                    }
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    @Override
    public void getBalanceListFail() {
        // Undoes the increment made for a load-more request so the next attempt asks for the same
        // page again; the counter never drops below 1.
        if ("1".equals(bundleId)){
            if (pageOne > 1){
                pageOne--;
            }
        }else {
            if (pageTwo > 1){
                pageTwo--;
            }
        }
    }

    @Override
    public void getIntegralListSuccess(IntegralBean.DataBean bean) {

    }

    @Override
    public void getIntegralListFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is still showing.
        if (loadDialog != null && loadDialog.isShowing()){
            loadDialog.dismiss();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        // Event 34 resets the active counter to 1 and reloads, which makes getBalanceListSuccess
        // replace the rows. Event 35 increments it and fetches the next page, which gets merged.
        // Other ids are ignored.
        if (orderInfo != null && orderInfo.getId() == 34) {
            if ("1".equals(bundleType)){

                if ("1".equals(bundleId)){
                    pageOne = 1;
                    presenter.loadBalanceList("" + pageOne,currentId);

                }else {
                    pageTwo = 1;
                    presenter.loadBalanceList("" + pageTwo,currentId);
                }
            }else {
                if ("1".equals(bundleId)){
                    pageOne = 1;
                    presenter.loadIntegralList("" + pageOne,currentId);
                }else {
                    pageTwo = 1;
                    presenter.loadIntegralList("" + pageTwo,currentId);
                }
            }

        }else if (orderInfo != null && orderInfo.getId() == 35) {
            if ("1".equals(bundleType)){
                if ("1".equals(bundleId)){
                    pageOne++;
                    presenter.loadBalanceList("" + pageOne,currentId);

                }else {
                    pageTwo++;
                    presenter.loadBalanceList("" + pageTwo,currentId);
                }
            }else {
                if ("1".equals(bundleId)){
                    pageOne++;
                    presenter.loadIntegralList("" + pageOne,currentId);
                }else {
                    pageTwo++;
                    presenter.loadIntegralList("" + pageTwo,currentId);
                }
            }

        }
    }
}
