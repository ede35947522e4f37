/*
 * Lists, adds, renames, deletes and reorders named groups, and fetches paged account-flow records
 * by group id. Every group change reports only a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;

import java.util.List;

public interface INewGroupModel {
    void itemGroup(OnLoadDatasListener<List<ItemGroupBeans.DataBean>>listener);
    void addGroup(String name,OnLoadDatasListener<CodeBean>listener);
    void updateGroup( String masterId,String name,OnLoadDatasListener<CodeBean>listener);
    void deleteGroup(String id,OnLoadDatasListener<CodeBean>listener);
    /**
     * Takes ids and masterIds as single strings, so the caller must join any list of ids.
     */
    void sortGroup(String ids,String masterIds,OnLoadDatasListener<CodeBean>listener);
    void getAccountflowRecord(String  groupId,String page,OnLoadDatasListener<CapitalDetailsBean.DataBean>listener);
    /**
     * Adds a list of strings and a type to the group and page filters, and delivers
     * RevenueRecordBean.DataBean.
     */
    void getAccountflowRecordIncome(String  groupId,String page,List<String> dataList,String type,OnLoadDatasListener<RevenueRecordBean.DataBean>listener);
}
