/*
 * Converts between dp and px using the display density, and reads the screen width in pixels.
 */
package app.util;

import android.content.Context;
import android.view.WindowManager;

/**
 * Desc: 屏幕适配工具类
 */
public class DisplayUtils {
    /**
     * dp转px
     */
    public static int toPx(Context context, float dpVal) {
        // Adding 0.5 before truncation rounds positive values to the nearest integer. For example,
        // density 2.75 and 10 dp give 27.5 + 0.5, which becomes 28 px.
        int pxVal = (int) (context.getResources().getDisplayMetrics().density
                * dpVal + 0.5f);
        return pxVal;
    }

    /**
     * px转dp
     */
    public static int toDp(Context context, float pxVal) {
        // For example, 28 px at density 2.75 gives 10.18 + 0.5, which becomes 10 dp.
        int dpVal = (int) (pxVal / context.getResources().getDisplayMetrics().density + 0.5f);
        return dpVal;
    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width comes from the default display of the window service, in pixels.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }

}
