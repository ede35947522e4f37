/*
 * Wraps calls to ApiService in methods that build the request arguments, run the call through a
 * shared scheduler transformer and subscribe the caller's ResponseObserver. One lazily created
 * singleton holds an OkHttpClient with logging, cookie and header interceptors, and a Retrofit
 * ApiService. That service's base URL comes from the stored BASE_URL setting or a fixed default,
 * read once at construction. Most write calls turn a HashMap or a bean into a JSON RequestBody
 * with Gson, and read calls pass paging values, usually a page size of 10. downloadFile works
 * differently: it subscribes without the transformer, resumes from a byte offset with a Range
 * value, writes through RandomAccessFile and reports progress to a DownloadCallBack.
 */
package app.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zenmeren.retailers.bean.ProductSpuBeans;
import com.zenmeren.retailers.callback.DownloadCallBack;
import com.zenmeren.retailers.http.ApiService;
import com.zenmeren.retailers.ui.bean.ActivationCodeBeans;
import com.zenmeren.retailers.ui.bean.AddressBean;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;
import com.zenmeren.retailers.ui.bean.AllCustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.AppVersionBean;
import com.zenmeren.retailers.ui.bean.ApplySalesBeans;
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
import com.zenmeren.retailers.ui.bean.FirstHalfBeans;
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
import com.zenmeren.retailers.ui.bean.LiveStoreCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.ui.bean.LoginBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.LogisticsBeans;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.MarkStoreBean;
import com.zenmeren.retailers.ui.bean.MerchantApplyBeans;
import com.zenmeren.retailers.ui.bean.MerchantItemBeans;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;
import com.zenmeren.retailers.ui.bean.MerchantSubmitOrderBeans;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.MerchantitemBean;
import com.zenmeren.retailers.ui.bean.NPayReqBean;
import com.zenmeren.retailers.ui.bean.NavigateBean;
import com.zenmeren.retailers.ui.bean.OperationBottomTabBean;
import com.zenmeren.retailers.ui.bean.OrderBodyBean;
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
import com.zenmeren.retailers.ui.bean.SubmitOrderReqBean;
import com.zenmeren.retailers.ui.bean.SubmitOrderResultBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;
import com.zenmeren.retailers.ui.bean.WorkbenchBean;
import com.zenmeren.retailers.ui.bean.merchantServiceOrderBeans;
import com.zenmeren.retailers.utils.LogUtils;

import app.storage.StoragePaths;
import app.ui.json.GsonUtils;
import app.util.SpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Normally reached through getInstance, but the constructor is public too, and each instance
 * builds its own client and service.
 */
public class ApiManager {
    /**
     * volatile, so the unlocked read in getInstance never sees a reference to a half-built
     * ApiManager; it is written only inside the synchronized block there.
     */
    public static volatile ApiManager instance;

    /**
     * Built once in the constructor and handed to Retrofit, which keeps its own reference.
     * Assigning this public field later does not change the client the existing apiService uses.
     */
    public OkHttpClient httpClient;
    /**
     * Fixed at construction, so the base URL given to Retrofit is the one stored when this
     * instance was created; a BASE_URL saved afterwards is not picked up by it.
     */
    public final ApiService apiService;

