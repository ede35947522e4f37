package com.zenmeren.retailers.base;

import android.app.Dialog;

/**
 * Super-interface of every MVP view. Presenters show the loading dialog through getLoadDialog()
 * and close it with cancelLoadDialog().
 */
public interface IBaseMvpView {

    Dialog getLoadDialog();

    void cancelLoadDialog();
}
