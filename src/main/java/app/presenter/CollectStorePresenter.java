/*
 * Lets the saved-stores screen page through its list and remove entries, using one model for
 * listing and a store-details model for removals. Each method fires an asynchronous model request
 * and routes the outcome to a success or failure method on the attached view. The error text from
 * the model is dropped in every case, and both removal paths report failure through the same view
 * method.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICollectListModel;
import com.zenmeren.retailers.mvp.view.ICollectListStoreView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CollectStoreBean;

import app.base.BasePresenter;
import app.business.model.impl.CollectListModel;
import app.business.model.impl.StoreDetailsModelImpl;

public class CollectStorePresenter extends BasePresenter<ICollectListStoreView> {

    public ICollectListModel collectModel = new CollectListModel();
    public StoreDetailsModelImpl storeModel=new StoreDetailsModelImpl();

    /**
     * Forwards pageNum unchanged to the model and hands the whole result bean to the view.
     */
    public void loadCollectList(int pageNum) {

        collectModel.getCollectStoreList(pageNum, new OnLoadDatasListener<CollectStoreBean>() {

            @Override
            public void onSuccess(CollectStoreBean collectListBean) {
                getView().getCollectListSuccess(collectListBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getCollectListFail();
            }
        });
    }


    public void cancelInvalidCollect() {
        if (view == null) {
            return;
        }

        storeModel.deleteInvalidStore(new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().CancleCollectSuccess();
            }

            @Override
            public void onFailure(String strMsg) {
                getView().CancleCollectFail();
            }
        });
    }


    /**
     * positionid is never sent to the server; the listener captures it and returns it on success
     * so the view can match the result to the entry it came from, while id names the store to
     * remove.
     */
    public void cancelCollect(final int positionid,String id) {
        if (view == null) {
            return;
        }

       storeModel.markDeleteStore(id, new OnLoadDatasListener<CodeBean>() {
           @Override
           public void onSuccess(CodeBean codeBean) {
               getView().CancleIdCollectSuccess(positionid);
           }

           @Override
           public void onFailure(String strMsg) {
               getView().CancleCollectFail();
           }
       });
    }

}
