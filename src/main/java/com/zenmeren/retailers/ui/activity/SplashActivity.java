/*
 * Runs the launch screen and decides where the app goes next. onCreate binds the views and calls
 * checkFirstOpen. On the first launch it goes straight to NavigationActivity. On later launches it
 * starts a one-second Timer countdown and, 1.5 s later, asks the server for splash data. The Timer
 * thread posts to handler, whose message 2 opens MainActivity on the main thread; skip_btn does
 * the same at once. The splash data fills two images and four jump fields, and a tap on loading_iv
 * passes those fields to jumpByAttribute to pick the next screen.
 */
package com.zenmeren.retailers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;
import com.zenmeren.retailers.ui.bean.SplashBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.widget.AspectRatioImageView;

import app.http.ApiManager;
import app.http.ResponseObserver;
import app.image.ImageLoader;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends FragmentActivity {

    @BindView(R.id.skip_btn)
    public CardView skip_btn;

    @BindView(R.id.loading_iv)
    public AspectRatioImageView loading_iv;

    @BindView(R.id.logo_iv)
    public ImageView logo_iv;

    @BindView(R.id.logon_ll)
    public RelativeLayout logon_ll;
    /**
     * Counts down the splash time. Each tick decrements the value before testing it. From 5, the
     * ticks at 0, 1, 2 and 3 s leave 4, 3, 2 and 1. The tick at about 4 s reaches 0 and sends
     * message 2.
     */
    public  int remainingSeconds = 5;

    /**
     * Shared by startCountdown, the handler, both click paths and onDestroy. Every place that
     * cancels it also sets it to null, so the next check sees no running timer.
     */
    public Timer timer;
    /**
     * Jump target set by loadSplashData. It stays null until a response arrives with both image
     * URLs, and a null attribute makes jumpByAttribute fall through to MainActivity.
     */
    public String attribute ;
    public String value;
    public String activityAttribute ;
    public String activityValue;
    /**
     * Created on the main thread while the activity is constructed, so messages posted from the
     * Timer thread are handled on the main thread. Only what == 2 does anything; other codes
     * return false untouched.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                // Stops the ticks before leaving, so no further message 2 arrives while this
                // screen is finishing.
                if(timer != null){
                    timer.cancel();
                    timer = null;
                }
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // Copies the launch intent's "type" and "id" extras to MainActivity, each only
                // when present. skip_btn and jumpByAttribute repeat the same copy.
                if(getIntent().getStringExtra("type")!=null)
                    intent.putExtra("type",getIntent().getStringExtra("type"));
                if(getIntent().getStringExtra("id")!=null)
                    intent.putExtra("id",getIntent().getStringExtra("id"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                // Finishes 500 ms after startActivity instead of at once, so this screen is still
                // there while the new one slides in.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.finishWithSlideOut(SplashActivity.this);
                    }
                },500);
            }
            return false;
        }
    });

    /**
     * Images and jump fields are set only when the response is non-null and both image URLs are
     * non-empty. onFailure does nothing, so the countdown still carries on to MainActivity.
     */
    public void loadSplashData() {
        ApiManager.getInstance().getSplashInfo(new ResponseObserver<SplashBean.DataBean>() {

            @Override
            public void onSuccess(SplashBean.DataBean data) throws Exception {

                if (data != null) {
                    if(data.getBottomImgUrl().length()>0&&data.getTopImgUrl().length()>0){
                        logon_ll.setBackgroundResource(R.color.colorWhite);

                        loading_iv.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(SplashActivity.this,data.getTopImgUrl(),0,0,loading_iv);
                        ImageLoader.loadImage(SplashActivity.this,data.getBottomImgUrl(),0,0,logo_iv);
                        // These four values are what a later tap on loading_iv passes to
                        // jumpByAttribute.
                        attribute = data.getAttribute();
                        value= data.getValue();
                        activityAttribute = data.getActivityAttribute();
                        activityValue = data.getActivityValue();
                    }

                }
            }

            @Override
            public void onFailure(String info, boolean isLogout) throws Exception {

            }
        });
    }

    /**
     * The flag defaults to true, so only a launch with no stored value takes the first branch. The
     * flag is written false before navigating, so later launches take the countdown branch. The
     * first branch neither loads splash data nor starts the timer.
     */
    public void checkFirstOpen() {
        if (SpUtils.getBoolean("firstOpen2.0.1", true)) {
            SpUtils.putBoolean("firstOpen2.0.1", false);
            Intent intent = new Intent(SplashActivity.this, NavigationActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            ActivityUtils.finishWithSlideOut(SplashActivity.this);
        } else {
            // The fetch starts 1.5 s in and the countdown ends at about 4 s, so a response slower
            // than about 2.5 s arrives after the jump to MainActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSplashData();
                }
            },1500);

            startCountdown();
        }
    }
    /**
     * Reuses an existing timer, then schedules a task with no initial delay that repeats every
     * 1000 ms on the timer's own thread.
     */
    public void startCountdown() {
        if (timer == null) {

            timer = new Timer();

        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if ((--remainingSeconds) > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

        }, 0, 1000);
    }


    /**
     * A tap on the server image stops the countdown so it cannot also open MainActivity. ishasMain
     * is written "false" here, and the MainActivity branches of jumpByAttribute overwrite it with
     * "true".
     */
    @OnClick(R.id.loading_iv)
    public void loading_iv(){
        SpUtils.putString("ishasMain", "false");
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        jumpByAttribute(attribute,value,activityAttribute,activityValue);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view to be set first. checkFirstOpen must come after
        // binding, because loadSplashData writes to the bound views.
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).init();
        ButterKnife.bind(this);
        checkFirstOpen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its thread stops posting messages to a destroyed activity.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @OnClick(R.id.skip_btn)
    public void skip_btn(){
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if(getIntent().getStringExtra("type")!=null)
            intent.putExtra("type",getIntent().getStringExtra("type"));
        if(getIntent().getStringExtra("id")!=null)
            intent.putExtra("id",getIntent().getStringExtra("id"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        if(timer != null){
            timer.cancel();
            timer = null;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishWithSlideOut(SplashActivity.this);
            }
        },500);


    }

    /**
     * "4" opens product details and "6" opens ProductNotesActivity, both with value as "id". "1"
     * and "2" open ClassListActivity with value as categoryId (searchType "2") or labelId
     * (searchType "3"). "3" is decided by activityAttribute. Any other attribute, including null,
     * opens MainActivity. Every branch ends by finishing this screen 500 ms later.
     */
    public final void jumpByAttribute(String attribute, String value, String activityAttribute, String activityValue) {
        LogUtils.log("attribute===" + attribute);
        LogUtils.log("id===" + value);
        if ("4".equals(attribute)) {//商品
            Intent intent = new Intent(SplashActivity.this, ProductDetailsActivity.class);
            intent.putExtra("id", value);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        } else if ("3".equals(attribute)) {//活动
            // For activityAttribute "2", activityValue is a URL opened in WebViewActivity.
            // Example: a URL containing "loginRequired=1" with an empty stored token shows the
            // login toast and opens LoginActivity. The splash still finishes, so the URL is not
            // opened afterwards.
            if ("2".equals(activityAttribute)) {//URL
                if (activityValue.contains("loginRequired=1")) {
                    String token = SpUtils.getString("token");
                    if (token.length() == 0) {
                        AppUtils.showToast("请先登录");
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                        intent.putExtra("url", activityValue);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("url", activityValue);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            } else {
                SpUtils.putString("ishasMain", "true");
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                if(getIntent().getStringExtra("type")!=null)
                    intent.putExtra("type",getIntent().getStringExtra("type"));
                if(getIntent().getStringExtra("id")!=null)
                    intent.putExtra("id",getIntent().getStringExtra("id"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }

        } else if ("1".equals(attribute)) {//分类id
            Intent intent = new Intent(SplashActivity.this, ClassListActivity.class);
            intent.putExtra("from", "home");
            intent.putExtra("categoryId", value);
            intent.putExtra("searchType", "2");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        } else if ("2".equals(attribute)) {//标签id
            Intent intent = new Intent(SplashActivity.this, ClassListActivity.class);
            intent.putExtra("from", "home");
            intent.putExtra("labelId", value);
            intent.putExtra("searchType", "3");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        } else if ("6".equals(attribute)) {//文章详情
            Intent intent = new Intent(SplashActivity.this, ProductNotesActivity.class);
            intent.putExtra("id", value);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
        else{
            SpUtils.putString("ishasMain", "true");
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            if(getIntent().getStringExtra("type")!=null)
                intent.putExtra("type",getIntent().getStringExtra("type"));
            if(getIntent().getStringExtra("id")!=null)
                intent.putExtra("id",getIntent().getStringExtra("id"));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.finishWithSlideOut(SplashActivity.this);
            }
        },500);

    }
}