    public ApiManager() {
        // Sends OkHttp's log lines to LogUtils instead of the platform logger.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.log("" + message);
            }
        });
        // BASIC logs only the request line and the response status line with its size and timing,
        // not headers or bodies, so tokens carried in headers do not appear in the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // In OkHttp a timeout of 0 means no timeout, so connect, read and write can wait
        // indefinitely and a long download is never cut off by a read deadline. Application
        // interceptors run in the order added, so logging runs before the cookie and header
        // interceptors. The builder passes through RetrofitUrlManager before build().
        httpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(new HeaderInterceptor())
        ).build();
        // A non-empty stored BASE_URL wins. Retrofit throws IllegalArgumentException for a base
        // URL whose path does not end in a slash, so a stored value without one makes the
        // constructor, and with it getInstance, fail.
        if(SpUtils.getString("BASE_URL")!=null&&SpUtils.getString("BASE_URL").length()>0){
            apiService = new Retrofit.Builder().baseUrl(SpUtils.getString("BASE_URL"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .build().create(ApiService.class);
        }else{
            // Fallback when nothing is stored. Both branches use the same Gson converter, RxJava2
            // call adapter and shared client, so a change to one branch must be repeated in the
            // other.
            apiService = new Retrofit.Builder().baseUrl("https://retail.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .build().create(ApiService.class);
        }

    }

    /**
     * Double-checked locking. The first check keeps the common path free of locking, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * The read pattern used throughout: the ApiService Observable is composed with
     * getSchedulerTransformer, so the request runs on the IO scheduler and responseObserver gets
     * its callbacks on the Android main thread.
     */
    public void getStatisticsInfo(final ResponseObserver<StatisticsData.DataBean> responseObserver) {
        getApiService().getStatisticsInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The JSON-body pattern used by most write calls. Fields go into a HashMap, Gson serializes
     * it, and the string becomes an application/json UTF-8 body. For example, id "42" gives
     * {"id":"42"}. Because of the "" + id concatenation, a null id is sent as the string "null"
     * instead of the key being left out.
     */
    public void merchantMessageItem(String id, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().merchantMessageItem(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getWorkbenchInfo(final ResponseObserver<WorkbenchBean.DataBean> responseObserver) {
        getApiService().getWorkbenchInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMerchantServiceOrderInfo(final ResponseObserver<merchantServiceOrderBeans.DataBean> responseObserver) {
        getApiService().getmerchantServiceOrderInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getItemGroup(final ResponseObserver<List<ItemGroupBeans.DataBean>> responseObserver) {
        getApiService().itemGroup().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void merchantApply(final ResponseObserver<MerchantApplyBeans.DataBean> responseObserver) {
        getApiService().merchantApply().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getNavigateList(final ResponseObserver<List<NavigateBean.DataBean>> responseObserver) {
        getApiService().getNavigateList().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getOperationBottomTabInfo(final ResponseObserver<OperationBottomTabBean.DataBean> responseObserver) {
        getApiService().operationBottomTabInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void confirmPointsExchange(final ResponseObserver<CodeBean> responseObserver) {
        // Nothing is ever put into this map, so the request body is always the empty object {}.
        HashMap<String, String> map = new HashMap<>();

        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().pointsExchangeConfirm(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getPrizePool(final ResponseObserver<PrizePoolBean.DataBean> responseObserver) {
        getApiService().prizePool().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getPrizePoolAmount(final ResponseObserver<PrizePoolAmountBean.DataBean> responseObserver) {
        getApiService().prizePoolAmount().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Every wrapper fetches the Retrofit proxy through this accessor, never the field directly.
     */
    public ApiService getApiService() {
        return this.apiService;
    }

    /**
     * Being raw, this transformer fits every wrapper's Observable element type, at the cost of
     * unchecked conversions. It holds no state, and each call returns a new instance.
     */
    public ObservableTransformer getSchedulerTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())               // 在 IO 线程进行网络请求
                        .unsubscribeOn(Schedulers.io())            // 在 IO 线程解除网络请求
                        .observeOn(AndroidSchedulers.mainThread()); // 回到主线程去处理请求结果
            }
        };
    }

    public void validateActivationCode(String code, String id, final ResponseObserver<ActivationCodeBeans.DataBean> responseObserver) {
        getApiService().activationCodeValidate(code, id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCustomerPermissionsConfig(final ResponseObserver<CustomerPermissionsBean.DataBean> responseObserver) {
        getApiService().customerPermissionsConfig().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCommentList(int page, final ResponseObserver<CommentBean.DataBean> responseObserver) {
        // Page size is fixed at 10. Argument order differs between endpoints: here the page comes
        // first and the size second, so each wrapper must follow its own ApiService signature.
        getApiService().getCommentList(page, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 获取省市区数据
     */
    public void getAddressInfo(final ResponseObserver<List<AddressBean.Data>> responseObserver) {
        getApiService().getAddressInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 帮助中心列表
     */
    public void getHelpCenterList(int page, final ResponseObserver<ServiceBean.DataBean> responseObserver) {
        // The size 10 comes before the page here, the reverse of getCommentList.
        getApiService().getHelpcenterList(10, page).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getLikesList(int page, final ResponseObserver<CommentBean.DataBean> responseObserver) {
        getApiService().getLikesList(page, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The observer receives the raw String payload. A null type is sent as "null" because of the
     * concatenation. A null orderId is dropped from the JSON, because Gson leaves out null map
     * values unless null serialization is turned on.
     */
    public void getAlipayInfo(String type, String orderId, final ResponseObserver<String> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("orderId", orderId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().getAlipayInfo(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getBusinessHomeInfo(final ResponseObserver<BusinessHomeBean.DataBean> responseObserver) {
        getApiService().getBusineeHomeInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMyCirclesList(int start, final ResponseObserver<CirclesBeans.DataBean> responseObserver) {
        getApiService().getMyCirclesList(start, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCircleOther(final ResponseObserver<CircleOtherBean.DataBean> responseObserver) {
        getApiService().getCircleOther().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getJifenList(String balanceType, String orderType, final ResponseObserver<IntegralBean.DataBean> responseObserver) {
        // Sends the fixed size of 10 with the two type filters and no page value.
        getApiService().getJifenList(10, balanceType, orderType).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 获取订单流转详情
     */
    public void getFlowDetails(String itemCommonId, final ResponseObserver<FlowDetailsBeans.DataBean> responseObserver) {
        getApiService().getFlowDetails(itemCommonId).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getLogisticsList(final ResponseObserver<List<LogisticsBean.DataBean>> responseObserver) {
        getApiService().getLogisticsList().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Builds the same type/orderId body as getAlipayInfo, but the reply is decoded into
     * WeixinPayBean.DataBean instead of handed over as a String.
     */
    public void getWeixinInfo(String type, String orderId, final ResponseObserver<WeixinPayBean.DataBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("orderId", orderId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().getWeixinInfo(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getWithdrawalApplyRecord(String startTime, String endTime, final ResponseObserver<WithdrawalRecordBean.DataBean> responseObserver) {
        // The page size goes as the String "10" here, not as an int as in the list calls above, to
        // match this endpoint's parameter type.
        getApiService().getWithdrawalApplyRecord(startTime, endTime, "10").compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMerchantapply(final ResponseObserver<Merchantapply.DataBean> responseObserver) {
        getApiService().getMerchantapply().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getOperationPosterInfo(final ResponseObserver<List<PosterBean.DataBean>> responseObserver) {
        getApiService().getOperationPosterInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getDictCodeInfo(String dictCode, final ResponseObserver<List<IndustryBeans.DataBean>> responseObserver) {
        getApiService().getdictCodeInfo(dictCode).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void findNameByBin(String bin, final ResponseObserver<BankBinNameBean.DataBean> responseObserver) {
        getApiService().getfindNameByBin(bin).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getServicePriceInfo(final ResponseObserver<List<ServicePriceBeans.DataBean>> responseObserver) {
        getApiService().getServicePriceInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getServicePriceRenewInfo(final ResponseObserver<List<ServicePriceBeans.DataBean>> responseObserver) {
        getApiService().getServicePriceRenewInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * orderId is passed straight through as the only argument; the reply is decoded into
     * SalesDeatilsBeans.DataBean.
     */
    public void getWorkOrderInfo(String orderId, final ResponseObserver<SalesDeatilsBeans.DataBean> responseObserver) {
        getApiService().getworkOrderInfo(orderId).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getSplashInfo(final ResponseObserver<SplashBean.DataBean> responseObserver) {
        getApiService().getSplashInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Requests url starting at byte startPos and streams the body into fileName in the cache
     * download folder, reporting to callBack. It subscribes without getSchedulerTransformer. Calls
     * made through RxJava2CallAdapterFactory.create() are synchronous, so the request, the file
     * writes and every callBack method run on the thread that calls downloadFile. That thread
     * therefore must not be the main thread.
     */
    public void downloadFile(final long startPos, final String url, final String fileName, final DownloadCallBack callBack) {
        File file = new File(StoragePaths.cachePath + "/downlaod/", fileName);
        String downLoadRange;
        // If a non-empty file is already on disk, the range is closed at its current length. For
        // example, startPos 1000 with a 5000-byte file gives "bytes=1000-5000"; otherwise it is
        // open-ended, "bytes=1000-". This path must match dirPath in onNext, including the
        // "downlaod" spelling.
        if (file.exists() && file.length() > 0) {
            downLoadRange = "bytes=" + Long.toString(startPos) + "-" + file.length();
        } else {
            downLoadRange = "bytes=" + Long.toString(startPos) + "-";
        }
        // The Range value goes first and the full url second, matching executeDownload's parameter
        // order.
        Observable<ResponseBody> observable = getApiService().executeDownload(downLoadRange, url);
        observable.subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                // sum starts at startPos, so it tracks the absolute offset in the file, not the
                // bytes received in this session. progress holds the last percentage that was
                // computed.
                RandomAccessFile randomAccessFile = null;
                InputStream is = null;
                long sum = startPos;
                int len = 0;
                int progress = 0;
                try {
                    // Reads in 2048-byte chunks. contentLength() is -1 when the server sends no
                    // length. For a ranged response it counts only the bytes still to come, not
                    // the whole file.
                    byte[] byt = new byte[2048];
                    long sizeTotal = body.contentLength();
                    is = body.byteStream();
                    String dirPath = StoragePaths.cachePath + "/downlaod/";
                    File targetFile = new File(dirPath, fileName);
                    // If creating the folder fails, opening the file below throws
                    // FileNotFoundException, and the catch passes that to callBack.onError.
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Mode "rwd" pushes each write's content to the storage device before write
                    // returns, so the offset saved after a chunk never runs ahead of the bytes on
                    // disk. It also creates the file when it is absent.
                    randomAccessFile = new RandomAccessFile(targetFile, "rwd");
                    // Only a fresh download pre-sizes the file to the response length, or empties
                    // it when that length is unknown. A resumed one keeps the length already on
                    // disk, and that length is the progress denominator below.
                    if (startPos == 0) {
                        randomAccessFile.setLength(sizeTotal >= 0 ? sizeTotal : 0);
                    }
                    // Writing starts at the resume point; bytes before startPos are kept from
                    // earlier runs and are not checked.
                    randomAccessFile.seek(startPos);
                    while ((len = is.read(byt)) != -1) {
                        randomAccessFile.write(byt, 0, len);
                        sum += len;
                        // Saves the absolute offset after every chunk under a key made from url
                        // plus a fixed suffix, one entry per url. Example: startPos 1000 followed
                        // by chunks of 2048 and 500 bytes stores 3048 and then 3548, the form
                        // startPos takes on a later resume.
                        SpUtils.putLong(url + "2.0.1", sum);
                        // The percentage is computed in long before the int cast, so 100 * sum
                        // cannot overflow for large files. Example: a fresh 10000-byte download
                        // after its first 2048-byte chunk gives 100 * 2048 / 10000 = 20. With an
                        // unknown length the file was emptied and grows with each write, so its
                        // length equals sum and every step yields 100.
                        int tmp = (int) (100 * sum / randomAccessFile.length());
                        // Only positive values that differ from the previous one are sent, so 0%
                        // and repeats of the same percentage are skipped. In the unknown-length
                        // case onProgress therefore fires once, with 100.
                        if (tmp > 0 && tmp != progress) {
                            callBack.onProgress(tmp);
                        }
                        progress = tmp;
                    }
                    // Reached only when the stream ends without an exception; any read or write
                    // failure goes to the catch instead, and onCompleted is not called.
                    callBack.onCompleted();
                } catch (Exception e) {
                    // getMessage() can be null for some exceptions, so callBack.onError may
                    // receive null here. The Observer's onError below passes toString(), which
                    // always has at least the class name.
                    callBack.onError(e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure alike. Errors while closing are only printed
                    // and never reach callBack.
                    try {
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });


    }

    public void getAppVersion(final ResponseObserver<AppVersionBean.DataBean> responseObserver) {
        getApiService().appVersion().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void markDeleteStore(String storeId, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().markDeleteStore(storeId).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void payByJinBiCode(String orderId, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().payByJinBiCode(orderId).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCustomerCenterConfig(final ResponseObserver<List<CustomerBean.DataBean>> responseObserver) {
        getApiService().customerCenterConfig().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void cancelMerchantOrder(String orderId, String cancelRemark, final ResponseObserver<CodeBean> responseObserver) {
        // Both the order id and the caller's remark are sent; a null remark is dropped from the
        // JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("cancelRemark", cancelRemark);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().cancelMerchantOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * customerThirdId is read from SpUtils at call time, so whatever value is stored when the call
     * is made goes out. If that value is null, the key is left out of the JSON.
     */
    public void relatePhoneNumber(String phone, String smsCode, String type, final ResponseObserver<LoginBean.Data> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNumber", phone);
        map.put("smsCode", smsCode);
        map.put("type", ""+type);
        map.put("customerThirdId", SpUtils.getString("customerThirdId"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        getApiService().relatePhoneNumber(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 校验送货地址
     */
    public void checkAddress(String addressId, String sourceId, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().checkAddress(addressId, sourceId).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Takes no arguments; the reply is decoded into AmountBeans.DataBean.
     */
    public void getAmountInfo(final ResponseObserver<AmountBeans.DataBean> responseObserver) {
        getApiService().getAmountInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getAccountflowRecord(String startTime, String endTime, final ResponseObserver<CapitalDetailsBean.DataBean> responseObserver) {
        // Like getWithdrawalApplyRecord, the size goes as the String "10" after the two dates.
        getApiService().getAccountflowRecord(startTime, endTime, "10").compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 获取余额流水
     */
    public void getBalanceList(String startDate, String endDate, final ResponseObserver<BalanceDeatilsBean.DataBean> responseObserver) {
        // Here the size comes first and the two dates after it.
        getApiService().getBalanceList(10, startDate, endDate).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deliverSuccOrder(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().deliversuccOrder(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 我的分享列表
     */
    public void getMyShareList(int start, final ResponseObserver<CirclesBeans.DataBean> responseObserver) {
        getApiService().getMyShareList(start, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCityInfo(final ResponseObserver<List<CityBeans.DataBean>> responseObserver) {
        getApiService().getCityInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 获取售后单分页
     */
    public void getSalesList(int start, final ResponseObserver<SalesBean.DataBean> responseObserver) {
        // The size 10 precedes start for this endpoint.
        getApiService().getSalesList(10, start).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The map holds only Strings, so the int goes out as a JSON string: pointsType 3 becomes
     * {"pointsType":"3"}.
     */
    public void pointsExchange(int pointsType, final ResponseObserver<PointsExchangeBean.DataBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pointsType", "" + pointsType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().pointsExchange(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMerchantMyInfo(final ResponseObserver<MerchantMyBean.DataBean> responseObserver) {
        getApiService().getMerchantMyInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * activationCode is optional: a null or empty code leaves its key out, so the body may carry
     * only merchantServicePriceId. A null price id is sent as "null" because of the concatenation.
     */
    public void merchantServiceOrder(String merchantServicePriceId, String activationCode, final ResponseObserver<MerchantSubmitOrderBeans.DataBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantServicePriceId", "" + merchantServicePriceId);
        if (activationCode != null && activationCode.length() > 0) {
            map.put("activationCode", "" + activationCode);
        }
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().merchantServiceOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void nineCirclesLike(String likeId, String likeType, final ResponseObserver<CodeBean> responseObserver) {
        // likeId goes through "" + and is always present, while a null likeType is dropped from
        // the JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("likeId", ""+likeId);
        map.put("likeType", likeType);

        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().nineCirclesLike(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 获取订单数量
     */
    public void getOrderCount(final ResponseObserver<OrdercountBean.Data> responseObserver) {
        getApiService().getOrderCount().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getPersonalInfo(final ResponseObserver<PersonalBean.DataBean> responseObserver) {
        getApiService().getPersonalInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void updateAddress(String id, String customerAddressId, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerAddressId", customerAddressId);
        map.put("id", id);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().updateAddress(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * A plain two-field body; a null name or id is left out of the JSON rather than sent as null.
     */
    public void updateGroup(String id, String name, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("id", id);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().updateGroup(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getShopCarInfo(final ResponseObserver<ShopcarBean.Data> responseObserver) {
        getApiService().getShopCarInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void loginOut(String type, final ResponseObserver<CodeBean> responseObserver) {
        // type is passed straight through as the only argument.
        getApiService().loginOut(type).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCanSaleInfo(int page, final ResponseObserver<CanSaleBeans.DataBean> responseObserver) {
        // This list uses a page size of 20, not the 10 used by most other lists here.
        getApiService().getCanSaleInfo(page, 20).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getHomeList(int page, String keyword, String industryType, String type, String sort, String status, final ResponseObserver<MainListBean.DataBean> responseObserver) {
        // The page and all five filters are passed straight through in this order, with no
        // defaults filled in.
        getApiService().getHomeList(page, keyword, industryType, type, sort, status).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCirclesList(int start, final ResponseObserver<CirclesBeans.DataBean> responseObserver) {
        getApiService().getCirclesList(start, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 确认收货
     */
    public void confirmOrder(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().confirmOrder(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deleteComment(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().daleteComment(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deleteCollect(String id, String type, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().daleteCollect(id, type).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().deleteOrder(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMerchantMember(int start, final ResponseObserver<MerchantMemberBeans.DataBean> responseObserver) {
        getApiService().getMerchantMember(start, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getBusinessInfo(final ResponseObserver<BusinessBean.DataBean> responseObserver) {
        getApiService().getBusinessInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getFans(String id, String page, final ResponseObserver<FansBean.DataBean> responseObserver) {
        // Both the id and the page are Strings here and go to getFans unchanged.
        getApiService().getFans(id, page).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getBusinessOrderDetails(String id, final ResponseObserver<BusinessOrderDeatilsBean.DataBean> responseObserver) {
        getApiService().getBusinessOrderDeatils(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMerchantAlipayInfo(String type, String id, final ResponseObserver<String> responseObserver) {
        // Builds the same type/orderId body as getAlipayInfo, posted to the merchant endpoint. The
        // id parameter fills the orderId key, and the raw String result goes to the observer.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("orderId", id);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().getMerchantAlipayInfo(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getProductDetailsInfo(String id, final ResponseObserver<ProductDetailsBeans.Data> responseObserver) {
        getApiService().getProductDetailsInfo(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void sortGroup(String upId, String downId, final ResponseObserver<CodeBean> responseObserver) {
        // The two ids go out as given; the endpoint receives both positions in one body.
        HashMap<String, String> map = new HashMap<>();
        map.put("upId", upId);
        map.put("downId", downId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().sortGroup(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void statusPro(String id, String type, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().statusPro(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getWithdrawalAccountListInfo(final ResponseObserver<WithdrawalAccountListBean.DataBean> responseObserver) {
        getApiService().getWithdrawalAccountListInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCirclesDetailsList(int start, String id, final ResponseObserver<CommentListBean.DataBean> responseObserver) {
        getApiService().getCirclesDetailsList(start, 10, id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getAllCustomerPermissionsConfig(final ResponseObserver<List<AllCustomerPermissionsBean.DataBean>> responseObserver) {
        getApiService().allcustomerPermissionsConfig().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCommentChildList(int start, String id, final ResponseObserver<CommentChildListBean.DataBean> responseObserver) {
        getApiService().getCommentChildList(start, 10, id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deleteShopCar(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().deleteShopCar(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getOrderPayDetails(String id, final ResponseObserver<OrderPayDetailsBean> responseObserver) {
        // Unlike most wrappers, the observer receives the whole OrderPayDetailsBean, not an inner
        // DataBean.
        getApiService().getOrderPayDetails(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Each flag is a String sent as given; a null flag is left out of the JSON rather than sent as
     * false. Parameter order differs from the put order, but key order carries no meaning in a
     * JSON object.
     */
    public void merchantNotice(String newsNoticeEnable, String activityNoticeEnable, String accountNoticeEnable, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityNoticeEnable", activityNoticeEnable);
        map.put("newsNoticeEnable", newsNoticeEnable);
        map.put("accountNoticeEnable", accountNoticeEnable);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().merchantNotice(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCustomerMessage(int start, final ResponseObserver<CustomerMessageBean.DataBean> responseObserver) {
        // start is the only paging value; no page size is passed for this endpoint.
        getApiService().getCustomerMessage(start).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deleteGroup(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().deleteGroup(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getBanner(final ResponseObserver<BannerBean.Data> responseObserver) {
        getApiService().getBanner().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deliverOrder(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().deliverOrder(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCode(String phoneNumber, String type, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().getCode(phoneNumber, type).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getAgreementConfig(String type, final ResponseObserver<AgreementConfigBeans.DataBean> responseObserver) {
        getApiService().getAgreementConfig(type).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getNoticeMessage(int start, final ResponseObserver<CustomerMessageBean.DataBean> responseObserver) {
        getApiService().getNoticeMessage(start).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * phoneNumber and smsCode are sent only when non-empty, so a login that relies on the stored
     * grant code can pass empty strings for both. grantCode is read from SpUtils at call time and
     * is dropped from the JSON when null. loginType is always present, as "null" when type is
     * null.
     */
    public void login(String phone, String code, String type, final ResponseObserver<LoginBean.Data> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        if (phone != null && phone.length() > 0) {
            map.put("phoneNumber", phone);
        }
        if (code != null && code.length() > 0) {
            map.put("smsCode", code);
        }
        map.put("grantCode", SpUtils.getString("weixincode"));
        map.put("loginType", "" + type);
        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        getApiService().login(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Same type/orderId body as getMerchantAlipayInfo, but the reply is decoded into
     * WeixinPayBean.DataBean.
     */
    public void getMerchantWeixinInfo(String type, String id, final ResponseObserver<WeixinPayBean.DataBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("orderId", id);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().getMerchantWeixinInfo(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getBusinessOrderInfo(String phone, String status, String consigneePhone, int start, final ResponseObserver<BusinessOrderBeans.DataBean> responseObserver) {
        // Three filters plus start, then a fixed size of 10, all passed in this order.
        getApiService().getBusinessOrderInfo(phone, status, consigneePhone, start, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void bindThirdAccount(final ResponseObserver<CodeBean> responseObserver) {
        // type is always "1", and grantCode is the value stored in SpUtils when this runs.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("grantCode", SpUtils.getString("weixincode"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        getApiService().bindThirdAccount(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void customerCollect(String id, final ResponseObserver<CodeBean> responseObserver) {
        // The only key is itemCommonId, filled from the id argument.
        HashMap<String, String> map = new HashMap<>();
        map.put("itemCommonId", id);

        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().customerCollect(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getBusinessAccountInfo(final ResponseObserver<BusineeAccountBean.DataBean> responseObserver) {
        getApiService().getBusineeAccountInfo().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMerchantCode(final ResponseObserver<CodeBean> responseObserver) {
        getApiService().getMerchantCode().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getProductSpuInfo(String spuCode, final ResponseObserver<ProductSpuBeans.Data> responseObserver) {
        // spuCode is passed straight through; the reply is decoded into ProductSpuBeans.Data.
        getApiService().getProductSpuInfo(spuCode).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getMerchantItemInfo(String id, final ResponseObserver<MerchantitemBean.DataBean> responseObserver) {
        getApiService().getmerchantitemInfo(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getWithdrawInfo(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().getwithdrawInfo(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getProductNoteInfo(String spuCode, final ResponseObserver<ProductNoteBean.DataBean> responseObserver) {
        getApiService().getProductNoteInfo(spuCode).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void cancelStoreOrder(String orderId, String cancelRemark, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("cancelRemark", "");
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().cancelStoreOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getBusinessMessageInfo(int start, final ResponseObserver<BusinessMessageBean.DataBean> responseObserver) {
        getApiService().getBusinessMessageInfo(start, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getLiveStoreDetails(int id, final ResponseObserver<StoreDetailsBean> responseObserver) {
        // The int id is passed as is, and the observer gets the whole StoreDetailsBean.
        getApiService().getLiveStoreDetails(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getHomePop(final ResponseObserver<HomePopBeans.Data> responseObserver) {
        getApiService().getHomePop().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCirclesDetails(int start, String id, final ResponseObserver<CircleDeatilsBean.DataBean> responseObserver) {
        // start comes first, then the fixed size 10, then the id.
        getApiService().getCirclesDetails(start, 10, id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Every argument must be non-null, because length() is called on each. An empty string leaves
     * that field out, so only the non-empty values are sent. The short parameter names become
     * longer JSON keys: legalFrontImgUrl, for example, goes out under
     * legalRepresentativeIdentityCardFrontImgUrl.
     */
    public void secondHalfMaterial(String identityType, String legalFrontImgUrl, String legalBackImgUrl, String managerFrontImgUrl, String managerBackImgUrl, String managerWithCustomerImgUrl, final ResponseObserver<SecondHalfMaterialBeans.DataBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        if(identityType.length()>0){
            map.put("identityType", identityType);
        }
        if(legalFrontImgUrl.length()>0){
            map.put("legalRepresentativeIdentityCardFrontImgUrl", legalFrontImgUrl);
        }
        if(legalBackImgUrl.length()>0){
            map.put("legalRepresentativeIdentityCardBackImgUrl", legalBackImgUrl);
        }
        if(managerFrontImgUrl.length()>0){
            map.put("managerIdentityCardFrontImgUrl", managerFrontImgUrl);
        }
        if(managerBackImgUrl.length()>0){
            map.put("managerIdentityCardBackImgUrl", managerBackImgUrl);
        }
        if(managerWithCustomerImgUrl.length()>0){
            map.put("managerIdentityCardWithCustomerImgUrl", managerWithCustomerImgUrl);
        }

        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        getApiService().secondHalfMaterial(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The three values are sent as given; any that is null is dropped from the JSON.
     */
    public void merchantPay(String orderId, String type, String code, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("code", code);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().merchantPay(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getOrderDetails(String id, final ResponseObserver<OrderDetailsBean.DataBean> responseObserver) {
        getApiService().getOrderDeatils(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Builds a nested object instead of a flat map, so the JSON holds the order id beside an inner
     * object carrying the company id and tracking number, under the field names the two bean
     * classes declare.
     */
    public void logisticsInfo(String orderId, String logisticCompanyId, String logisticsNo, final ResponseObserver<CodeBean> responseObserver) {
        LogisticsBeans.Logistics logistics = new LogisticsBeans.Logistics();
        logistics.setLogisticCompanyId(logisticCompanyId);
        logistics.setLogisticsNo(logisticsNo);
        LogisticsBeans logisticsBeans = new LogisticsBeans(orderId, logistics);
        Gson gson = new Gson();
        String strEntity = gson.toJson(logisticsBeans);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().logisticsInfo(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Sends one file as the multipart part "file", with its name URL-encoded: "my photo.jpg"
     * becomes "my+photo.jpg". The content type is image/jpg whatever the file holds. The file is
     * read only when the request body is written on the IO thread, so it must still exist then.
     */
    public void uploadImage(File file, final ResponseObserver<List<UploadImageBean.DataBean>> responseObserver) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Every Java platform supports UTF-8, so the encoding step is not expected to throw. If
        // anything in this block throws, no request is made and responseObserver gets no callback.
        try {
            // 设置文件参数名，同服务器要一致
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), body);
            // A second text part whose content is the word customer, passed to upLoadImg beside
            // the file part.
            RequestBody operator = RequestBody.create(MediaType.parse("multipart/form-data"), "customer");
            getApiService().upLoadImg(formData, operator).compose(getSchedulerTransformer()).subscribe(responseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().daleteAddress(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Map<String, Object> lets the list serialize as a JSON array, for example
     * {"content":"hi","imgUrlList":["u1","u2"]}. A null list is left out, while a null content is
     * sent as "null".
     */
    public void merchantFeedback(String content, List<String> imgUrlList, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", "" + content);
        map.put("imgUrlList", imgUrlList);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().merchantFeedback(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deleteInvalidStore(final ResponseObserver<CodeBean> responseObserver) {
        getApiService().deleteInvalidStore().compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Each path becomes one entry in a raw Map keyed by a string that closes the part name and
     * adds a filename attribute. For example, /x/a b.jpg gives the key file"; filename="a+b.jpg.
     * Two paths with the same file name share one key, so only the last is kept. The files are
     * read only when the request is written.
     */
    public void uploadMultiImages(List<String> paths, final ResponseObserver<List<UploadImageBean.DataBean>> responseObserver) {
        Map map = new HashMap<>();
        for (String path : paths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            try {
                LogUtils.log("filename=====" + file.getName());
                // 以 part 名拼出每个文件的文件名
                map.put("file\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Shared text part sent once beside all the files.
        RequestBody operator = RequestBody.create(MediaType.parse("multipart/form-data"), "customer");
        getApiService().uploadMultiImgs(map, operator).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCollectStoreList(int start, final ResponseObserver<CollectStoreBean> responseObserver) {
        getApiService().getCollectStoreList(start, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void searchPicture(String keyWork, int page, final ResponseObserver<GalleryPhotoBeans.DataBean> responseObserver) {
        // The page and the size both go as Strings, for example page 2 becomes "2".
        getApiService().getSearchpicture(keyWork, "" + page, "10").compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The whole bean is serialized with a default Gson, so its null fields are left out and the
     * others use the field names declared in MerchantItemBeans.
     */
    public void addMerchantItem(MerchantItemBeans bean, final ResponseObserver<CodeBean> responseObserver) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().merchantItem(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void cancelOrder(String orderId, final ResponseObserver<CodeBean> responseObserver) {
        // This variant takes no remark and always sends cancelRemark as an empty string.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("cancelRemark", "");
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().cancleOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void updateShopCar(String id, int quantity, final ResponseObserver<CodeBean> responseObserver) {
        // The map goes to updateShopCar as it is, not encoded to a JSON body like its neighbours;
        // quantity 3 becomes "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("quantity", "" + quantity);
        getApiService().updateShopCar(map).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void updateMerchantStock(String id, String stock, final ResponseObserver<CodeBean> responseObserver) {
        // Both values pass through "" +, so a null id or stock is sent as "null" rather than
        // omitted.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("stock", "" + stock);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().Updatemerchantstock(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getClassListList(String type, String id, int page, final ResponseObserver<MainListBean.DataBean> responseObserver) {
        // The type and the id come before the int page, in the order getClassListList declares.
        getApiService().getClassListList(type, id, page).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void addGroup(String keyWork, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "" + keyWork);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().addGroup(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The amount is a String and is sent unchanged, so its format is whatever the caller provides.
     */
    public void applyWithdrawal(String withdrawalAmount, String merchantWithdrawalAccountId, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("withdrawalAmount", withdrawalAmount);
        map.put("merchantWithdrawalAccountId", merchantWithdrawalAccountId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().WithdrawalApply(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getCollectList(int page, final ResponseObserver<CollectBean.DataBean> responseObserver) {
        getApiService().getCollectList(page, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * An empty keyWork calls the overload without a keyword, so no keyword is sent at all. keyWork
     * must not be null, because length() is called on it.
     */
    public void searchMerchant(String keyWork, int page, final ResponseObserver<SearchCategoryBean.DataBean> responseObserver) {
        if(keyWork.length()>0){
            getApiService().getSearchMerchant(keyWork, "" + page, "10").compose(getSchedulerTransformer()).subscribe(responseObserver);
        }else{
            getApiService().getSearchMerchant("" + page, "10").compose(getSchedulerTransformer()).subscribe(responseObserver);
        }
    }

    public void getLiveStoreShopCar(int id, int page, final ResponseObserver<List<LiveShopCarBean>> responseObserver) {
        // The two ints are passed straight through, and the observer receives a list of
        // LiveShopCarBean, not a DataBean wrapper.
        getApiService().getLiveStoreShopCar(id, page).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void updateMerchantItem(MerchantItemBeans bean, final ResponseObserver<CodeBean> responseObserver) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().UpdatemerchantItem(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getPlaceOrder(String orderId, String orderType, String orderSource, String shareItemId, String remark, String flag, final ResponseObserver<PlaceOrderBean.Data> responseObserver) {
        // Splits flag on commas into a list. "a,b" gives [a, b] and "a" gives [a]. String.split
        // drops trailing empty pieces, so "a," gives [a], but ",a" gives ["", a]. An empty flag
        // takes the else branch and gives [""]. A null flag throws.
        List<String> list = new ArrayList<>();
        if (flag.contains(",")) {
            String[] result = flag.split(",");
            for (String item : result) {
                list.add(item);
            }
        }else{
            list.add(flag);
        }

        // Uses the six-argument OrderBodyBean constructor; placeOrder below uses the
        // three-argument one, which takes only the id, the list and the remark.
        OrderBodyBean bodyBean = new OrderBodyBean(orderId, orderType, orderSource, shareItemId, remark, list);
        Gson gson = new Gson();

        String strEntity = gson.toJson(bodyBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().getPlaceOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Every argument must be non-null, because length() is called on each. An empty value leaves
     * its key out, so the body carries only the non-empty fields, and a call with all fields empty
     * sends {}.
     */
    public void customerEdit(String phoneNumber, String parentInvitationCode, String nickName, String headImgUrl, String gender, String motto, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        if(phoneNumber.length()>0){
            map.put("phoneNumber", phoneNumber);
        }
        if(parentInvitationCode.length()>0){
            map.put("parentInvitationCode", parentInvitationCode);
        }
        if(nickName.length()>0){
            map.put("nickName", nickName);
        }
        if(headImgUrl.length()>0){
            map.put("headImgUrl", headImgUrl);
        }
        if(gender.length()>0){
            map.put("gender", gender);
        }
        if(motto.length()>0){
            map.put("motto", motto);
        }
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().customerEdit(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The whole FirstHalfBeans is serialized with a default Gson, so its null fields are left out.
     */
    public void firstHalfMaterial(FirstHalfBeans bean, final ResponseObserver<FirstHalfMaterialBeans.DataBean> responseObserver) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().firstHalfMaterial(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void workOrder(ApplySalesBeans leads, final ResponseObserver<CodeBean> responseObserver) {
        // Unlike the other bodies, this Gson routes every Collection type through
        // CollectionSerializer, so an empty or null list in ApplySalesBeans is left out of the
        // JSON instead of being sent as [].
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(Collection.class, new CollectionSerializer()).create();
        String strEntity = gson.toJson(leads);
        LogUtils.log("strEntity=====" + strEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().workOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getLiveStorePayOrder(int storeId, int orderId, final ResponseObserver<LivePayOrderResBean> responseObserver) {
        // Both ids are ints, passed in the order store then order.
        getApiService().getLiveStorePayOrder(storeId, orderId).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * contentId and firstCommentId pass through "" + and are always present, as "null" when null,
     * while a null parentId or content is dropped from the JSON. The observer receives the raw
     * String result.
     */
    public void nineCirclesComment(String contentId, String parentId, String firstCommentId, String content, final ResponseObserver<String> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", "" + contentId);
        map.put("parentId", parentId);
        map.put("firstCommentId", "" + firstCommentId);
        map.put("content", content);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().nineCirclesComment(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The caller builds the map, and it is serialized unchanged with the default null handling.
     */
    public void updateMerchant(HashMap<String,String> map, final ResponseObserver<CodeBean> responseObserver) {
        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        getApiService().updateMerchant(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 再次购买下单
     */
    public void againOrder(String id, final ResponseObserver<CodeBean> responseObserver) {
        getApiService().againOrder(id).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The overload without dates is used only when both dates are empty. If one is empty and the
     * other set, the dated overload still runs and receives an empty string. Both dates must be
     * non-null.
     */
    public void getAccountflowRecordIncome(String startTime, String endTime, List<String> types, String page, final ResponseObserver<RevenueRecordBean.DataBean> responseObserver) {
        if (startTime.length() == 0 && endTime.length() == 0) {
            getApiService().getAccountflowRecordIncome(types, page, "10").compose(getSchedulerTransformer()).subscribe(responseObserver);
        } else {
            getApiService().getAccountflowRecordIncome(startTime, endTime, types, page, "10").compose(getSchedulerTransformer()).subscribe(responseObserver);
        }
    }

    public void getLiveStoreDetailsProduct(int storeId, int page, final ResponseObserver<List<LiveStoreDetailsProductBean>> responseObserver) {
        // The store id and page are passed straight through, with no fixed size.
        getApiService().getLiveStoreDetailsProduct(storeId, page).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The caller builds the map, and it is serialized unchanged.
     */
    public void addWithdrawalAccount(HashMap<String,String> map, final ResponseObserver<CodeBean> responseObserver) {
        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        getApiService().addWithdrawalAccount(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void deleteProCar(String orderType, List<String> listId, final ResponseObserver<CodeBean> responseObserver) {
        // ids go out as a JSON array beside type, for example {"ids":["1","2"],"type":"1"}. A null
        // list is left out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", listId);
        map.put("type", orderType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().deleteProCar(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void shareRecord(String id, String shareMethod, final ResponseObserver<CodeBean> responseObserver) {
        // A plain two-field body; a null shareMethod or id is dropped from the JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("shareMethod", shareMethod);
        map.put("id", id);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().ShareRecord(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * 地址新增或修改
     */
    public void saveAddress(String districtCode, String id, String editType, String province,
                     String city, String district, String detailedAddress, String receiver, String phoneNumber,
                     String label, String isDefault, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("detailedAddress", detailedAddress);
        map.put("receiver", receiver);
        map.put("phoneNumber", phoneNumber);
        map.put("label", label);
        // The isDefault argument is sent under the key defaultAddress.
        map.put("defaultAddress", isDefault);
        map.put("id", id);
        map.put("districtCode", districtCode);

        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // editType "1" selects UpdateAddress; any other value, null included, selects addAddress.
        // Both get the same body, so an add still carries id, which is dropped when null.
        if ("1".equals(editType)) {
            getApiService().UpdateAddress(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
        } else {
            getApiService().addAddress(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
        }

    }

    public void getOrderList(String status, int page, int pageSize, final ResponseObserver<OrderListBean.DataBean> responseObserver) {
        // Unlike most list calls, the caller chooses the page size here.
        getApiService().getOrderList(status, page, pageSize).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getProductList(String groupId, int page, final ResponseObserver<ProductListBeans.DataBean> responseObserver) {
        getApiService().getProductList(groupId, page, 10).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void placeOrder(String orderId, String flag, String remark, final ResponseObserver<PlaceOrderSuccesBean.Data> responseObserver) {
        // The flag is split exactly as in getPlaceOrder; the resulting list goes into the
        // three-argument OrderBodyBean with orderId and remark.
        List<String> list = new ArrayList<>();
        if (flag.contains(",")) {
            String[] result = flag.split(",");
            for (String item : result) {
                list.add(item);
            }
        }else{
            list.add(flag);
        }

        OrderBodyBean bodyBean = new OrderBodyBean(orderId,list,remark);
        Gson gson = new Gson();

        String strEntity = gson.toJson(bodyBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().PlaceOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void buyNowPlaceOrder(String sourceId, String sourceType, String token, String customerAddressId, String quantity, String immediatelyId, final ResponseObserver<PlaceOrderSuccesBean.Data> responseObserver) {
        // orderType is always "1" on this path. quantity and immediatelyId pass through "" +, so a
        // null becomes "null", while a null token or customerAddressId is dropped from the JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("sourceType", sourceType);
        map.put("token", token);
        map.put("customerAddressId", customerAddressId);
        map.put("quantity", "" + quantity);
        map.put("orderType", "1");
        map.put("immediatelyId", ""+immediatelyId);

        Gson gson = new Gson();

        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().BuynowPlaceOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * The int arguments go out as strings: quantity 2 and shareItemId 0 give "2" and "0".
     */
    public void addShopCar(String sourceId, String sourceType, String itemCommonId, String itemId, int quantity, int shareItemId, final ResponseObserver<CodeBean> responseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("itemCommonId", itemCommonId);
        map.put("sourceType", sourceType);
        map.put("sourceId", sourceId);
        map.put("itemId", itemId);
        map.put("quantity", "" + quantity);
        map.put("shareItemId", "" + shareItemId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().addShopCar(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void customerShareRecord(String type, String relationId, String operationType, String scene, String page, final ResponseObserver<ShareRecordBean.DataBean> responseObserver) {
        // page is already a String, and "" + page only turns null into "null". The other four keys
        // are dropped from the JSON when null.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("relationId", relationId);
        map.put("operationType", operationType);
        map.put("scene", scene);
        map.put("page", "" + page);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().customerShareRecord(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getLiveProductList(int page, int pageSize, String keyword, final ResponseObserver<LiveProductBean> responseObserver) {
        // The caller chooses the page size, and keyword is passed as given.
        getApiService().getLiveProductList(page, pageSize, keyword).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void getLiveStoreList(int page, int pageSize, String keyword, String type, final ResponseObserver<LiveStoreBean> responseObserver) {
        // Same paging as getLiveProductList, with an extra type filter after the keyword.
        getApiService().getLiveStoreList(page, pageSize, keyword, type).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void clearLiveStoreCar(int storeId, int type, final ResponseObserver<CodeBean> responseObserver) {
        // Both ints are passed straight through, store first.
        getApiService().clearLiveStoreCar(storeId, type).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * This and the next three bodies use GsonUtils.toJson2 instead of a local Gson, so their field
     * naming and null handling follow that helper rather than the default Gson used above.
     */
    public void updateLiveStoreSelect(LiveStoreCarBean leads, final ResponseObserver<CodeBean> responseObserver) {
        String strEntity = GsonUtils.toJson2(leads);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().updateLiveStoreSelect(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void payByJinBi(NPayReqBean leads, final ResponseObserver<CodeBean> responseObserver) {
        String strEntity = GsonUtils.toJson2(leads);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().payByJinBi(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void submitOrder(SubmitOrderReqBean leads, final ResponseObserver<SubmitOrderResultBean> responseObserver) {
        String strEntity = GsonUtils.toJson2(leads);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().submitOrder(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    public void markStore(MarkStoreBean leads, final ResponseObserver<CodeBean> responseObserver) {
        String strEntity = GsonUtils.toJson2(leads);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        getApiService().markStore(body).compose(getSchedulerTransformer()).subscribe(responseObserver);
    }

    /**
     * Used only by the Gson built in workOrder. It is an inner class, so each instance belongs to
     * an ApiManager.
     */
    public class CollectionSerializer implements JsonSerializer<Collection<?>> {
        @Override
        public JsonElement serialize(Collection<?> src, Type typeofSrc, JsonSerializationContext context) {
            // When a collection is the value of an object field, the null returned here is written
            // as a JSON null, which Gson then drops because null serialization is off.
            if (src == null || src.isEmpty()) // empty collections are left out
                return null;

            JsonArray array = new JsonArray();

            // Each element goes through the context, so the same Gson settings apply to it and a
            // nested collection comes back through this serializer.
            for (Object child : src) {
                JsonElement element = context.serialize(child);
                array.add(element);
            }

            return array;
        }

    }

}
