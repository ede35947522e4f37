/*
 * Holds one shared IWXAPI for the process and shares a mini-program card into a chat session
 * through it. registerWxApp creates and registers the API on first use, together with a broadcast
 * receiver that registers again when the refresh action arrives. shareMiniProgram chooses a
 * thumbnail, registers if needed, builds the mini-program message with the sharer in the page's
 * scene parameter, and sends it.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MyApplication;
import com.zenmeren.retailers.utils.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareHelper {
    /**
     * wxApi is created only inside registerWxApp and stays set afterwards.
     */
    public static IWXAPI wxApi;

    public static IWXAPI getWxApi(){
        return wxApi;
    }
    /**
     * 初始化并注册微信API
     */
    public static void registerWxApp(){
        // The null check means the API is created, and the receiver registered, only on the first
        // call.
        if(wxApi == null){
            wxApi = WXAPIFactory.createWXAPI(MyApplication.mContext, "YOUR_WECHAT_APP_ID",true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // 微信刷新时重新注册
            MyApplication.mContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver goes through getWxApi, which by then returns the instance
                    // created above.
                    WxShareHelper.getWxApi().registerApp("YOUR_WECHAT_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * 分享小程序
     */
    public static void shareMiniProgram(String shareUser, String title, String shareProductName, byte[] imgByte){
        Bitmap thumb = null;

        LogUtils.log("thumbBmp.length.length==="+imgByte.length );
        // Images over 128 * 1024 = 131072 bytes are replaced by the launcher icon, matching the
        // size limit noted for the cover image below. Smaller ones are decoded as given.
        if (imgByte.length>128*1024){
            thumb = BitmapFactory.decodeResource(MyApplication.mContext.getResources(), R.mipmap.ic_launcher);
        }else{
            thumb = BitmapFactory.decodeByteArray(imgByte,0,imgByte.length);
        }

        // The API is created on demand so that sharing works even if registration has not yet run.
        if (wxApi == null){
            registerWxApp();
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // For example, shareUser "u1" gives the path /pages/home/home?scene=u1.
        miniProgramObj.path = "/pages/home/home"+"?scene="+shareUser;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = shareProductName;               // 小程序消息desc
        msg.setThumbImage(thumb);                 // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the card to a single chat rather than to other share targets.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        wxApi.sendReq(req);
    }
}
