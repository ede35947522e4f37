/*
 * Pairs argument-free LoginOutSuccess and LoginOutFail callbacks.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

public interface ISettingView extends IBaseMvpView {
    void LoginOutSuccess();

    void LoginOutFail();
}
