// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); the real library is not served here.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.lang.ref.WeakReference;

/**
 * Keeps the player that last started; releaseAllVideos() ends it.
 */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private WeakReference<GSYMediaPlayerListener> listener;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) {
            current.onCompletion();
        }
        // The library also releases its media player at this point; the stub has no player to
        // release, so it only tells the current listener and then drops it.
        instance().setListener(null);
    }
}
