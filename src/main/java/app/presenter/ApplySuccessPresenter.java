/*
 * A presenter for IApplySuccessView that adds no members to BasePresenter.
 */
package app.presenter;

import com.zenmeren.retailers.mvp.view.IApplySuccessView;

import app.base.BasePresenter;

public class ApplySuccessPresenter extends BasePresenter<IApplySuccessView> {
}
