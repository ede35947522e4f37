/*
 * Adds no members to IBaseMvpView, so implementers need only the base contract.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

public interface ICommodityManagementView extends IBaseMvpView {
}
