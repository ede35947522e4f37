// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); the real library is not served here.
package com.shuyu.gsyvideoplayer.utils;

/**
 * The display type shared by every player (ignored; there is no renderer here to apply it).
 */
public class GSYVideoType {

    public static final int SCREEN_TYPE_DEFAULT = 0;

    public static void setShowType(int type) {
    }
}
