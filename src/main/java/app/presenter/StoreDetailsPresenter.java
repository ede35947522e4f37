/*
 * Backs a store details screen. It loads store info, the shopping cart and product groups by type,
 * and sends cart, mark, clear and pay requests through one IStoreDetailsModel built in the
 * constructor. Results go to the IStoreDetailsView on success, while every failure callback here
 * is empty, so the view gets no callback when a request fails. loadProductTypes keeps the latest
 * product groups in productList. calculateTotal later walks that list to rebuild selectedItems and
 * report the selected count and total to a listener, so the totals reflect whatever quantities the
 * cached item beans hold at that moment.
 */
package app.presenter;

import android.util.Log;

import app.base.BasePresenter;
import app.business.model.impl.StoreDetailsModelImpl;
import app.util.NumberFormatUtils;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IStoreDetailsModel;
import com.zenmeren.retailers.mvp.view.IStoreDetailsView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.ui.bean.MarkStoreBean;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;
import com.zenmeren.retailers.ui.fragment.StoreDetailsFragment;
import com.zenmeren.retailers.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsPresenter extends BasePresenter<IStoreDetailsView> {
    public IStoreDetailsModel storeModel;
    //选择的商品
    public List<LiveStoreDetailsProductBean.ItemListBean> selectedItems = new ArrayList<>();
    /**
     * Latest product groups received by loadProductTypes. It is null until the first successful
     * load and is read by calculateTotal.
     */
    public List<LiveStoreDetailsProductBean> productList;
    public StoreDetailsPresenter(){
        storeModel = new StoreDetailsModelImpl();
    }

    /**
     * Passes the merchant id to the model and hands the store bean to the view.
     */
    public void loadStoreInfo(int merId) {
        if (view==null){
            return;
        }
        storeModel.getStoreInfo(merId, new OnLoadDatasListener<StoreDetailsBean>() {
            @Override
            public void onSuccess(StoreDetailsBean storeDetailsBean) {
                getView().getStoreDetailsInfoSuccess(storeDetailsBean);
            }
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Cart entries for the given group and merchant go straight to the view as a list.
     */
    public void loadStoreShopCar(int groupId, int merId){
        if (view==null){
            return;
        }
        storeModel.getLiveStoreShopCar(groupId, merId, new OnLoadDatasListener<List<LiveShopCarBean>>() {
            @Override
            public void onSuccess(List<LiveShopCarBean> carBean) {
                view.getLiveStoreShopCarSuccess(carBean);
            }
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void loadProductTypes(int merId, int typeId) {
        if (view==null){
            return;
        }
        storeModel.getStoreDetailsTypeProductInfo(merId, typeId,new OnLoadDatasListener<List<LiveStoreDetailsProductBean>>() {
            @Override
            public void onSuccess(List<LiveStoreDetailsProductBean> livePayOrderResBean) {
                // The list is stored before the view sees it, so a calculateTotal call from the
                // view's handler already works on the new groups.
                productList = livePayOrderResBean;
                getView().getStoreDetailsProductSuccess(livePayOrderResBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Sends the group and merchant ids to liveStorePayOrder and passes the response bean to
     * orderPaySuccess.
     */
    public void payOrder(int groupId, int merId) {
        if (view==null){
            return;
        }
        storeModel.liveStorePayOrder(groupId, merId, new OnLoadDatasListener<LivePayOrderResBean>() {
            @Override
            public void onSuccess(LivePayOrderResBean livePayOrderResBean) {
                getView().orderPaySuccess(livePayOrderResBean);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void clearCar(int groupId, int merchantIds) {
        if (view == null){
            return;
        }
        storeModel.clearLiveStoreCar(groupId, merchantIds, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                // The merchant id from the call is echoed back, so the view knows which cart was
                // cleared.
                getView().clearCarSuccess(merchantIds);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void markStore(int merchantId) {
        // Wraps the merchant id in a MarkStoreBean for the request. On success the view gets
        // markSuccess(true), while deleteStoreMark reports false.
        MarkStoreBean markStoreBean = new MarkStoreBean();
        markStoreBean.setMerchantId(merchantId);
        storeModel.markStore(markStoreBean, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                Log.i("StoreDetailsPresenter", "updateLiveStoreSelect: ");
                view.markSuccess(true);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
    //groupId 分组id	 merchantItemId 商品id   quantity 数量  merchantId 商家id
    public void updateCar(int groupId, int merchantItemId, int quantity, int merchantId, int type){
        // Packs all five arguments into one LiveStoreCarBean. On success the same argument values,
        // not anything from the response, are passed to updateQuSuccess.
        LiveStoreCarBean liveStoreCarBean = new LiveStoreCarBean();
        liveStoreCarBean.setMerchantItemId(merchantItemId);
        liveStoreCarBean.setGroupId(groupId);
        liveStoreCarBean.setMerchantId(merchantId);
        liveStoreCarBean.setQuantity(quantity);
        liveStoreCarBean.setType(type);
        storeModel.updateLiveStoreSelect(liveStoreCarBean, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                Log.i("StoreDetailsPresenter", "updateLiveStoreSelect: ");
                view.updateQuSuccess(groupId, merchantItemId, quantity, merchantId, type);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Takes the merchant id as a String, unlike markStore's int, and reports markSuccess(false) on
     * success.
     */
    public void deleteStoreMark(String merchantId){
        storeModel.markDeleteStore(merchantId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                Log.i("StoreDetailsPresenter", "updateLiveStoreSelect: ");
                view.markSuccess(false);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Recomputes the selection from scratch on each call. selectedItems is emptied first, so when
     * productList is null the selection stays empty and the listener is not called.
     */
    public void calculateTotal(StoreDetailsFragment.NumChangeListener listener) {
        //选择的商品数量
        int selectTotalQuantity = 0;
        //选择的商品价格
        double selectTotalMoney = 0;
        //清空集合
        selectedItems.clear();
        if (productList == null) {
            return;
        }
        LogUtils.print("storeDetailsBean====" + productList.size());
        for (LiveStoreDetailsProductBean bean : productList) {
            List<LiveStoreDetailsProductBean.ItemListBean> itemList = bean.getItemList();
            // Only items with a quantity above zero count; zero or negative quantities add nothing
            // and are not selected.
            for (LiveStoreDetailsProductBean.ItemListBean goodsBean : itemList) {
                // Each line total is price times quantity, formatted by
                // NumberFormatUtils.formatMoney and parsed back before it is added. For example,
                // price 2.5 with quantity 2 adds the parsed form of the formatted 5.0, so the
                // total is a sum of formatted values.
                if (goodsBean.getQuantity()>0){
                    //商品数量
                    selectTotalQuantity += goodsBean.getQuantity();
                    //商品金额
                    selectTotalMoney += Double.parseDouble(NumberFormatUtils.formatMoney(goodsBean.getPrice() * (double) goodsBean.getQuantity()));
                    //添加
                    selectedItems.add(goodsBean);
                }
            }
        }

        // With a null listener, the totals are still computed and selectedItems is filled, but
        // nothing is reported.
        if (listener!=null) {
            listener.change(selectTotalQuantity, selectTotalMoney);
        }
    }
}
