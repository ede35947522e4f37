/*
 * Shows a short custom toast with the given text and a fixed icon, placed near the top of the
 * screen. Each call inflates a fresh layout from the application context and also stores its text
 * and image views in public static fields.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.retailers.R;

/**
 * desc:弹出Toast工具类
 */
public class ToastUtils {
    /**
     * These hold the views from the most recent show() call only.
     */
    public static TextView messageView;
    public static ImageView iconView;


    public static void show(Context context, String msg) {
        // Switching to the application context keeps the toast from holding onto an Activity.
        context = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.toast, null);
        messageView = (TextView) view.findViewById(com.chad.library.R.id.message);
        iconView = (ImageView) view.findViewById(R.id.imageView);
        messageView.setText(msg);
        iconView.setImageResource(R.drawable.binding_icon);
        Toast toast = new Toast(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // The vertical offset is a third of the display height, for example 640 px on a 1920 px
        // display.
        toast.setGravity(Gravity.TOP, 0, height / 3);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}
