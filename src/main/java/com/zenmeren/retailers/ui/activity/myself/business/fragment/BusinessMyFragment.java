/*
 * Fills a merchant profile screen from data the presenter loads, and sends taps on its rows to
 * other screens, to a popup or to EventBus. Loading starts in onResume when a stored token is
 * non-empty, and again on pull-to-refresh. The presenter answers through getMerchantMyInfoSuccess,
 * which fills the views and caches URLs, contact details and notice flags in fields. Later taps
 * read those cached fields, so before the first successful load they hold null or 0. The popup
 * path sets wechatCodeTv and popupWindow, which copyToClipboard and the back_bg tap then use, and
 * dialing goes through a CALL_PHONE check tied to request code 24.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentBusinessMyView;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.activity.myself.business.application.BusinessPaymentActivity;
import com.zenmeren.retailers.ui.activity.myself.business.myself.SetRemindersActivity;
import com.zenmeren.retailers.ui.activity.myself.business.myself.SuggestionActivity;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.event.IdHolder;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.BusinessMyPresenter;
import app.util.DisplayUtils;
import app.util.SpUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessMyFragment extends BaseMvpFragment<FragmentBusinessMyView, BusinessMyPresenter> implements FragmentBusinessMyView {
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.about_rl)
    public RelativeLayout about_rl;
    /**
     * Permission set that callPhone checks and requests before it starts an ACTION_CALL intent.
     */
    public String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * Created anew on each showKefuPopup call and null until the popup is first shown, which is
     * why the back_bg case checks it before dismissing.
     */
    public PopupWindow popupWindow;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.explain_iv)
    public ImageView explain_iv;
    @BindView(R.id.topbar_ll)
    public LinearLayout topbar_ll;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.setting_rl)
    public RelativeLayout setting_rl;
    @BindView(R.id.kefu_rl)
    public RelativeLayout kefu_rl;
    @BindView(R.id.suggest_rl)
    public RelativeLayout suggest_rl;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.currentAmount_tv)
    public TextView currentAmount_tv;
    @BindView(R.id.currentCoin_tv)
    public TextView currentCoin_tv;
    @BindView(R.id.expireTime_tv)
    public TextView expireTime_tv;
    @BindView(R.id.header_iv)
    public CircleImageView header_iv;
    @BindView(R.id.level_ll)
    public LinearLayout level_ll;
    @BindView(R.id.xieyi_rl)
    public RelativeLayout xieyi_rl;
    /**
     * Both URLs are null until the first successful load and are reassigned on every load after
     * that.
     */
    public String agreementUrl;
    public String aboutUrl;
    /**
     * Filled by getMerchantMyInfoSuccess; phone and serviceWechat become the popup texts, while
     * qrCodeUrl and merchantName go into the event posted from explain_iv.
     */
    public String phone, merchantName, qrCodeUrl, serviceWechat;
    /**
     * Notice flags copied from the last load and handed to SetRemindersActivity; as ints they stay
     * 0 until a load succeeds.
     */
    public int newsNoticeEnable,
            activityNoticeEnable,
            accountNoticeEnable;
    /**
     * Set by showKefuPopup to the popup's text view and read by copyToClipboard, so copying relies
     * on the popup having been inflated first.
     */
    public TextView wechatCodeTv;
    /**
     * Left empty; taps on bound views reach onclick through BusinessMyFragment_ViewBinding, not
     * this method.
     */
    @Override
    public void onClick(View view) {
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_businessmy;
    }

    @Override
    public void initView() {

    }

    @Override
    public BusinessMyPresenter createPresenter() {
        return new BusinessMyPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons and lets the layout draw beneath it,
        // which is why the top bar is padded down by the status bar height next.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarColor(R.color.colortransparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        topbar_ll.setPadding(0, BaseMvpFragment.getStatusBarHeight(getActivity()), 0, 0);
        // Only pull-to-refresh is used, and the indicator closes after a fixed 400 ms delay rather
        // than when the presenter answers.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadMerchantMyInfo();
                refreshLayout.finishRefresh(400);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request when no token is stored, so the screen keeps whatever it last showed.
        if (SpUtils.getString("token").length() > 0) {
            presenter.loadMerchantMyInfo();
        }
    }

    @Override
    public void getMerchantMyInfoSuccess(MerchantMyBean.DataBean data) {
        // A null payload leaves every view and cached field unchanged.
        if (null != data) {
            name_tv.setText("" + data.getName());
            // Amount and coin are turned into strings and passed to formatDecimal with the pattern
            // ###0.00 before display.
            currentAmount_tv.setText("" + AppUtils.formatDecimal(data.getCurrentAmount() + "", "###0.00"));
            currentCoin_tv.setText("" + AppUtils.formatDecimal(data.getCurrentCoin() + "", "###0.00"));
            // The star row is rebuilt on each load; without this clear, every refresh would append
            // five more stars.
            level_ll.removeAllViews();
            agreementUrl = data.getSettlementAgreement();
            aboutUrl = data.getAboutUs();
            // Always five stars: index p gets a full star while p is below the credit level. A
            // level of 3 gives full stars at 0, 1 and 2 and empty ones at 3 and 4; a level of 0 or
            // less gives five empty stars, and 5 or more gives five full ones.
            for (int p = 0; p < 5; p++) {
                ImageView iv = new ImageView(getActivity());
                if (data.getCreditLevel() > p) {
                    iv.setImageResource(R.drawable.allstar_icon);
                } else {
                    iv.setImageResource(R.drawable.nostar_icon);
                }
                // Right padding of 5 dp, converted to pixels, spaces the stars apart.
                iv.setPadding(0, 0, DisplayUtils.toPx(getActivity(), 5.0F), 0);
                level_ll.addView(iv);
            }
            merchantName = data.getName();
            phone = data.getServiceTelephone();
            // The number is also saved under the serviceTelephone key, so it is available beyond
            // this fragment.
            SpUtils.putString("serviceTelephone", phone);
            qrCodeUrl = data.getAppletQrCodeUrl() + "";
            serviceWechat = data.getServiceWechat();
            expireTime_tv.setText("店铺有效期：" + data.getExpireTime());
            newsNoticeEnable = data.getNewsNoticeEnable();
            activityNoticeEnable = data.getActivityNoticeEnable();
            accountNoticeEnable = data.getAccountNoticeEnable();
            // The business_headicon drawable is passed for both fallback arguments of the logo
            // load.
            ImageLoader.loadImage(getActivity(), data.getLogoImgUrl(), R.drawable.business_headicon, R.drawable.business_headicon, header_iv);
        }
    }

    /**
     * Failure is ignored, so the screen keeps the previous data.
     */
    @Override
    public void getMerchantMyInfoFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (null != loadDialog && loadDialog.isShowing())
            loadDialog.dismiss();
    }

    @OnClick({R.id.goback_iv,
            R.id.explain_iv,
            R.id.kefu_rl,
            R.id.back_bg,
            R.id.setting_rl,
            R.id.xufei_rl,
            R.id.xieyi_rl,
            R.id.suggest_rl,
            R.id.about_rl})
    public void onclick(View v) {
        // Each branch that opens a screen calls overridePendingTransition right after
        // startActivity, so the slide pair applies to that new screen.
        switch (v.getId()) {
            case R.id.suggest_rl:
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.about_rl:
                Intent about = new Intent(getActivity(), WebViewActivity.class);
                about.putExtra("url", aboutUrl + "");
                // WebViewActivity receives the URL, a type of "1" and a screen title as string
                // extras.
                about.putExtra("type", "1");
                about.putExtra("title", "关于我们");
                startActivity(about);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.setting_rl:
                Intent intent = new Intent(getActivity(), SetRemindersActivity.class);
                // Carries the three cached notice flags, so the reminders screen starts from the
                // values of the last load.
                intent.putExtra("newsNoticeEnable", newsNoticeEnable);
                intent.putExtra("activityNoticeEnable", activityNoticeEnable);
                intent.putExtra("accountNoticeEnable", accountNoticeEnable);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.back_bg:
                // back_bg is the overlay shown behind the popup; tapping it closes the popup, and
                // the dismiss listener then hides the overlay.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.kefu_rl:
                // The popup, the payment screen and the explain event fire only when
                // isFastClick(1500L) returns false.
                if (!isFastClick(1500L)) {
                    showKefuPopup();
                }
                break;
            case R.id.xieyi_rl://协议
                Intent agreement = new Intent(getActivity(), WebViewActivity.class);
                agreement.putExtra("url", agreementUrl + "");
                agreement.putExtra("type", "1");
                agreement.putExtra("title", "入驻协议");
                startActivity(agreement);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.xufei_rl://缴费
                if (!isFastClick(1500L)) {
                    Intent payIntent = new Intent(getActivity(), BusinessPaymentActivity.class);
                    payIntent.putExtra("type", "xufei");
                    startActivity(payIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            case R.id.goback_iv:
                // Posts IdHolder(3) on the default EventBus; nothing else happens here.
                EventBus.getDefault().post(new IdHolder(3));
                break;
            case R.id.explain_iv:
                if (!isFastClick(1500L)) {
                    // Sends 47, together with the QR code URL and merchant name cached by the last
                    // load, inside an OrderInfo event.
                    EventBus.getDefault().post(new OrderInfo(47, qrCodeUrl, merchantName));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 复制到剪切板
     */
    public void copyToClipboard() {
        // The toast shows before the copy, and the copied text is whatever the popup's WeChat text
        // view currently holds.
        AppUtils.showToast("复制成功");
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        cmb.setText("" + wechatCodeTv.getText().toString());
    }

    public final void showKefuPopup() {
        // Inflates a fresh popup layout on every call, so its texts reflect phone and
        // serviceWechat as cached at that moment.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_popview, null);
        wechatCodeTv = contentView.findViewById(R.id.weixin_code);//微信号
        LinearLayout copy_ll = contentView.findViewById(R.id.copy_ll);
        LinearLayout call_ll = contentView.findViewById(R.id.call_ll);
        TextView phoneTv = contentView.findViewById(R.id.phone);
        phoneTv.setText("" + phone);
        wechatCodeTv.setText("" + serviceWechat);
        popupWindow = AppUtils.createPopupWindow(contentView);
        // The popup is neither focusable nor closed by outside touches, so apart from its two rows
        // the way out is a tap on back_bg, made visible just before showing.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false); // 点击外部区域，不关闭
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            // Shown at the centre of the activity view whose id is popmain.
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        /**
         *复制微信
         */
        copy_ll.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copy and call both close the popup afterwards, which fires the dismiss
                        // listener below.
                        if (!isFastClick(1500L)) {
                            copyToClipboard();
                            popupWindow.dismiss();
                        }
                    }
                });
        /**
         *打电话
         */
        call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick(1500L)) {
                    // Dials the number read back from the popup's text view, with a tel: scheme
                    // prefix.
                    callPhone("tel:" + phoneTv.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });
        // Hides the overlay however the popup is dismissed, so back_bg is visible only while the
        // popup is.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 拨打电话
     */
    public final void callPhone(String tel) {
        // Without CALL_PHONE it requests the permission with code 24 and returns without dialing;
        // a call starts only on a later tap once the permission is held.
        if (!PermissionUtil.hasPermissions(getActivity(), permissions)) {
            PermissionUtil.requestPermissions(getActivity(), 24, permissions);
            return;
        } else {
            // ACTION_CALL dials straight away instead of opening the dialer, which is why the
            // permission check comes first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(tel));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 24, the one callPhone uses, is handled; grantResults and permissions
        // are parallel arrays, so index i pairs a result with its permission name.
        if (requestCode == 24) {
            if (grantResults.length > 0) {
                List<String> denyPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//有权限没有通过的情况
                        denyPermissions.add(permissions[i]);
                    }
                }
                // One toast is shown if any permission in the batch was refused; a grant does
                // nothing further here.
                if (!denyPermissions.isEmpty()) {
                    AppUtils.showToast("权限未分配，可能会影响到功能正常使用，请到‘设置’去修改权限");
                }
            }
        }
    }
}
