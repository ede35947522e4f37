/*
 * Adapts an RxJava observer to BaseResponse envelopes. onNext hands a successful envelope's data
 * to onSuccess and turns a failed one into a Throwable carrying the server message. That Throwable
 * then goes through the same onError path as transport errors. onError maps the exception to a
 * user-facing message, shows it as a toast and passes it to onFailure. Subclasses implement
 * onSuccess and onFailure and may override onErrorCode; exceptions thrown from these callbacks are
 * printed, not rethrown.
 */
package app.http;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.zenmeren.retailers.common.MyApplication;
import com.zenmeren.retailers.http.ApiException;
import com.zenmeren.retailers.http.BaseResponse;
import com.zenmeren.retailers.utils.LogUtils;

import app.util.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 接收返后台返回
 *
 * @param <T>
 */
public abstract class ResponseObserver<T> implements Observer<BaseResponse<T>> {

    public static final String TAG = "b";
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()){
            try {
                onSuccess(response.data);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                // Code 4 clears the stored user and runs the login check before the normal error
                // path, so the user sees the logout toast and then the server message toast.
                if (response.getCode() == 4) {
                    logout();
                }
                //自定义业务异常
                onErrorCode(response.getCode());
                //自定义业务异常
                Throwable throwable = new Throwable( response.getMessage());
                // A plain Throwable with no cause falls through to the final else below, so
                // parseMsg becomes the server message; for example "out of stock" is toasted and
                // passed to onFailure.
                onError(throwable);
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * 自处理异常统一处理
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        Throwable throwable = e;
        //取根源异常的上一层异常（没有cause时为e本身）
        while (e.getCause() != null){
            throwable = e;
            e = e.getCause();
        }

        String parseMsg = "服务器数据解析错误";
        //连接错误
        if (throwable instanceof ConnectException) {
            Log.d(TAG, "ConnectException");
            parseMsg = "连接服务器错误";

        }//其他错误
        else if (throwable instanceof HttpException){
            Log.d(TAG,"HttpException");
            HttpException httpException = (HttpException) throwable;
            parseMsg = throwable.getLocalizedMessage() + "";
        } else if(throwable instanceof ApiException){
            ApiException apiException = (ApiException) throwable;
            LogUtils.log("apiException===="+apiException.getErrorCode());
            // Codes 10008 and 11111 map to the login-expired text, 10007 keeps the default
            // parse-error text, and any other code uses the exception's own message.
            switch (apiException.getErrorCode()){
                case "10007":
                    //保持默认提示
                    break;
                case "10008":
                case "11111":
                    parseMsg = "登录过期，请重新登录";
                    break;
            default:
                parseMsg = throwable.getLocalizedMessage();
        }
            //ApiException code（错误码）用来区分类型
        }else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException){
            LogUtils.log("parseMsg===="+throwable.getMessage());

        }else {
            if (throwable instanceof IOException){
                if (throwable instanceof SocketTimeoutException) {
                    parseMsg = "连接服务器超时";
                } else if ("Canceled".equals(throwable.getMessage())) {//直接返回，此时不需要回调
                    return;
                } else if ("Socket closed".equals(throwable.getMessage())) { //直接返回，此时不需要回调
                    return;
                } else {
                    parseMsg = "连接服务器错误";
                }
            }else {
                parseMsg = throwable.getLocalizedMessage();
            }
        }

        try {
            AppUtils.showToast(parseMsg);
            // isDisableNetWork is passed as false on this path, the only place this class calls
            // onFailure.
            onFailure(parseMsg,false);
        }catch (Exception exc){
            exc.printStackTrace();
        }
    }

    /**
     * 请求成功时执行
     * @param t
     */
     public abstract void onSuccess(T t) throws Exception;

    @SuppressWarnings("unused")
    public void onErrorCode(int code) {

    }

    public static void logout() {
        AppUtils.showToast("登录失效，请重新登录");
        AppUtils.clearUserInfo();
        AppUtils.checkLogin(MyApplication.getContext());
    }

    /**
     * 请求失败时执行
     */
     public abstract void onFailure(String message,boolean isDisableNetWork) throws Exception;

    @Override
    public void onComplete() {

    }
}
