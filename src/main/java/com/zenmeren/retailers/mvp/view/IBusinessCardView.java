/*
 * Declares no members of its own beyond IBaseMvpView.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

public interface IBusinessCardView extends IBaseMvpView {
}
