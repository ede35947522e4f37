/*
 * Declares nothing beyond IBaseMvpView, so implementers add no callbacks here.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

public interface IAccountDetailsView extends IBaseMvpView {

}
