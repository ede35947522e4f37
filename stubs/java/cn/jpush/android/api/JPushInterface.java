// Stand-in for JPush/JCore (cn.jpush.android); the real SDK is not served here.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The push SDK's entry point. There is no push server to reach here: init registers nothing (so no
 * REGISTRATION broadcast is ever sent) and setAlias reports a timeout to its callback. The action and
 * extra names are the SDK's documented ones, so a receiver can be driven with the broadcast a tap on a
 * push notification sends.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The SDK's "timeout" result for tag/alias calls: the server was not reached. */
    private static final int RESULT_TIMEOUT = 6002;
    private static final String TAG = "JPushInterface";

    private static boolean sDebugMode;
    private static final Map<Integer, BasicPushNotificationBuilder> sBuilders = new HashMap<>();

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "init: no push server here, the device is not registered");
        }
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (sDebugMode) {
            Log.d(TAG, "setAlias(" + alias + "): no push server here, the alias is not registered");
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(RESULT_TIMEOUT, alias, null);
                }
            });
        }
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
        sBuilders.put(notificationBuilderId, builder);
    }
}
