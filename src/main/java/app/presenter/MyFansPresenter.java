/*
 * Serves the fans screen with two paged lists. Merchant members are paged by an explicit argument;
 * fans are paged by the view's own page counter. Both skip the request without a view. On success
 * they dismiss the loading dialog before delivering the bean, while failures only notify the view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.FansListModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFansListModel;
import com.zenmeren.retailers.mvp.view.IMyFansView;
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;

public class MyFansPresenter extends BasePresenter<IMyFansView> {

    public IFansListModel model;

    public MyFansPresenter() {
        model = new FansListModelImpl();
    }

    public void loadMerchantMembers(int page){
        if(null == view) return;
        model.getMerchantMember(page, new OnLoadDatasListener<MerchantMemberBeans.DataBean>() {
            @Override
            public void onSuccess(MerchantMemberBeans.DataBean dataBean) {
                view.cancelLoadDialog();
                getView().getMerchantMemberSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                // The failure path leaves the loading dialog alone; only the success branch
                // cancels it.
                getView().getMerchantMemberFail();
            }
        });
    }

    public void loadFans(){
        if(null == view) return;
        // The page comes from view.getPage() and the page size is fixed at ten, both sent as
        // strings; for example, page 3 becomes "3" with size "10".
        model.getFans(view.getPage()+"", "10", new OnLoadDatasListener<FansBean.DataBean>() {
            @Override
            public void onSuccess(FansBean.DataBean dataBean) {
                view.cancelLoadDialog();
                getView().getFansSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                getView().getFansFail();
            }
        });
    }


}
