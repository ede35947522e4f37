// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); the real library is not served here.
package com.shuyu.gsyvideoplayer.utils;

/**
 * The display type shared by every player (kept; there is no renderer here to apply it).
 */
public class GSYVideoType {

    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
