package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.base.IBaseMvpView;

import app.event.OrderInfo;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the MVP fragments: builds the presenter with the fragment (its host may call it before
 * the fragment is added), attaches this fragment as its view in onCreate, inflates getLayout()
 * into rootView, binds ButterKnife on it, then runs initView() and initData(savedInstanceState).
 * Fragments with {@code @Subscribe} methods are registered with EventBus until onDestroy.
 */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends Fragment
        implements IBaseMvpView, View.OnClickListener {

    public P presenter = createPresenter();
    public Dialog loadDialog;
    public View rootView;
    public Unbinder unbinder;
    public long lastClickTime;

    public abstract P createPresenter();

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        loadDialog = BaseMvpActivity.createLoadDialog(getActivity());
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData(savedInstanceState);
        if (BaseMvpActivity.hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Called on every onResume(), including the ones the tab host calls when it shows the
     * fragment again; fragments load their data here when they have none yet.
     */
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onLazyLoad();
    }

    /**
     * Event hook; a fragment that wants OrderInfo events overrides it with {@code @Subscribe}.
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
        return BaseMvpActivity.getStatusBarHeight(context);
    }

    @Override
    public void onDestroyView() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
