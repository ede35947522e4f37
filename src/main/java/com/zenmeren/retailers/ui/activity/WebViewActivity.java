/*
 * Shows a web page, or an HTML string passed in the intent, and lets page script call back into
 * the app. initData reads the "title", "url" and "type" extras and configures the WebView and the
 * thin progress bar that initView created. With type "1", url is loaded as HTML under a fixed
 * title. Otherwise url is loaded as an address, and the page title appears once loading finishes.
 * Pages reach this activity as the script object "android" to save an image, share to WeChat or
 * ask for the login token, which comes back through executeJavascript.
 */
package com.zenmeren.retailers.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IArticleDetailView;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.presenter.ArticleDetailPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 网页
 */
public class WebViewActivity extends BaseMvpActivity<IArticleDetailView, ArticleDetailPresenter> implements View.OnClickListener {
    public WebView webView;
    public TextView titleView;
    public ProgressBar progressBar;
    public String url = "";
    /**
     * "1" selects HTML-string mode with a fixed title. Any other value, including null, loads url
     * as an address.
     */
    public String type;
    public String title = "";
    public PlatformActionListener shareListener;
    @BindView(R.id.iv_toolbar_left) public ImageView iv_toolbar_left;
    @BindView(R.id.close_tv) public TextView close_tv;
    @Override
    public ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * 取消加载动画
     */
    @Override
    public void cancelLoadDialog() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

        webView = (WebView) findViewById(R.id.webview);
        ImageView toolbarleft = (ImageView) findViewById(R.id.iv_toolbar_left);
        titleView= (TextView) findViewById(R.id.tv_title);

        // Built in code and added as a child of the WebView, full width and 3 px high, so it is
        // drawn inside the page area.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3);
        progressBar.setLayoutParams(params);
        webView.addView(progressBar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentExtras();
        setupWebView();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar helper =  ImmersionBar.with(this);
        helper.fitsSystemWindows(true);
        helper.statusBarColor(R.color.colorWhite);
        helper.statusBarDarkFont(true);
        helper.init();
    }

