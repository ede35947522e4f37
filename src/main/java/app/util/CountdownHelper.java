/*
 * Runs a 60-second countdown on a verification-code TextView, disabling it and showing the seconds
 * left, then re-enabling it. The subscription is disposed when the view detaches from its window.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Desc: 倒计时工具类
 */
public class CountdownHelper {

    /**
     * 开始倒计时：单位 s
     */
    public void startCountdown(final TextView tv) {
        // interval emits 0, 1, 2, … once a second starting immediately. map turns these into 60,
        // 59, …, 0, and take(61) stops right after 0, so the whole run lasts 60 seconds.
        final Disposable disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> 60 - aLong.intValue())
                .take(61L)
                .subscribe(integer -> {
                    // Reaching 0 restores the button label, re-enables the view and makes it fully
                    // opaque.
                    if (integer == 0) {
                        tv.setText("获取验证码");
                        tv.setEnabled(true);
                        tv.setAlpha(1);

                    } else {
                        // Each nonzero tick shows, for example, "45s" and keeps the view disabled
                        // so that no second request can start.
                        tv.setText(String.valueOf(integer) + "s");
                        tv.setEnabled(false);
                        tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.yellow_b7771B));
                    }
                });
        // Disposing on detach stops the ticks from touching a view that has left the screen. The
        // listener also removes itself so that it fires only once.
        tv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                disposable.dispose();
            }
        });
    }

}
