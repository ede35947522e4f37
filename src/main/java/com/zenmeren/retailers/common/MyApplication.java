/*
 * Sets up the whole process. A static block installs SmartRefreshLayout's default header and
 * footer builders, and attachBaseContext installs MultiDex. onCreate stores the application in a
 * static field and then runs initSdk, which starts the X5 web kernel, MobSDK and JPush and sets
 * the push notification style.
 */
package com.zenmeren.retailers.common;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.MyClassicsHeader;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.smtt.sdk.QbSdk;

import app.util.SpUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MyApplication  extends Application {
    static {
        // Runs once when the class loads, before any refresh layout exists, so later refresh
        // layouts get these default header and footer builders.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.background_gray_color, android.R.color.black);//全局设置主题颜色
                return new MyClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setDrawableSize(20F);
                return footer;
            }
        });
    }
    /**
     * Assigned in onCreate and read through getContext; it stays null until onCreate runs.
     */
    public static Context mContext;

    /**
     * Created once at class load and shared by the whole process.
     */
    public static List<Activity> mList = new LinkedList();
    public synchronized static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so that classes in secondary dex files can load before onCreate and
        // anything it calls.
        MultiDex.install(this);
    }

    private void initSdk() {
        MultiDex.install(this);
        initX5();
        MobSDK.init(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // A stored token, when present, becomes the push alias; JPushInterface.init above must run
        // before this call.
        if (SpUtils.getString("token")!=null&&SpUtils.getString("token").length()>= 0){
            JPushInterface.setAlias(getApplicationContext(), SpUtils.getString("token"), null);
        }
        setSoundAndVibrate(this);
    }

    private void initX5(){
        /**
         * 初始化X5内核
         */
        HashMap<String, Object> map = new HashMap();
        // The speedy class loader option is registered through initTbsSettings before
        // initX5Environment starts the kernel.
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        // 在调用TBS初始化、创建WebView之前进行如下配置
        QbSdk.setDownloadWithoutWifi(true);
        // Both callbacks are empty, so kernel readiness is not observed here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成回调接口
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),  cb);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSdk so that any code it triggers that calls getContext already sees the
        // application.
        mContext = this;

        initSdk();
    }

    /**
     * 设置通知栏样式
     */
    public void setSoundAndVibrate(Context mContext) {
        BasicPushNotificationBuilder builder1 = new BasicPushNotificationBuilder(mContext);
        builder1.statusBarDrawable = R.drawable.jpush_notification_icon;//定制图标样式
        builder1.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失，并显示呼吸灯
        builder1.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        // Registers this style under builder id 3, so pushes that request builder 3 use the icon,
        // auto-cancel, lights, sound and vibration set above.
        JPushInterface.setPushNotificationBuilder(3, builder1);
    }
}