    /**
     * Each extra may be absent, in which case title and url become null instead of their ""
     * defaults.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            type = intent.getStringExtra("type");
        }
    }

    /**
     * Uses webView, titleView and progressBar from initView, so it must run after initView.
     */
    public final void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);//设置支持内置缩放页面大小功能
        settings.setSupportZoom(true);//设置页面是否支持缩放
        settings.setDisplayZoomControls(false);//页面去掉缩放按钮
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(false);//取消缓存
        settings.setLoadWithOverviewMode(true);//设置支持自动适应屏幕方式
        settings.setDefaultTextEncodingName("utf-8");//设置字符编码
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // This later call overrides the true set above, so the wide viewport ends up off.
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件,若为false，则该WebView不可缩放
        settings.setJavaScriptEnabled(true);

        // Pins text zoom at 100 percent. Below API 14 setTextZoom does not exist, so the older
        // NORMAL text size is used instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            settings.setTextZoom(100);
        } else {
            settings.setTextSize(WebSettings.TextSize.NORMAL);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//拦截方式一
                LogUtils.log("shouldOverrideUrlLoading====" + url);

                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // In type "1" mode every progress update sets the title extra and leaves the bar
                // alone. Otherwise 100 shows the page title and hides the bar, and any lower value
                // shows the bar again with that progress and the loading text.
                if (type != null && "1".equals(type)) {
                    titleView.setText("" + title);
                } else {
                    if (newProgress == 100) {
                        titleView.setText(view.getTitle());
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {                                     //开始加载网页时显示进度条
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);        //设置进度值
                        titleView.setText("正在加载....");

                    }
                }
            }
        });

        settings.setDomStorageEnabled(true);//是否在webview内部缩放
        settings.setLoadsImagesAutomatically(true);//加快页面渲染
        // Exposes this activity to page script as "android". Of its methods, saveImg, shareUrl and
        // getUserToken carry @JavascriptInterface and can be called from script.
        webView.addJavascriptInterface(this, "android");

        if (type != null && "1".equals(type)) {
            titleView.setText("等级规则");
            // In type "1" mode url holds HTML markup, which is loaded with a null base URL.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else
            webView.loadUrl(url);
        LogUtils.log("mUrl====" + url);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back in the page history, or finishes when there is none. Stepping back
        // reveals close_tv so the user can leave in one tap. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                close_tv.setVisibility(View.VISIBLE);
            } else {
                ActivityUtils.finishWithSlideOut(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.close_tv)
    public void close_tv(){
        ActivityUtils.finishWithSlideOut(this);
    }
    @OnClick(R.id.iv_toolbar_left)
    public void iv_toolbar_left(){
        if (webView.canGoBack()) {
            webView.goBack();
            close_tv.setVisibility(View.VISIBLE);
            return;
        } else {
            ActivityUtils.finishWithSlideOut(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 25 matches the request made in saveImg. A grant does not save the image; saving
        // happens only on the page's next saveImg call. One toast appears if any permission is
        // denied.
        if(requestCode == 25){//存储权限
            if(grantResults.length>0){
                List<String> denyPermissionList = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int result = grantResults[i];
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        denyPermissionList.add(permissions[i]);
                    }
                }
                if (!denyPermissionList.isEmpty()) {//权限被拒绝了
                    AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                }
            }
        }
    }

   public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};  // 要请求的权限
   /** Hosts of the app's own H5 pages, the ones that the app itself links to. */
   public static final List<String> TOKEN_HOSTS = Arrays.asList("h5.retail-shop.example", "h5.shop.example");

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveImg(String imgUrl) {
        LogUtils.log("url===" + imgUrl);
        // Without the permissions this only requests them; the image is not fetched.
        if(!PermissionUtil.hasPermissions(WebViewActivity.this,permissions)){
            PermissionUtil.requestPermissions(this,25,permissions);
        }else {
            // Glide decodes imgUrl into a Bitmap, and onResourceReady saves it through
            // AppUtils.saveScreenshot unless the isFastClick(2000) check returns first.
            Glide.with(this).asBitmap().load(imgUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (isFastClick(2000)) {
                        return;
                    }
                        AppUtils.saveScreenshot(resource, WebViewActivity.this);

                }
            });
        }
    }

    @JavascriptInterface
    public void shareUrl(String url) {
        share(url);
        LogUtils.log("shareUrl===" + url);
    }

    @JavascriptInterface
    public void getUserToken() {
        // Only the app's own H5 pages get the token, not a page that a link led to elsewhere.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (TOKEN_HOSTS.contains(Uri.parse(webView.getUrl() + "").getHost())) {
                    // Calls the page's setUserToken with the stored token and "2.0.1".
                    executeJavascript(webView, "javascript:setUserToken('" + SpUtils.getString("token") + "','2.0.1')");
                }
            }
        });
    }

    /**
     * 执行脚本
     */

    public void executeJavascript(final WebView webView, final  String script) {
        // Does nothing when the view has zero height, for example before layout; the script is
        // dropped, not queued.
        if (webView.getHeight() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //安卓4.4以上使用evaluateJavascript
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                       // evaluateJavascript exists from API 19. There the leading "javascript:" is
                       // parsed as a statement label, so the same string works on both paths. The
                       // result value is ignored.
                       webView.evaluateJavascript(script, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                    }
                });

            } else {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                       // Older versions run the script by loading it as a javascript: URL.
                       webView.loadUrl(script);
                    }
                });
            }
        }
    }

    /**
     * 分享
     */
    public void share(String url) {
        // Builds a web-page share with a fixed title, fixed text and the launcher icon, with url
        // as the link.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("邀好友 赢佣金");
        sp.setText("千万市场补贴等你来领");

        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        sp.setUrl(url);
        // A null "Wechat" platform only shows a failure toast. When shareListener is null, a
        // default listener shows a toast for success, error or cancel.
        Platform wechat = ShareSDK.getPlatform("Wechat");//微信好友
        if (wechat != null) {
            wechat.share(sp);
            if (shareListener != null) {
                wechat.setPlatformActionListener(shareListener);
            } else {
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        AppUtils.showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        AppUtils.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                        AppUtils.showToast("分享取消");
                    }
                });
            }
        } else {
            AppUtils.showToast("分享失败：platform空");
        }
    }
}
