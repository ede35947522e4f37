/*
 * Loads product lists for a category or search screen through one model. Page, type, id and
 * keyword are read from the view itself rather than passed as parameters. Both load methods report
 * into the same ClassListSuccess and ClassListFail view callbacks.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.ClassListModel;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IClassListModel;
import com.zenmeren.retailers.mvp.view.IClassListView;
import com.zenmeren.retailers.ui.bean.MainListBean;

public class ClassListPresenter extends BasePresenter<IClassListView> {
    public IClassListModel classListModel;

    public ClassListPresenter() {
        classListModel = new ClassListModel();
    }
    /**
     * 分类点击加载商品
     */
    public void loadClassListById(){
        if (view == null)
            return;

        // Category id, type and page are read from the view at call time, so the view must hold
        // current values before this is called.
        classListModel.handleClassList(view.getId(), view.getType(),view.getPage(), new OnLoadDatasListener<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean listBean) {
                getView().ClassListSuccess(listBean);
            }

            @Override
            public void onFailure(String code) {
                getView().ClassListFail();
            }
        });
    }

    /**
     * Search variant: keyword, type and page come from the view, while price range and location
     * come from the caller. All of them are passed on to the model's home-list query.
     */
    public void loadClassList(String priceRange, String province,String city) {
        if (view == null)
            return;
        classListModel.handleHomeList(view.getPage(),view.getKeyword(), view.getType(),priceRange,province,city, new OnLoadDatasListener<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean listBean) {
                getView().ClassListSuccess(listBean);
            }

            @Override
            public void onFailure(String code) {
                getView().ClassListFail();
            }
        });
    }
}
