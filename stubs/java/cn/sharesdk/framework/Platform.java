// Stand-in for ShareSDK (cn.sharesdk.framework); the real SDK is not served here.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * A share platform. No platform app or share server is reachable here, so share() sends nothing and
 * reports that to the listener's onError, asynchronously as the SDK does (the app sets the listener
 * right after calling share).
 */
public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, ACTION_SHARE,
                            new Throwable("Sharing to " + name + " is not possible here: no share platform is reachable, nothing was sent"));
                }
            }
        });
    }

    /**
     * What to share: its type (SHARE_IMAGE, SHARE_WEBPAGE), title, text, image and link. Nothing is
     * sent here, so nothing keeps them.
     */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setUrl(String url) {
        }
    }
}
