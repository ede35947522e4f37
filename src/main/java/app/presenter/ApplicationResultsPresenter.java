/*
 * Binds the application-results view type to a presenter that makes no requests.
 */
package app.presenter;

import app.base.BasePresenter;

import com.zenmeren.retailers.mvp.view.IApplicationResultsView;

public class ApplicationResultsPresenter extends BasePresenter<IApplicationResultsView> {
    public ApplicationResultsPresenter() {
    }
}
