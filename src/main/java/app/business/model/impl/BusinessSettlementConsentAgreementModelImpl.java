package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.BusinessSettlementConsentAgreementModel;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;

/**
 * 文件名：BusinessSettlementConsentAgreementModelImpl <br/>
 * 类的描述： 商家入驻，查看协议配置
 */
public class BusinessSettlementConsentAgreementModelImpl implements BusinessSettlementConsentAgreementModel {

    /**
     * configName goes to getAgreementConfig unchanged. The caller decides which agreement is
     * fetched, and nothing here checks the name for null or empty.
     */
    @Override
    public void getAgreementConfig(String configName, OnLoadDatasListener<AgreementConfigBeans.DataBean> listener) {
        ApiManager.getInstance().getAgreementConfig(configName, new ResponseObserver<AgreementConfigBeans.DataBean>() {
            @Override
            public void onSuccess(AgreementConfigBeans.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            // Only the message reaches the listener; isNetWorkError is dropped.
            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }
}
