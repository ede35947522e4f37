/*
 * Presenter bound to the message-list view, holding no model and adding no behaviour.
 */
package app.presenter;

import app.base.BasePresenter;
import com.zenmeren.retailers.mvp.view.IMessageListView;

public class MessageListPresenter2 extends BasePresenter<IMessageListView> {

    public MessageListPresenter2() {
    }
}
