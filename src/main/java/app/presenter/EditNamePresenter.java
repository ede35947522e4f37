/*
 * Presenter for the edit-name view, with no model and no requests.
 */
package app.presenter;

import app.base.BasePresenter;
import com.zenmeren.retailers.mvp.view.IEditNameView;

public class EditNamePresenter extends BasePresenter<IEditNameView> {
    public EditNamePresenter() {
    }
}
