// Stand-in for ShareSDK (cn.sharesdk.framework); the real SDK is not served here.
package cn.sharesdk.framework;

/**
 * Hands out the share platforms by name ("Wechat", "WechatMoments", ...).
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return name == null ? null : new Platform(name);
    }
}
