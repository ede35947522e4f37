// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); the real library is not served here.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The player the manager currently serves; told when its playback is ended.
 */
public interface GSYMediaPlayerListener {

    void onCompletion();
}
