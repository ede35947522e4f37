package com.zenmeren.retailers.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

import app.base.BasePresenter;
import app.event.OrderInfo;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the MVP screens: builds the presenter and attaches this screen as its view, sets the
 * layout, binds ButterKnife, then runs initView() and initData(savedInstanceState). Screens with
 * {@code @Subscribe} methods are registered with EventBus while they exist.
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends AppCompatActivity
        implements IBaseMvpView, View.OnClickListener {

    public P presenter;
    public Dialog loadDialog;
    public Context context;
    public long lastClickTime;

    public abstract P createPresenter();

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        loadDialog = createLoadDialog(this);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initImmersionBar();
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData(savedInstanceState);
    }

    /**
     * Status-bar hook run after the layout is set; screens that style the status bar override it.
     */
    public void initImmersionBar() {
    }

    /**
     * Event hook; a screen that wants OrderInfo events overrides it with {@code @Subscribe}.
     */
    public void onMessageEvent(OrderInfo orderInfo) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * True when called again within {@code time} ms of the last call that returned false.
     */
    public boolean isFastClick(long time) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < time) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The bound views are left in place: screens still use them after calling super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * A plain, non-cancelable spinner dialog.
     */
    public static Dialog createLoadDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * EventBus throws on register() for a class without {@code @Subscribe} methods, so only
     * classes that declare one (here or in a superclass) are registered.
     */
    public static boolean hasSubscriber(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Activity.class && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android") || c.getName().startsWith("java")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
