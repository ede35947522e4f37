/*
 * Adds nothing beyond what IBaseMvpView declares.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

public interface IBalanceDetailsView extends IBaseMvpView {

}
