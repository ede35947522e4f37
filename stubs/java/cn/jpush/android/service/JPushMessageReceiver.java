// Stand-in for JPush/JCore (cn.jpush.android); the real SDK is not served here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push SDK's internal result broadcasts (tag/alias operations and the like). With no
 * push server here the SDK sends none, so there is nothing to pass on.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
