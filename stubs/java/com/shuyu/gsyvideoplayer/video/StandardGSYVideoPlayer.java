// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer); the real library is not served here.
// It decodes nothing: video playback needs the device's media renderer, which is not here. The view
// keeps its URL, settings and state, shows its cover and buttons, and reports a start as a play error.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A video player view: cover image, start button, back and full-screen buttons.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    private VideoAllCallBack videoAllCallBack;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private int currentState = CURRENT_STATE_NORMAL;
    private int dismissControlTime = 2500;
    private boolean showPauseCover = true;
    private boolean ifCurrentIsFullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        int button = dp(40);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(dp(60), dp(60), Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart(false);
            }
        });
        thumbContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_NORMAL) {
                    clickStart(true);
                }
            }
        });
    }

    /** Keeps the address to play; returns true as the library does once it is set. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        // The flag is only stored: nothing is cached in the stub, whereas the library caches the
        // media while it plays when this is true.
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        currentState = CURRENT_STATE_NORMAL;
        thumbContainer.setVisibility(VISIBLE);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setDismissControlTime(int dismissControlTime) {
        // Only stored and never read here; the library uses it as the delay in milliseconds before
        // the playback controls hide again.
        this.dismissControlTime = dismissControlTime;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        // Only stored; the library uses it to show a frame of the video as the cover while
        // playback is paused, and nothing here reads it.
        this.showPauseCover = showPauseCover;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        this.ifCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean isInPlayingState() {
        return currentState >= 0 && currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_AUTO_COMPLETE && currentState != CURRENT_STATE_ERROR;
    }

    public void onVideoPause() {
        // The stub only changes its state field; the library also pauses the media that is
        // playing, and onVideoResume likewise resumes it.
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            currentState = CURRENT_STATE_PLAYING;
        }
    }

    /** The manager released this player: back to the cover. */
    @Override
    public void onCompletion() {
        handler.removeCallbacksAndMessages(null);
        currentState = CURRENT_STATE_NORMAL;
        thumbContainer.setVisibility(VISIBLE);
    }

    private void clickStart(boolean fromThumb) {
        if (url == null || url.length() == 0) {
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStartError(url, title, this);
            }
            return;
        }
        if (isInPlayingState()) {
            return;
        }
        if (videoAllCallBack != null) {
            if (fromThumb) {
                videoAllCallBack.onClickStartThumb(url, title, this);
            } else {
                videoAllCallBack.onClickStartIcon(url, title, this);
            }
        }
        GSYVideoManager.instance().setListener(this);
        currentState = CURRENT_STATE_PREPAREING;
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title, this);
        }
        // Preparing fails here: there is no decoder, so the player reports a play error, as the
        // library does (asynchronously) when the media cannot be opened.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (currentState == CURRENT_STATE_PREPAREING) {
                    currentState = CURRENT_STATE_ERROR;
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onPlayError(url, title, StandardGSYVideoPlayer.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
