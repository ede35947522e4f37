/*
 * Gathers seven home-screen queries behind one model, each a thin relay from an
 * ApiManager.getInstance() call to an OnLoadDatasListener. Only handleHomeList takes an argument
 * besides the listener. No state is kept between calls, so from this class's side the methods need
 * no particular order. Every relay passes the decoded value through untouched on success. On
 * failure it passes only the code string and drops the boolean the observer receives.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrHomeModel;
import com.zenmeren.retailers.ui.bean.CustomerBean;
import com.zenmeren.retailers.ui.bean.HomePopBeans;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.MerchantApplyBeans;
import com.zenmeren.retailers.ui.bean.OrdercountBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.PosterBean;

import java.util.List;

public class HomeModelImpl implements IFrHomeModel {
    @Override
    public void customerCenterConfig(final OnLoadDatasListener<List<CustomerBean.DataBean>> listener) {
        // No emptiness or null check is made, so the listener gets the list exactly as the
        // observer delivers it.
        ApiManager.getInstance().getCustomerCenterConfig(new ResponseObserver<List<CustomerBean.DataBean>>() {

            @Override
            public void onSuccess(List<CustomerBean.DataBean> dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }


            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void getHomePop(OnLoadDatasListener<HomePopBeans.Data> listener) {
        // listener lacks final but is never reassigned, so the anonymous observer can still
        // capture it as effectively final. Reassigning it would stop compilation.
        ApiManager.getInstance().getHomePop(new ResponseObserver<HomePopBeans.Data>() {

                                                 @Override
                                                 public void onSuccess(HomePopBeans.Data datas) throws Exception {
                                                     listener.onSuccess(datas);
                                                 }

                                                 @Override
                                                 public void onFailure(String code, boolean b) throws Exception {
                                                     // The boolean is named b here but is the same second
                                                     // parameter of onFailure that other methods call
                                                     // mandatoryUpdateFlag, and it is likewise ignored.
                                                     listener.onFailure(code);
                                                 }

                                             }
        );
    }


    @Override
    public void getOperationPosterInfo(final OnLoadDatasListener<List<PosterBean.DataBean>> listener) {
        // Posters arrive as a list of PosterBean.DataBean and are forwarded without sorting or
        // filtering.
        ApiManager.getInstance().getOperationPosterInfo(new ResponseObserver<List<PosterBean.DataBean>>() {
            @Override
            public void onSuccess(List<PosterBean.DataBean> dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }


            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void getOrderCount(final OnLoadDatasListener<OrdercountBean.Data> listener) {
        ApiManager.getInstance().getOrderCount(new ResponseObserver<OrdercountBean.Data>() {

            @Override
            public void onSuccess(OrdercountBean.Data dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void getPersonalInfo(final OnLoadDatasListener<PersonalBean.DataBean> listener) {
        // onSuccess is declared to throw Exception, so any exception thrown by the listener leaves
        // this callback unhandled here.
        ApiManager.getInstance().getPersonalInfo(new ResponseObserver<PersonalBean.DataBean>() {
            @Override
            public void onSuccess(PersonalBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void handleHomeList(int curr, final OnLoadDatasListener<MainListBean.DataBean> listener) {
        // Only curr comes from the caller. The other five string arguments are fixed literals, two
        // of them empty, so every request from this method carries the same values for them.
        // Changing them means editing these literals or the method signature.
        ApiManager.getInstance().getHomeList(curr, "", "1", "", "", "1", new ResponseObserver<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * This reads through merchantApply and submits nothing, whatever the name suggests.
     */
    @Override
    public void merchantApply(final OnLoadDatasListener<MerchantApplyBeans.DataBean> listener) {
        ApiManager.getInstance().merchantApply(new ResponseObserver<MerchantApplyBeans.DataBean>() {
            @Override
            public void onSuccess(MerchantApplyBeans.DataBean dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // The flag is dropped, so a listener of merchantApply cannot tell from this
                // callback whether a failure came with the mandatory-update flag set.
                listener.onFailure(code);
            }
        });
    }


}
