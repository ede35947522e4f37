package com.zenmeren.retailers.http;

import com.zenmeren.retailers.bean.ProductSpuBeans;
import com.zenmeren.retailers.ui.bean.ActivationCodeBeans;
import com.zenmeren.retailers.ui.bean.AddressBean;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;
import com.zenmeren.retailers.ui.bean.AllCustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.AppVersionBean;
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;
import com.zenmeren.retailers.ui.bean.BankBinNameBean;
import com.zenmeren.retailers.ui.bean.BannerBean;
import com.zenmeren.retailers.ui.bean.BusineeAccountBean;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.BusinessHomeBean;
import com.zenmeren.retailers.ui.bean.BusinessMessageBean;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;
import com.zenmeren.retailers.ui.bean.BusinessOrderDeatilsBean;
import com.zenmeren.retailers.ui.bean.CanSaleBeans;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CircleDeatilsBean;
import com.zenmeren.retailers.ui.bean.CircleOtherBean;
import com.zenmeren.retailers.ui.bean.CirclesBeans;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CollectBean;
import com.zenmeren.retailers.ui.bean.CollectStoreBean;
import com.zenmeren.retailers.ui.bean.CommentBean;
import com.zenmeren.retailers.ui.bean.CommentChildListBean;
import com.zenmeren.retailers.ui.bean.CommentListBean;
import com.zenmeren.retailers.ui.bean.CustomerBean;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;
import com.zenmeren.retailers.ui.bean.CustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.ui.bean.FirstHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.FlowDetailsBeans;
import com.zenmeren.retailers.ui.bean.GalleryPhotoBeans;
import com.zenmeren.retailers.ui.bean.HomePopBeans;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.IntegralBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.ui.bean.LoginBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.MerchantApplyBeans;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;
import com.zenmeren.retailers.ui.bean.MerchantSubmitOrderBeans;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.MerchantitemBean;
import com.zenmeren.retailers.ui.bean.NavigateBean;
import com.zenmeren.retailers.ui.bean.OperationBottomTabBean;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;
import com.zenmeren.retailers.ui.bean.OrderListBean;
import com.zenmeren.retailers.ui.bean.OrderPayDetailsBean;
import com.zenmeren.retailers.ui.bean.OrdercountBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderSuccesBean;
import com.zenmeren.retailers.ui.bean.PointsExchangeBean;
import com.zenmeren.retailers.ui.bean.PosterBean;
import com.zenmeren.retailers.ui.bean.PrizePoolAmountBean;
import com.zenmeren.retailers.ui.bean.PrizePoolBean;
import com.zenmeren.retailers.ui.bean.ProductDetailsBeans;
import com.zenmeren.retailers.ui.bean.ProductListBeans;
import com.zenmeren.retailers.ui.bean.ProductNoteBean;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;
import com.zenmeren.retailers.ui.bean.SalesBean;
import com.zenmeren.retailers.ui.bean.SalesDeatilsBeans;
import com.zenmeren.retailers.ui.bean.SearchCategoryBean;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.ServiceBean;
import com.zenmeren.retailers.ui.bean.ServicePriceBeans;
import com.zenmeren.retailers.ui.bean.ShareRecordBean;
import com.zenmeren.retailers.ui.bean.ShopcarBean;
import com.zenmeren.retailers.ui.bean.SplashBean;
import com.zenmeren.retailers.ui.bean.StatisticsData;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;
import com.zenmeren.retailers.ui.bean.SubmitOrderResultBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;
import com.zenmeren.retailers.ui.bean.WorkbenchBean;
import com.zenmeren.retailers.ui.bean.merchantServiceOrderBeans;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 功能：接口统一管理
 */

public interface ApiService {

    /**
     * 超时时间
     */
    int HTTP_TIME = 0;
    /**
     * 登录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/customer/login")
    Observable<BaseResponse<LoginBean.Data>> login(@Body RequestBody body);
    /**
     * 获取验证码
     */
    @GET("main-service/customer/smsCode")
    Observable<BaseResponse<CodeBean>> getCode(@Query("phoneNumber") String phoneNumber, @Query("type") String type);

    /**
     * 关联手机号
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/customer/relatePhoneNumber")
    Observable<BaseResponse<LoginBean.Data>> relatePhoneNumber(@Body RequestBody body);

    /**
     * 启动页
     */
    @GET("main-service/operationStartAdvertisement")
    Observable<BaseResponse<SplashBean.DataBean>> getSplashInfo();

