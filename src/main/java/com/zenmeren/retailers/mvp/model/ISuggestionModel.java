/*
 * Sends feedback content with a list of strings and reports a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.List;

public interface ISuggestionModel {
    void merchantFeedback(String content, List<String> list, OnLoadDatasListener<CodeBean> listener);
}
