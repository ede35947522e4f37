// Stand-in for JPush/JCore (cn.jpush.android); the real SDK is not served here.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The look of a push notification: its status-bar icon, flags and defaults.
 */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    protected final Context mContext;

    public BasicPushNotificationBuilder(Context context) {
        mContext = context;
    }
}
