/*
 * Shows an inflated layout as a dialog in the given theme and, while it is shown, dims the host
 * activity's own window. show() lowers the activity window's alpha and dim amount to 0.5 before
 * the dialog appears, and dismiss() sets both back to 1 after it closes; both steps run only when
 * the overridable shouldDim() returns true. onCreate hands the inflated view to the onViewAttached
 * hook, so subclasses can bind child views there.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 封装Dialog，处理popup style的对话框
 */
public class PopupDialog extends Dialog {
    public final View contentView;
    /**
     * The activity passed to the constructor; show() and dismiss() change its window attributes,
     * not the dialog's.
     */
    public Activity activity;

    public PopupDialog(
            Activity contextWrapper,
            int themeResId,
            int childViewId) {

        super(contextWrapper, themeResId);
        this.activity = contextWrapper;
        contentView = LayoutInflater.from(getContext()).inflate(childViewId, null);
        setContentView(contentView);
        super.setContentView(contentView);
    }


    public void setGravity(int gravity) {
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = gravity;
            getWindow().setAttributes(lp);
        }
    }

    public void setAnimations(int animations) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(animations);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Must return the same value it returned when show() ran, or the activity window stays at
        // half alpha after the dialog closes.
        if (shouldDim()) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            lp.dimAmount = 1f;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Empty hook called from onCreate with the inflated content view; subclasses override it to
     * look up and bind child views.
     */
    public void onViewAttached(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onViewAttached(contentView);
    }

    public boolean shouldDim() {
        return true;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (shouldDim()) {
            lp.alpha = 0.5f;
            lp.dimAmount = 0.5f;
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        super.show();
    }
}
