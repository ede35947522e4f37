package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.PlaceOrderModel;
import com.zenmeren.retailers.mvp.view.IPlaceOrderView;
import com.zenmeren.retailers.ui.bean.PlaceOrderBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderSuccesBean;

import app.base.BasePresenter;
import app.business.model.impl.OrderPlacementModel;

/**
 * Order placement presenter. Every request is skipped when no view is set, and the model's failure
 * message never reaches the view.
 */
public class PlaceOrderPresenter extends BasePresenter<IPlaceOrderView> {
    /**
     * Public and non-final, so a different PlaceOrderModel can be assigned before a request is
     * made.
     */
    public PlaceOrderModel model = new OrderPlacementModel();

    /**
     * 获取待下单信息
     *
     * @param merchantId String 用户id
     * @param type       String 下单类型
     * @param skuIdList  String 商品sku列表
     * @param address_id String 收货地址
     * @param coupons    String 优惠券
     * @param remark     String 买家备注
     */
    public void getPlaceOrder(final String merchantId, final String type, final String skuIdList, final String address_id, final String coupons, final String remark) {
        if (view == null) {
            return;
        }

        // Fetches the pre-order information only and submits nothing. All six arguments go to the
        // model unchanged.
        model.getPlaceOrder(merchantId, type, skuIdList, address_id, coupons, remark, new OnLoadDatasListener<PlaceOrderBean.Data>() {
            @Override
            public void onSuccess(PlaceOrderBean.Data data) {
                getView().getPlaceOrderSucc(data);
            }

            @Override
            public void onFailure(String msg) {
                getView().getPlaceOrderFail();
            }
        });
    }

    /**
     * 购物车结算下单
     *
     * @param merchantId String 用户id
     * @param foodIds    String 商品id列表
     * @param addressId  String 收货地址
     */
    public void placeOrder(final String merchantId, final String foodIds, final String addressId) {

        if (view == null) {
            return;
        }

        // Shares PlaceOrderSucc and PlaceOrderFail with BuyNow, so the view cannot tell which path
        // produced a result.
        model.PlaceOrder(merchantId, foodIds, addressId, new OnLoadDatasListener<PlaceOrderSuccesBean.Data>() {
            @Override
            public void onSuccess(PlaceOrderSuccesBean.Data data) {
                getView().PlaceOrderSucc(data);
            }

            @Override
            public void onFailure(String msg) {
                getView().PlaceOrderFail();
            }
        });
    }


    /**
     * 立即购买
     *
     * @param token      String 用户ID
     * @param address_id String 收货地址ID
     * @param id         String 商品ID
     * @param quantity   String 商品数量
     * @param coupons    String 优惠券id
     * @param remark     String 备注
     */
    public void BuyNow(final String token, final String address_id, final String id, final String quantity, String coupons, String remark) {
        if (view == null) {
            return;
        }

        // Single-item purchase. Quantity stays a String and is forwarded without parsing or range
        // checks.
        model.BuynowPlaceOrder(token, address_id, id, quantity, coupons, remark, new OnLoadDatasListener<PlaceOrderSuccesBean.Data>() {
            @Override
            public void onSuccess(PlaceOrderSuccesBean.Data data) {
                getView().PlaceOrderSucc(data);
            }

            @Override
            public void onFailure(String msg) {
                getView().PlaceOrderFail();
            }
        });
    }
}
