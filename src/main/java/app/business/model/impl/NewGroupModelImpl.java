/*
 * Relays item group management and account flow record requests to ApiManager and hands each reply
 * to an OnLoadDatasListener. The group methods add, rename, delete, reorder and list groups. All
 * of them reply with a CodeBean except itemGroup, which returns the ItemGroupBeans list. The two
 * record methods query a date range, and the income variant also sends actionCodes and type. Every
 * method forwards its arguments in order, relays success unchanged and passes only errorMsg on
 * failure. Nothing here refreshes the group list after a change, so itemGroup has to be called
 * again to read it.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.INewGroupModel;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;

import java.util.List;

/**
 * 文件名：NewGroupModelImpl <br/>
 * 类的描述： 创建分组
 */
public class NewGroupModelImpl implements INewGroupModel {

    /**
     * groupName is sent to addGroup as given. No trim, empty or duplicate-name check happens here,
     * so any such rule is left to the request.
     */
    @Override
    public void addGroup(String groupName, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().addGroup(groupName, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * groupId goes to deleteGroup unchanged. The listener receives only the CodeBean reply, not
     * the removed group.
     */
    @Override
    public void deleteGroup(String groupId, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().deleteGroup(groupId,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * StartDate and endDate are passed in that order with no parsing, so a range with start after
     * end reaches getAccountflowRecord unchanged.
     */
    @Override
    public void getAccountflowRecord(String StartDate, String endDate, OnLoadDatasListener<CapitalDetailsBean.DataBean> listener) {
        ApiManager.getInstance().getAccountflowRecord(StartDate, endDate, new ResponseObserver<CapitalDetailsBean.DataBean>() {
            @Override
            public void onSuccess(CapitalDetailsBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * actionCodes and type are forwarded with the date range to getAccountflowRecordIncome. The list is
     * passed as is, so a null or empty list reaches the request unchanged.
     */
    @Override
    public void getAccountflowRecordIncome(String StartDate, String endDate,List<String> actionCodes, String type, OnLoadDatasListener<RevenueRecordBean.DataBean> listener) {
        // The date pair keeps the same StartDate, endDate order as getAccountflowRecord, followed
        // by actionCodes and then type.
        ApiManager.getInstance().getAccountflowRecordIncome(StartDate,endDate, actionCodes, type, new ResponseObserver<RevenueRecordBean.DataBean>() {
            @Override
            public void onSuccess(RevenueRecordBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * itemGroup calls getItemGroup. The list is relayed as received, with no null or empty check.
     */
    @Override
    public void itemGroup(OnLoadDatasListener<List<ItemGroupBeans.DataBean>> listener) {
        ApiManager.getInstance().getItemGroup(new ResponseObserver<List<ItemGroupBeans.DataBean>>() {
            @Override
            public void onSuccess(List<ItemGroupBeans.DataBean> result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * sort is a String, so the position is neither parsed nor range-checked here. For example,
     * groupId "7" with sort "2" goes to sortGroup as exactly those two strings.
     */
    @Override
    public void sortGroup(String groupId, String sort, OnLoadDatasListener<CodeBean> listener) {
        // groupId must come first. Both values are Strings, so swapping them would compile and
        // send the position as the id.
        ApiManager.getInstance().sortGroup(groupId ,sort,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * The order is groupId then groupName, matching updateGroup. Both are Strings, so swapping
     * them would still compile.
     */
    @Override
    public void updateGroup(String groupId, String groupName, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().updateGroup(groupId,groupName,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

}
