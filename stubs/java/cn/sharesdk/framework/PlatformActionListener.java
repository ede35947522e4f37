// Stand-in for ShareSDK (cn.sharesdk.framework); the real SDK is not served here.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how an action on a platform (a share) ended.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
