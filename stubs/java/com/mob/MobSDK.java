// Stand-in for MobSDK (com.mob); the real SDK is not served here.
package com.mob;

import android.content.Context;

/**
 * Mob's SDK entry point. Its init registers the app with Mob's servers, which are not reachable
 * here, so there is nothing to set up.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