    /**
     * 个人中心配置
     */
    @GET("main-service/customerCenterConfig/list")
    Observable<BaseResponse<List<CustomerBean.DataBean>>> customerCenterConfig();

    /**
     * 一级分类
     */
    @GET("item-service/category/tree")
    Observable<BaseResponse<List<NavigateBean.DataBean>>> getNavigateList();

    /**
     * 二级分类列表
     */
    @GET("item-service/category/page")
    Observable<BaseResponse<MainListBean.DataBean>> getClassListList(@Query("thirdCategoryId") String thirdCategoryId, @Query("type") String type, @Query("pageNum") int pageNum);
    /**
     * 轮播图
     */
    @GET("main-service/index")
    Observable<BaseResponse<BannerBean.Data>> getBanner();

    /**
     * 首页列表
     */
    @GET("item-service/itemCommon/page")
    Observable<BaseResponse<MainListBean.DataBean>> getHomeList(@Query("pageNum") int pageNum, @Query("keyword") String keyword, @Query("type") String type, @Query("categoryId") String categoryId, @Query("labelId") String labelId, @Query("searchType") String searchType);

    /**
     * 首页运营位
     */
    @GET("main-service/operationPoster")
    Observable<BaseResponse<List<PosterBean.DataBean>>> getOperationPosterInfo();

