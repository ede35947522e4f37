// Stand-in for JPush/JCore (cn.jpush.android); the real SDK is not served here.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told the result of setting an alias: responseCode 0 means it was registered with the push server.
 */
public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
