/*
 * Finishes an Activity and plays a slide-right exit animation instead of the default transition.
 */
package app.util;

import android.app.Activity;

import com.zenmeren.retailers.R;

public class ActivityUtils {
    /**
     *  activity 向右移动退出
     */
    public static void finishWithSlideOut(Activity context) {
        context.finish();
        // This is called after finish() so that the animation applies to the closing transition.
        context.overridePendingTransition(R.anim.slide_still,R.anim.slide_out_right);
    }
}