    /**
     * 搜索分类
     */
    @GET("item-service/merchant-item-category/page")
    Observable<BaseResponse<SearchCategoryBean.DataBean>> getSearchMerchant(@Query("keyword") String keyword, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 搜索分类
     */
    @GET("item-service/merchant-item-category/page")
    Observable<BaseResponse<SearchCategoryBean.DataBean>> getSearchMerchant(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);


    /**
     * 搜索图库
     */
    @GET("item-service/merchant-item/picture")
    Observable<BaseResponse<GalleryPhotoBeans.DataBean>> getSearchpicture(@Query("keyword") String keyword, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 收货地址列表
     */
    @GET("main-service/customerDeliveryAddress")
    Observable<BaseResponse<List<AddressBean.Data>>> getAddressInfo();

    /**
     * 删除收货地址
     */
    @DELETE("main-service/customerDeliveryAddress/{id}")
    Observable<BaseResponse<CodeBean>> daleteAddress(@Path("id") String id);

    /**
     * 商品详情
     */
    @GET("item-service/itemCommon/{id}")
    Observable<BaseResponse<ProductDetailsBeans.Data>> getProductDetailsInfo(@Path("id") String id);
    /**
     * 商品详情图文
     */
    @GET("main-service/note/{id}")
    Observable<BaseResponse<ProductNoteBean.DataBean>> getProductNoteInfo(@Path("id") String id);

    /**
     * 商品规格
     */
    @GET("item-service/itemCommon/itemSpecs/{id}")
    Observable<BaseResponse<ProductSpuBeans.Data>> getProductSpuInfo(@Path("id") String id);

    /**
     * 确认订单页信息(商城1个购买)
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/order-immediately")
    Observable<BaseResponse<PlaceOrderSuccesBean.Data>> BuynowPlaceOrder(@Body RequestBody body);


    /**
     * 确认订单页信息(商城多个)
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/order-cart")
    Observable<BaseResponse<PlaceOrderSuccesBean.Data>> PlaceOrder(@Body RequestBody body);

    /**
     * 商品结算
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("item-service/item/settlement")
    Observable<BaseResponse<PlaceOrderBean.Data>> getPlaceOrder(@Body RequestBody body);
    /**
     * 购物车列表
     */
    @GET("item-service/shopCart/page")
    Observable<BaseResponse<ShopcarBean.Data>> getShopCarInfo();

    /**
     * 删除购物车列表
     */
    @DELETE("item-service/shopCart")
    Observable<BaseResponse<CodeBean>> deleteShopCar(@Query("ids") String id);

    /**
     * 添加到购物车
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("item-service/shopCart")
    Observable<BaseResponse<CodeBean>> addShopCar(@Body RequestBody body);

    /**
     * 修改购物车中单个商品
     */
    @FormUrlEncoded
    @PUT("item-service/shopCart")
    Observable<BaseResponse<CodeBean>> updateShopCar(@FieldMap Map<String, String> map);
    /**
     * 金币支付
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/coin")
    Observable<BaseResponse<SubmitOrderResultBean>> payByJinBi(@Body RequestBody body);

    /**
     * 金币支付 发送验证码
     */
    @GET("order-service/coin/sms")
    Observable<BaseResponse<CodeBean>> payByJinBiCode(@Query("orderId") String orderId);

    /**
     * 获取微信支付信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/wxpay/app/unifiedOrder")
    Observable<BaseResponse<WeixinPayBean.DataBean>> getWeixinInfo(@Body RequestBody body);


    /**
     * 获取支付宝支付信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/alipay/app")
    Observable<BaseResponse<String>> getAlipayInfo(@Body RequestBody body);

    /**
     * 获取发送的验证码--商家
     */
    @GET("main-service/merchant-pay/code")
    Observable<BaseResponse<CodeBean>> getMerchantCode();


    /**
     * 获取订单详情
     */
    @GET("order-service/order/{id}")
    Observable<BaseResponse<OrderDetailsBean.DataBean>> getOrderDeatils(@Path("id") String id);

    /**
     * 获取订单支付信息
     */
    @GET("order-service/order/{id}/pay")
    Observable<BaseResponse<OrderPayDetailsBean>> getOrderPayDetails(@Path("id") String id);


    /**
     * 获取订单列表
     */
    @GET("order-service/order/page")
    Observable<BaseResponse<OrderListBean.DataBean>> getOrderList(@Query("status") String status, @Query("pageNum") int pageNum, @Query("orderCategory") int orderCategory);

    /**
     * 确认收货
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("order-service/order/{id}/confirm")
    Observable<BaseResponse<CodeBean>> confirmOrder(@Path("id") String id);

    /**
     * 取消订单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("order-service/order-cancel")
    Observable<BaseResponse<CodeBean>> cancleOrder(@Body RequestBody body);

    /**
     * 订单删除
     */
    @DELETE("order-service/order/{id}")
    Observable<BaseResponse<CodeBean>> deleteOrder(@Path("id") String id);

    /**
     * 再次购买
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/order/{id}/again")
    Observable<BaseResponse<CodeBean>> againOrder(@Path("id") String id);


    /**
     * 收藏列表
     */
    @GET("item-service/customerCollect/page")
    Observable<BaseResponse<CollectBean.DataBean>> getCollectList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 删除收藏列表
     */
    @HTTP(method = "DELETE", path = "item-service/customerCollect", hasBody = true)
    @FormUrlEncoded
    Observable<BaseResponse<CodeBean>> daleteCollect(@Field("id") String id,@Field("type")String type);

    /**
     * 添加收藏
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("item-service/customerCollect")
    Observable<BaseResponse<CodeBean>> customerCollect(@Body RequestBody body);

    /**
     * 积分 交易明细
     */
    @GET("main-service/customerAccountScoreFlow/page")
    Observable<BaseResponse<IntegralBean.DataBean>> getJifenList(@Query("pageSize") int pageSize, @Query("pageNum") String pageNum, @Query("flowType") String flowType);
    /**
     * 积分兑换
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/points-exchange")
    Observable<BaseResponse<PointsExchangeBean.DataBean>> pointsExchange(@Body RequestBody body);

    /**
     * 积分兑换 确认
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/points-exchange-confirm")
    Observable<BaseResponse<CodeBean>> pointsExchangeConfirm(@Body RequestBody body);

    /**
     * 金额明细
     */
    @GET("main-service/customerAccountAmountFlow/page")
    Observable<BaseResponse<BalanceDeatilsBean.DataBean>> getBalanceList(@Query("pageSize") int pageSize, @Query("pageNum") String pageNum,@Query("flowType") String flowType);


    /**
     * 分享记录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("main-service/customerShareRecord")
    Observable<BaseResponse<CodeBean>> ShareRecord(@Body RequestBody body);

    /**
     * 新增分享记录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/customerShareRecord")
    Observable<BaseResponse<ShareRecordBean.DataBean>> customerShareRecord(@Body RequestBody body);

    /**
     * 添加/编辑收货地址
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/customerDeliveryAddress")
    Observable<BaseResponse<CodeBean>> addAddress(@Body RequestBody body);

    /**
     * Sends a JSON body with PUT to the same customerDeliveryAddress path that addAddress POSTs
     * to, so the HTTP verb is what separates editing a saved address from creating one. The fields
     * that go in the body are decided wholly by the RequestBody the caller builds, and the payload
     * that comes back is CodeBean. This method is not the lowercase updateAddress just below,
     * which PUTs to order-service/order-address. Java treats the two names as separate methods
     * because they differ only in case, so a caller must spell the name exactly to reach the
     * intended endpoint.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("main-service/customerDeliveryAddress")
    Observable<BaseResponse<CodeBean>> UpdateAddress(@Body RequestBody body);

    /**
     * 修改订单收货地址
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("order-service/order-address")
    Observable<BaseResponse<CodeBean>> updateAddress(@Body RequestBody body);

    /**
     * 获取物流列表--商家
     */
    @GET("order-service/logistics-company/list")
    Observable<BaseResponse<List<LogisticsBean.DataBean>>> getLogisticsList();

    /**
     * Loads one after-sales work order by id. The id string fills the {id} segment and Retrofit
     * URL-encodes it because the path parameter is not marked encoded, so id "42" requests
     * order-service/workOrder/findById/42. A null id makes Retrofit throw IllegalArgumentException
     * when the call is built, before any request goes out. The same order-service/workOrder base
     * is used by workOrder, which POSTs a new request, and by getSalesList, which GETs a page of
     * them using pageSize and pageNum. Only this method adds the findById segment, and its payload
     * type differs from theirs.
     */
    @GET("order-service/workOrder/findById/{id}")
    Observable<BaseResponse<SalesDeatilsBeans.DataBean>> getworkOrderInfo(@Path("id") String id);

    /**
     * 申请售后--商家
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/workOrder")
    Observable<BaseResponse<CodeBean>> workOrder(@Body RequestBody body);



    /**
     * 售后信息--买家
     */
    @GET("order-service/workOrder")
    Observable<BaseResponse<SalesBean.DataBean>> getSalesList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 快递信息--买家
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/workOrder/logisticsInfo")
    Observable<BaseResponse<CodeBean>> logisticsInfo(@Body RequestBody body);


    /**
     * 售后申请配置列表--买家
     */
    @GET("order-service/order/can-after-sale")
    Observable<BaseResponse<CanSaleBeans.DataBean>> getCanSaleInfo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 获取消息列表--买家
     */
    @GET("main-service/customerMessage/page")
    Observable<BaseResponse<CustomerMessageBean.DataBean>> getCustomerMessage(@Query("pageNum") int pageNum);

    /**
     * 帮助中心
     */
    @GET("main-service/help-center")
    Observable<BaseResponse<ServiceBean.DataBean>> getHelpcenterList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);


    /**
     * 获取个人信息--买家
     */
    @GET("main-service/customer/info")
    Observable<BaseResponse<PersonalBean.DataBean>> getPersonalInfo();


    /**
     * 登出
     */
    @GET("main-service/customer/logout")
    Observable<BaseResponse<CodeBean>> loginOut(@Query("Authorization") String Authorization);


    /**
     * 编辑个人信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("main-service/customer")
    Observable<BaseResponse<CodeBean>> customerEdit(@Body RequestBody body);

    /**
     * 上传单张图片
     */

    @Multipart
    @POST("main-service/upload")
    Observable<BaseResponse<List<UploadImageBean.DataBean>>> upLoadImg(@Part MultipartBody.Part file, @Part("prefixUrl") RequestBody prefixUrl);

    /**
     * 上传多图
     */
    @Multipart
    @POST("main-service/upload")
    Observable<BaseResponse<List<UploadImageBean.DataBean>>> uploadMultiImgs(@PartMap Map<String, RequestBody> map, @Part("prefixUrl") RequestBody prefixUrl);


    /**
     * 商家信息
     */
    @GET("main-service/merchant/info")
    Observable<BaseResponse<BusinessBean.DataBean>> getBusinessInfo();


    /**
     * 订单数
     */
    @GET("order-service/order-count-status")
    Observable<BaseResponse<OrdercountBean.Data>> getOrderCount();


    /**
     * Android 获取支付宝支付 用户状态升级
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-pay/alipay")
    Observable<BaseResponse<String>> getMerchantAlipayInfo(@Body RequestBody body);

    /**
     * 获取微信支付信息 用户状态升级
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-pay/wxpay")
    Observable<BaseResponse<WeixinPayBean.DataBean>> getMerchantWeixinInfo(@Body RequestBody body);

    /**
     *商家支付专用金币接口 用户状态升级
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-pay/coin")
    Observable<BaseResponse<CodeBean>> merchantPay(@Body RequestBody body);


    /**
     *查询兑换码
     */
    @GET("main-service/activation-code-validate")
    Observable<BaseResponse<ActivationCodeBeans.DataBean>> activationCodeValidate(@Query("activationCode")String activationCode, @Query("orderId")String orderId );

    /**
     *根据地址id和商家id,查询商家距离该地址距离
     */
    @GET("main-service/merchant/check-distance")
    Observable<BaseResponse<BusinessMessageBean.DataBean>> checkAddress(@Query("addressId")String addressId, @Query("merchantId")String merchantId );

    /**
     * 商家入住获取省份城市
     */
    @GET("main-service/area/tree")
    Observable<BaseResponse<List<CityBeans.DataBean>>> getCityInfo();
    /**
     * 字典查询
     */
    @GET("main-service/dict-code/{parentCode}")
    Observable<BaseResponse<List<IndustryBeans.DataBean>>> getdictCodeInfo(@Path("parentCode") String parentCode);

    /**
     * Takes no arguments and GETs the price options from merchant-service-price-first, returning
     * them as a list of ServicePriceBeans.DataBean inside BaseResponse. getServicePriceRenewInfo
     * below differs only in its path, so both return the same element type and one piece of code
     * can render either result. The method adds no paging or filter, so the whole list comes back
     * in one response, and an empty list still counts as a normal payload.
     */
    @GET("main-service/merchant-service-price-first")
    Observable<BaseResponse<List<ServicePriceBeans.DataBean>>> getServicePriceInfo();

    /**
     * Works like getServicePriceInfo but reads merchant-service-price-renew. Because the two
     * signatures match except for the name, a caller chooses the first-time or renewal price list
     * only by which method it invokes. Neither method takes an id, so the server works out which
     * merchant is meant from outside this call.
     */
    @GET("main-service/merchant-service-price-renew")
    Observable<BaseResponse<List<ServicePriceBeans.DataBean>>> getServicePriceRenewInfo();

    /**
     * 第三方绑定
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/customer/bindThirdAccount")
    Observable<BaseResponse<CodeBean>> bindThirdAccount(@Body RequestBody body);


    /**
     * 取消订单(商家)
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("order-service/merchant-order-cancel")
    Observable<BaseResponse<CodeBean>> cancelMerchantOrder(@Body RequestBody body);


    /**
     * 获取订单详情(商家)
     */
    @GET("order-service/merchant-order/{id}")
    Observable<BaseResponse<BusinessOrderDeatilsBean.DataBean>> getBusinessOrderDeatils(@Path("id") String id);


    /**
     * 获取订单列表(商家)
     */
    @GET("order-service/merchant-order/page")
    Observable<BaseResponse<BusinessOrderBeans.DataBean>> getBusinessOrderInfo(@Query("type") String type, @Query("status") String status, @Query("todayStatus") String todayStatus, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取消息列表（商家）
     */
    @GET("main-service/merchant-message/page")
    Observable<BaseResponse<BusinessMessageBean.DataBean>> getBusinessMessageInfo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 消息已读（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("main-service/merchant-message/read")
    Observable<BaseResponse<CodeBean>> merchantMessageItem(@Body RequestBody body);

    /**
     * 获取商家首页统计数据
     */
    @GET("main-service/merchant-statistics")
    Observable<BaseResponse<StatisticsData.DataBean>> getStatisticsInfo();

    /**
     * 添加/编辑商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("item-service/merchant-item")
    Observable<BaseResponse<CodeBean>> merchantItem(@Body RequestBody body);

    /**
     * 获取商品詳情(商家)
     */
    @GET("item-service/merchant-item/{id}")
    Observable<BaseResponse<MerchantitemBean.DataBean>> getmerchantitemInfo(@Path("id") String id);

    /**
     * 获取商品列表(商家)
     */
    @GET("item-service/merchant-item/page")
    Observable<BaseResponse<ProductListBeans.DataBean>> getProductList(@Query("status") String status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 撤回商品(商家)
     */
    @POST("item-service/merchant-item/withdraw/{id}")
    Observable<BaseResponse<CodeBean>> getwithdrawInfo(@Path("id") String id);



    /**
     * 订单发货（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("order-service/merchant-order/{id}/deliver")
    Observable<BaseResponse<CodeBean>> deliverOrder(@Path("id") String id);


    /**
     * 订单送达（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("order-service/merchant-order/{id}/delivered")
    Observable<BaseResponse<CodeBean>> deliversuccOrder(@Path("id") String id);

    /**
     * 获得商家工作台数据（商家）
     */
    @GET("main-service/merchant/workbench")
    Observable<BaseResponse<WorkbenchBean.DataBean>> getWorkbenchInfo();

    /**
     * 商家首页数据（商家）
     */
    @GET("main-service/merchant/index")
    Observable<BaseResponse<BusinessHomeBean.DataBean>> getBusineeHomeInfo();


    /**
     * 获取首页弹窗
     */
    @GET("main-service/operationHomePopup")
    Observable<BaseResponse<HomePopBeans.Data>> getHomePop();


    /**
     * 获取粉丝列表
     */
    @GET("main-service/customer/fans")
    Observable<BaseResponse<FansBean.DataBean>> getFans(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);


    /**
     * 奖池信息
     */
    @GET("main-service/prize-pool")
    Observable<BaseResponse<PrizePoolBean.DataBean>> prizePool();


    /**
     * 累计奖池金额
     */
    @GET("main-service/prize-pool-amount")
    Observable<BaseResponse<PrizePoolAmountBean.DataBean>> prizePoolAmount();

    /**
     * 获取商家账户信息（商家）
     */
    @GET("main-service/merchant-account/info")
    Observable<BaseResponse<BusineeAccountBean.DataBean>> getBusineeAccountInfo();

    /**
     * 获取商家账户金额（商家）
     */
    @GET("main-service/merchant-account/amount")
    Observable<BaseResponse<AmountBeans.DataBean>> getAmountInfo();


    /**
     * 资金明细（商家）
     */
    @GET("main-service/merchant-account-flow/page")
    Observable<BaseResponse<CapitalDetailsBean.DataBean>> getAccountflowRecord(@Query("month") String month, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 资金流水详情（商家）
     */
    @GET("main-service/merchant-account-flow/details")
    Observable<BaseResponse<FlowDetailsBeans.DataBean>> getFlowDetails(@Query("id") String id);


    /**
     * 资金收益详情（商家）
     */
    @GET("main-service/merchant-account-flow/income-page")
    Observable<BaseResponse<RevenueRecordBean.DataBean>> getAccountflowRecordIncome(@Query("sourceType") List<String> sourceType, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 排序分组（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("item-service/item-group/sort")
    Observable<BaseResponse<CodeBean>> sortGroup(@Body RequestBody body);


    /**
     * 批量操作库存（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("item-service/merchant-item/stock")
    Observable<BaseResponse<CodeBean>> Updatemerchantstock(@Body RequestBody body);

    /**
     * 获取收益明细分页（商家）
     */
    @GET("main-service/merchant-account-flow/income-page")
    Observable<BaseResponse<RevenueRecordBean.DataBean>> getAccountflowRecordIncome(@Query("startTime") String startTime,@Query("endTime") String  endTime,@Query("sourceType") List<String> sourceType, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 商品分组查询（商家）
     */
    @GET("item-service/item-group")
    Observable<BaseResponse<List<ItemGroupBeans.DataBean>>> itemGroup();

    /**
     * 修改商品状态（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("item-service/merchant-item/status")
    Observable<BaseResponse<CodeBean>> statusPro(@Body RequestBody body);

    /**
     * 删除商品(商家)
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("item-service/merchant-item/delete")
    Observable<BaseResponse<CodeBean>> deleteProCar(@Body RequestBody body);

    /**
     * 修改商品（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("item-service/merchant-item")
    Observable<BaseResponse<CodeBean>> UpdatemerchantItem(@Body RequestBody body);

    /**
     * 添加提现账户（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-withdrawal-account")
    Observable<BaseResponse<CodeBean>> addWithdrawalAccount(@Body RequestBody body);

    /**
     * 获取提现申请记录（商家）
     */
    @GET("main-service/merchant-withdrawal-apply/page")
    Observable<BaseResponse<WithdrawalRecordBean.DataBean>> getWithdrawalApplyRecord(@Query("month") String month, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize );


    /**
     * 提现申请（商家）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-withdrawal-apply")
    Observable<BaseResponse<CodeBean>> WithdrawalApply(@Body RequestBody body);



    /**
     * 获取查询结算账户列表（商家）
     */
    @GET("main-service/merchant-withdrawal-account/list")
    Observable<BaseResponse<WithdrawalAccountListBean.DataBean>> getWithdrawalAccountListInfo();

    /**
     * 获取收藏店铺列表
     */
    @GET("main-service/customer-merchant-collection/page")
    Observable<BaseResponse<CollectStoreBean>> getCollectStoreList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * 删除失效店铺
     */
    @DELETE("main-service/customer-merchant-collection/clear-invalid")
    Observable<BaseResponse<CodeBean>> deleteInvalidStore();

    /**
     * 标记收藏店铺
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/customer-merchant-collection")
    Observable<BaseResponse<CodeBean>> markStore(@Body RequestBody body);

    /**
     * 标记收藏删除店铺
     */
    @DELETE("main-service/customer-merchant-collection/{id}")
    Observable<BaseResponse<CodeBean>> markDeleteStore(@Path("id") String id);

    /**
     * 取消订单(买家)
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("order-service/order-cancel")
    Observable<BaseResponse<CodeBean>> cancelStoreOrder(@Body RequestBody body);

    /**
     * 商家会员
     */
    @GET("main-service/merchant-member/page")
    Observable<BaseResponse<MerchantMemberBeans.DataBean>> getMerchantMember(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 我的店铺
     */
    @GET("main-service/merchant/my")
    Observable<BaseResponse<MerchantMyBean.DataBean>> getMerchantMyInfo();

    /**
     * 最近一次申请记录
     */
    @GET("main-service/merchant-apply/lastone")
    Observable<BaseResponse<MerchantApplyBeans.DataBean>> merchantApply();

    /**
     * 上一次申请(升级)
     */
    @GET("main-service/merchant-apply/last-one-details")
    Observable<BaseResponse<Merchantapply.DataBean>> getMerchantapply();

    /**
     * 平台公告消息
     */
    @GET("main-service/platform-announcement/page")
    Observable<BaseResponse<CustomerMessageBean.DataBean>> getNoticeMessage(@Query("pageNum") int pageNum);

    /**
     * 修改商家信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("main-service/merchant")
    Observable<BaseResponse<CodeBean>> updateMerchant(@Body RequestBody body);

    /**
     * 提交后半部分申请资料(升级申请)
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("main-service/merchant-apply/second-half-material")
    Observable<BaseResponse<SecondHalfMaterialBeans.DataBean>> secondHalfMaterial(@Body RequestBody body);


    /**
     * 商家公告
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("main-service/merchant/notice")
    Observable<BaseResponse<CodeBean>> merchantNotice(@Body RequestBody body);

    /**
     * 商家反馈
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-feedback")
    Observable<BaseResponse<CodeBean>> merchantFeedback(@Body RequestBody body);


    /**
     * 根据银行卡号查询银行名称
     */
    @GET("main-service/bankCardBin/findNameByBin")
    Observable<BaseResponse<BankBinNameBean.DataBean>> getfindNameByBin(@Query("bankCardNumber") String bankCardNumber);

    /**
     * 提交商家服务订单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-service-order")
    Observable<BaseResponse<MerchantSubmitOrderBeans.DataBean>> merchantServiceOrder(@Body RequestBody body);

    /**
     * 获取未支付的商家服务订单
     */
    @GET("main-service/merchant-service-order-unpaid")
    Observable<BaseResponse<merchantServiceOrderBeans.DataBean>> getmerchantServiceOrderInfo();

    /**
     * 获取运营底部Bottom
     */
    @GET("main-service/operationBottomTab")
    Observable<BaseResponse<OperationBottomTabBean.DataBean>> operationBottomTabInfo();

    /**
     * 获取配置信息  用户注册协议  隐私协议  充值协议  商家入驻 商家申请协议
     */
    @GET("main-service/agreement-config/details")
    Observable<BaseResponse<AgreementConfigBeans.DataBean>> getAgreementConfig(@Query("type") String type);

    /**
     * 获取九靈圈分享列表
     */
    @GET("main-service/nineCirclesContent")
    Observable<BaseResponse<CirclesBeans.DataBean>> getCirclesList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的分享列表
     */
    @GET("main-service/nineCirclesContent/myCircleShare")
    Observable<BaseResponse<CirclesBeans.DataBean>> getMyShareList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取赞
     */
    @GET("main-service/nineCirclesLike")
    Observable<BaseResponse<CommentBean.DataBean>> getLikesList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取评论
     */
    @GET("main-service/nineCirclesComment")
    Observable<BaseResponse<CommentBean.DataBean>> getCommentList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的点赞列表
     */
    @GET("main-service/nineCirclesContent/myCircleLike")
    Observable<BaseResponse<CirclesBeans.DataBean>> getMyCirclesList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 九靈圈点赞
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/nineCirclesLike")
    Observable<BaseResponse<CodeBean>> nineCirclesLike(@Body RequestBody body);

    /**
     *九靈圈删除点赞评论
     */
    @DELETE("main-service/nineCirclesComment/{id}")
    Observable<BaseResponse<CodeBean>> daleteComment(@Path("id") String id);


    /**
     *九靈圈评论
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/nineCirclesComment")
    Observable<BaseResponse<String>> nineCirclesComment(@Body RequestBody body);

    /**
     *获取九靈圈他人数据(背景图  头像 昵称)
     */
    @GET("main-service/nineCirclesContent/myCircleOther")
    Observable<BaseResponse<CircleOtherBean.DataBean>> getCircleOther();

    /**
     *九靈圈详情
     */
    @GET("main-service/nineCirclesContent/details")
    Observable<BaseResponse<CircleDeatilsBean.DataBean>> getCirclesDetails(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,@Query("contentId") String contentId);


    /**
     *九靈圈评论列表
     */
    @GET("main-service/nineCirclesComment/details")
    Observable<BaseResponse<CommentListBean.DataBean>> getCirclesDetailsList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,@Query("contentId") String contentId);

    /**
     *获取二级评论页列表
     */
    @GET("main-service/nineCirclesComment/commentPage")
    Observable<BaseResponse<CommentChildListBean.DataBean>> getCommentChildList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,@Query("id") String id);

    /**
     *app升级
     */
    @GET("main-service/appVersion")
    Observable<BaseResponse<AppVersionBean.DataBean>> appVersion();

    /**
     * 文件下载（支持断点续传）
     */
    @GET
    @Streaming
    Observable<ResponseBody> executeDownload(@Header("Range") String range, @Url String url);
    
    /**
     *全部用户权限配置
     */
    @GET("main-service/customerPermissionsConfig/next")
    Observable<BaseResponse<List<AllCustomerPermissionsBean.DataBean>>> allcustomerPermissionsConfig();

    /**
     * 用户权限配置
     */
    @GET("main-service/customerPermissionsConfig")
    Observable<BaseResponse<CustomerPermissionsBean.DataBean>> customerPermissionsConfig();

    /**
     * 商家综合开通
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("main-service/merchant-apply/first-half-material")
    Observable<BaseResponse<FirstHalfMaterialBeans.DataBean>> firstHalfMaterial(@Body RequestBody body);

    /**
     * 添加商品分组
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("item-service/item-group")
    Observable<BaseResponse<CodeBean>> addGroup(@Body RequestBody body);

    /**
     * 修改商品分组
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("item-service/item-group")
    Observable<BaseResponse<CodeBean>> updateGroup(@Body RequestBody body);

    /**
     * 获取活动商品
     */
    @GET("item-service/customer-merchant-item/page")
    Observable<BaseResponse<LiveProductBean>> getLiveProductList(@Query("pageSize") int pageSize,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("keyword") String keyword);

    /**
     * 获取店铺明细
     */
    @GET("main-service/merchant/{id}")
    Observable<BaseResponse<StoreDetailsBean>> getLiveStoreDetails(@Path("id") int id);

    /**
     * 获取直播商品列表
     */
    @GET("item-service/customer-merchant-item-group")
    Observable<BaseResponse<List<LiveStoreDetailsProductBean>>> getLiveStoreDetailsProduct(@Query("merchantId") int merchantId,
                                                                                           @Query("type") int type);


    /**
     * 获取活动店铺
     */
    @GET("main-service/merchant/page")
    Observable<BaseResponse<LiveStoreBean>> getLiveStoreList(@Query("pageSize") int pageSize,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("keyword") String keyword,
                                                             @Query("businessType") String businessType);

    /**
     * 获取直播店铺购物车
     */
    @GET("item-service/merchant-shop-cart/list")
    Observable<BaseResponse<List<LiveShopCarBean>>> getLiveStoreShopCar(@Query("merchantId") int merchantId,
                                                                         @Query("type") int type);

    /**
     * 获取结算信息
     */
    @GET("item-service/merchant-shop-cart/settlement")
    Observable<BaseResponse<LivePayOrderResBean>> getLiveStorePayOrder(@Query("merchantId") int merchantId,
                                                                        @Query("type") int type);

    /**
     * 提交直播店铺订单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order-service/merchant-order-cart")
    Observable<BaseResponse<SubmitOrderResultBean>> submitOrder(@Body RequestBody body);

    /**
     * 更新直播店铺购物车选中
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("item-service/merchant-shop-cart")
    Observable<BaseResponse<CodeBean>> updateLiveStoreSelect(@Body RequestBody body);

    /**
     * 清空活动商家购物车
     */
    @GET("item-service/merchant-shop-cart/empty")
    Observable<BaseResponse<CodeBean>> clearLiveStoreCar(@Query("merchantId") int merchantId,
                                                          @Query("type") int type);

    /**
     * 删除店铺分组
     */
    @DELETE("item-service/item-group/{id}")
    Observable<BaseResponse<CodeBean>> deleteGroup(@Path("id") String id);

}
