/*
 * Presenter for the more-interest view that declares no members beyond those of BasePresenter.
 */
package app.presenter;

import app.base.BasePresenter;
import com.zenmeren.retailers.mvp.view.IMoreInterestView;

public class MoreInterestPresenter extends BasePresenter<IMoreInterestView> {
}
