// Stand-in for JPush/JCore (cn.jpush.android); the real SDK is not served here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK's core binds to keep its connection; with no push server here it serves
 * nothing.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
