/*
 * Builds the customer's personal account page: a header with avatar, nickname, level, balance,
 * score and order badges, a rotating poster banner, and a grid of configurable shortcut icons,
 * each of which opens another screen. The presenter fetches the data, and each success callback
 * reports back to this view. The profile and order-count callbacks write their values into
 * SpUtils, and updateLoginView then redraws the header from SpUtils, so those preferences are the
 * state the methods share. A non-empty "token" preference counts as logged in. Data is loaded in
 * initData, again on every pull-to-refresh, and again when an OrderInfo event with id 4 arrives.
 * initData uses refreshLayout and other views that initView looks up, so initView must have run
 * before it.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentMyView;
import com.zenmeren.retailers.ui.activity.ClassListActivity;
import com.zenmeren.retailers.ui.activity.MessageListActivity;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.ProductNotesActivity;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.activity.live.LiveOrderListActivty;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.activity.myself.BalanceDetailsActivty;
import com.zenmeren.retailers.ui.activity.myself.BusinessCardActivity;
import com.zenmeren.retailers.ui.activity.myself.CardCertificateActivity;
import com.zenmeren.retailers.ui.activity.myself.CollectListActivity;
import com.zenmeren.retailers.ui.activity.myself.MemberActivity;
import com.zenmeren.retailers.ui.activity.myself.MyFansActivity;
import com.zenmeren.retailers.ui.activity.myself.PersonalCenterActivity;
import com.zenmeren.retailers.ui.activity.myself.PrizepoolActivity;
import com.zenmeren.retailers.ui.activity.myself.SettingActivity;
import com.zenmeren.retailers.ui.activity.myself.business.BusinessActivity;
import com.zenmeren.retailers.ui.activity.myself.business.application.ApplicationResultsActivity;
import com.zenmeren.retailers.ui.activity.myself.business.application.BusinessSettlementConsentAgreementActivity;
import com.zenmeren.retailers.ui.activity.myself.business.application.EnterpriseIndividualBusinessActivity;
import com.zenmeren.retailers.ui.activity.myself.business.application.IndividualBusinessActivity;
import com.zenmeren.retailers.ui.activity.myself.service.ServiceActivity;
import com.zenmeren.retailers.ui.activity.order.OrderListActivty;
import com.zenmeren.retailers.ui.bean.CustomerBean;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.MerchantApplyBeans;
import com.zenmeren.retailers.ui.bean.OrdercountBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.PosterBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.CircleImageView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.FragmentMyPresenter;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

//个人
public class Myfragment extends BaseMvpFragment<FragmentMyView, FragmentMyPresenter>
        implements FragmentMyView {

    @BindView(R.id.touxiang_iv)
    public CircleImageView touxiang_iv;
    @BindView(R.id.currentScore_tv)
    public TextView currentScore_tv;
    @BindView(R.id.bigbanner)
    public Banner bigbanner;
    @BindView(R.id.ico_iv)
    public ImageView ico_iv;
    @BindView(R.id.balance_detals_ll)
    public LinearLayout balance_detals_ll;
    @BindView(R.id.jifen_ll)
    public LinearLayout jifen_ll;
    @BindView(R.id.top_ll)
    public LinearLayout top_ll;

    /**
     * These views are looked up by hand in initView, not bound by ButterKnife, so they stay null
     * until initView has run.
     */
    public ImageView messageIv;
    /**
     * daifuMsgTv shows the unpaid-order count and msgNumTv is the unread-message badge.
     * daishouhouMsgTv is only ever hidden in this class.
     */
    public TextView usernameTv, levelTv, currentAmountTv, customerIdTv, msgNumTv, daifuMsgTv, daishouhouMsgTv;
    public TextView nologinTv;
    public RelativeLayout loginSuccessRl, vipRl, allOrderRl;
    public LinearLayout shouhouLl, dafuLl;
    /**
     * Found in initView and set up in initData. Load-more is turned off, so only pull-to-refresh
     * is active.
     */
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.lab_cardview)
    public CardView lab_cardview;
    /**
     * Holds the measured width of lab_cardview. It stays 0 until the one-shot layout listener in
     * initData records it. addLabIcons reads it to give each label a quarter of the card's width.
     */
    public int labCardWidth = 0;
    @BindView(R.id.floatLayout)
    public QMUIFloatLayout floatLayout;
    @BindView(R.id.activity_ll)
    public LinearLayout activity_ll;//活动

    @Override
    public int getLayout() {
        // Layout that both ButterKnife and initView's findViewById calls resolve against.
        return R.layout.fragment_myhome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons and does not fit system windows.
        // Because the content is drawn under the status bar, top_ll is padded by the status bar
        // height on the next line.
        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        immersionBarHelper.fitsSystemWindows(false);
        immersionBarHelper.statusBarColor(R.color.colortransparent);
        immersionBarHelper.statusBarDarkFont(true);
        immersionBarHelper.init();
        top_ll.setPadding(0, BaseMvpFragment.getStatusBarHeight(getActivity()), 0, 0);

        // The banner is requested here, before the login check, so posters show whether or not the
        // user is logged in.
        presenter.loadOperationPoster();

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadOperationPoster();
                presenter.loadCustomerCenterConfig();
                if (SpUtils.get("token").length() > 0) {
                    presenter.loadPersonalInfo();
                    presenter.loadOrderCount();
                    updateLoginView();
                }
                // SmartRefreshLayout's finishRefresh with a delay ends the spinner 400 ms later,
                // whether or not the presenter's requests have finished. Their results arrive
                // later through the callbacks.
                refreshLayout.finishRefresh(400);
            }
        });
        // Same guarded load as on refresh. Here updateLoginView runs either way, so a logged-out
        // user sees the placeholder header right away, and a logged-in user sees the cached
        // SpUtils values until fresh data arrives.
        if (SpUtils.get("token").length() > 0) {
            presenter.loadPersonalInfo();
            presenter.loadOrderCount();
        }
        updateLoginView();
        presenter.loadCustomerCenterConfig();
        //lab_cardview添加view树观察者
        lab_cardview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the width is captured once
                // rather than on every later layout pass. If the card is 1080 px wide,
                // labCardWidth becomes 1080 and each label in addLabIcons gets 270 px.
                lab_cardview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                labCardWidth = lab_cardview.getWidth();
            }
        });
    }

    @Override
    public void initView() {
        // Click handling for these views goes through onClick below, with this fragment as the
        // listener. The views bound with @OnClick are handled by their own methods further down.
        messageIv = rootView.findViewById(R.id.message_iv);
        messageIv.setOnClickListener(this);
        msgNumTv = rootView.findViewById(R.id.msg_num);
        levelTv = rootView.findViewById(R.id.level_tv);
        currentAmountTv = rootView.findViewById(R.id.currentAmount);
        customerIdTv = rootView.findViewById(R.id.customerId_tv);
        vipRl = rootView.findViewById(R.id.vip_rl);
        vipRl.setOnClickListener(this);
        allOrderRl = rootView.findViewById(R.id.all_order_rl);
        allOrderRl.setOnClickListener(this);
        shouhouLl = rootView.findViewById(R.id.shouhou_ll);
        shouhouLl.setOnClickListener(this);
        dafuLl = rootView.findViewById(R.id.dafu_ll);
        dafuLl.setOnClickListener(this);
        activity_ll.setOnClickListener(this);
        usernameTv = rootView.findViewById(R.id.username_tv);
        nologinTv = rootView.findViewById(R.id.nologin_tv);
        loginSuccessRl = rootView.findViewById(R.id.login_succe_rl);
        refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        daifuMsgTv = rootView.findViewById(R.id.daifu_msgtv);
        daishouhouMsgTv = rootView.findViewById(R.id.daishouhou_msgtv);
    }

    @Override
    public void onClick(View v) {
        // Every branch except activity_ll first passes AppUtils.checkLogin and does nothing if it
        // fails. Each navigation uses the same slide-in and slide-out animation pair.
        switch (v.getId()) {
            case R.id.message_iv://消息
                if (AppUtils.checkLogin(getContext())) {
                    Intent messageIntent = new Intent(getActivity(), MessageListActivity.class);
                    startActivity(messageIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    // The unread badge is hidden locally as soon as the message list opens. The
                    // next getPersonalInfoSuccess shows it again only if the server still reports
                    // unread messages.
                    msgNumTv.setVisibility(View.GONE);
                }
                break;
            case R.id.vip_rl://会员权益
                if (AppUtils.checkLogin(getContext())) {
                    Intent memberIntent = new Intent(getActivity(), MemberActivity.class);
                    startActivity(memberIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            case R.id.shouhou_ll:
                if (AppUtils.checkLogin(getContext())) {
                    Intent zhiboIntent = new Intent(getActivity(), LiveOrderListActivty.class);
                    startActivity(zhiboIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            // all_order_rl falls through to the dafu_ll case, so both open the same order list.
            // Only the CurrentItem extra differs, so tapping dafu_ll puts 1 in the extra and
            // tapping all_order_rl puts 0.
            case R.id.all_order_rl:
            case R.id.dafu_ll://代付
                if (AppUtils.checkLogin(getContext())) {
                    Intent after_yet_shippedIntent = new Intent(getActivity(), OrderListActivty.class);
                    // Opens the order list at item index 0, or at the pending-payment item (1) from dafu_ll.
                    after_yet_shippedIntent.putExtra("CurrentItem", v.getId() == R.id.dafu_ll ? 1 : 0);
                    startActivity(after_yet_shippedIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            case R.id.activity_ll://活动
                // Shows only a toast; no screen is opened and no login is required.
                AppUtils.showToast("敬请期待");
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly. Only
        // events whose id is 4 trigger a reload; any other id is ignored.
        if (orderInfo != null) {
            //刷新订单数据
            if (orderInfo.getId() == 4) {
                if (SpUtils.get("token").length() > 0) {
                    presenter.loadPersonalInfo();
                    presenter.loadOrderCount();
                }
                updateLoginView();
            }
        }
    }

    @Override
    public void getPersonalInfoSuccess(PersonalBean.DataBean data) {
        // When data is null, nothing is written and only updateLoginView runs, so the header falls
        // back to whatever SpUtils already holds.
        if (data != null) {
            if (data.getUnReadMessageNum() > 0) {
                msgNumTv.setVisibility(View.VISIBLE);
            } else {
                msgNumTv.setVisibility(View.GONE);
            }
            // Concatenating with "" turns a null nickname or tip into the text "null" rather than
            // an empty label.
            usernameTv.setText("" + data.getNickName());
            customerIdTv.setText("" + data.getTip());
            ImageLoader.loadImage(getActivity(), data.getHeadImgUrl(), R.drawable.touxiang,
                    R.drawable.touxiang, touxiang_iv);
            // The balance and score are both formatted with the pattern ###0.00. The score is only
            // shown from here, because updateLoginView never sets currentScore_tv in the logged-in
            // branch.
            currentAmountTv.setText("" + AppUtils.formatDecimal(data.getCustomerAccountVO().getCurrentAmount() + "", "###0.00"));
            levelTv.setText("" + data.getCustomerLevelVO().getName());
            currentScore_tv.setText("" + AppUtils.formatDecimal(data.getCustomerAccountVO().getCurrentScore() + "", "###0.00"));
            // Each account, profile and level value is cached in SpUtils. updateLoginView at the
            // end of this method reads nickName, tip, headImgUrl, currentAmount and level back
            // from these keys, so they must be written before that call.
            SpUtils.put("totalAmount",""+data.getCustomerAccountVO().getTotalAmount());
            SpUtils.put("recordedAmount",""+data.getCustomerAccountVO().getRecordedAmount());
            SpUtils.put("currentAmount",""+data.getCustomerAccountVO().getCurrentAmount());
            SpUtils.put("totalScore",""+data.getCustomerAccountVO().getTotalScore());
            SpUtils.put("currentScore",""+data.getCustomerAccountVO().getCurrentScore());
            SpUtils.put("recordedScore",""+data.getCustomerAccountVO().getRecordedScore());
            SpUtils.put("motto", data.getMotto());
            SpUtils.put("qrCodeContent", data.getQrCodeContent());
            SpUtils.put("phoneNumber", data.getPhoneNumber());
            SpUtils.put("isBoundWechat",""+ data.getIsBoundWechat());
            SpUtils.put("headImgUrl", data.getHeadImgUrl());
            SpUtils.put("tip", data.getTip());
            // The invitation codes are written only when present. A null code leaves any earlier
            // cached value in place instead of overwriting it.
            if (data.getParentInvitationCode() != null){
                SpUtils.put("parentInvitationCode", "" + data.getParentInvitationCode());
            }
            SpUtils.put("nickName", data.getNickName());
            if (data.getInvitationCode()!=null){
                SpUtils.put("invitationCode", data.getInvitationCode());
            }
            SpUtils.put("level", "" + data.getCustomerLevelVO().getName());
            SpUtils.put("gender", data.getGender());
            SpUtils.put("currentAmount", "" + data.getCustomerAccountVO().getCurrentAmount());
        }
        // Called even when data is null, so the login or logout state of the header is re-applied
        // after every profile response.
        updateLoginView();
    }


    @Override
    public FragmentMyPresenter createPresenter() {
        return new FragmentMyPresenter();
    }

    /**
     * A failed profile load changes nothing; the header keeps its cached or placeholder state.
     */
    @Override
    public void getPersonalInfoFail() {
    }

    @Override
    public void getOrderCountSuccess(OrdercountBean.Data data) {
        // The three counts are cached as strings. Only the unpaid count is shown here, while the
        // other two are just stored.
        if (data != null) {
            daifuMsgTv.setText("" + data.unPayOrderNum);
            SpUtils.put("unPayOrderNum", "" + data.unPayOrderNum);
            SpUtils.put("unDeliverOrderNum", "" + data.unDeliverOrderNum);
            SpUtils.put("unReceiveOrderNum", "" + data.unReceiveOrderNum);
        } else {
            // With no data, every count is reset to "0", which makes updateLoginView hide the
            // unpaid badge because it compares that key with the string "0".
            SpUtils.put("unPayOrderNum", "0");
            SpUtils.put("unDeliverOrderNum", "0");
            SpUtils.put("unReceiveOrderNum", "0");
        }
        // Redraws the header so the unpaid badge's visibility follows the count stored just above.
        updateLoginView();
    }


    @Override
    public void getOrderCountFail() {

    }


    @Override
    public void getMainListSuccess(MainListBean.DataBean data, String refresh) {

    }

    @Override
    public int getPage() {
        // Always 0; this page has no paging.
        return 0;
    }

    @Override
    public void cancelLoadDialog() {
        // loadDialog comes from BaseMvpFragment. The null and isShowing checks make this call
        // harmless when no dialog was created or it is already closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    @Override
    public void getMainListFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        // Hands the inherited dialog to callers of the view interface; it may be null.
        return loadDialog;
    }

    /*更新登陆界面*/
    public final void updateLoginView() {
        // Logged in means the token is non-null and non-empty. This is the same test the click
        // handlers use after checkLogin.
        if (SpUtils.get("token") != null && SpUtils.get("token").length() > 0) {
            usernameTv.setText("" + SpUtils.get("nickName"));
            loginSuccessRl.setVisibility(View.VISIBLE);
            nologinTv.setVisibility(View.GONE);
            ico_iv.setVisibility(View.VISIBLE);
            //待付款
            if ("0".equals(SpUtils.get("unPayOrderNum"))) {
                daifuMsgTv.setVisibility(View.GONE);
            } else {
                daifuMsgTv.setVisibility(View.VISIBLE);
            }

            usernameTv.setText("" + SpUtils.get("nickName"));
            customerIdTv.setText("" + SpUtils.get("tip"));
            // The avatar is reloaded from the cached URL, with the default avatar drawable used as
            // both placeholder and error image.
            ImageLoader.loadImage(getActivity(), SpUtils.get("headImgUrl"),
                    R.drawable.touxiang, R.drawable.touxiang, touxiang_iv);
            currentAmountTv.setText("" + AppUtils.formatDecimal(SpUtils.get("currentAmount") + "", "###0.00"));
            levelTv.setText("" + SpUtils.get("level"));
        } else {
            // The logged-out branch hides every badge and the business-card icon, and resets the
            // avatar, balance and score, so nothing from a previous account stays on screen.
            ico_iv.setVisibility(View.GONE);
            msgNumTv.setVisibility(View.GONE);
            loginSuccessRl.setVisibility(View.GONE);
            nologinTv.setVisibility(View.VISIBLE);
            daifuMsgTv.setVisibility(View.GONE);
            daishouhouMsgTv.setVisibility(View.GONE);
            touxiang_iv.setImageResource(R.drawable.touxiang);
            currentAmountTv.setText("0.00");
            currentScore_tv.setText("0.00");
        }
    }

    @OnClick(R.id.touxiang_iv)
    public void touxiang_iv() {
        // checkLogin is called first. The token test then picks between the personal center and
        // the login screen.
        if (AppUtils.checkLogin(getContext())) {
            if (SpUtils.get("token") != null && SpUtils.get("token").length() > 0) {
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }
    }

    @OnClick(R.id.balance_detals_ll)
    public void balance_detals_ll() {
        if (AppUtils.checkLogin(getContext())) {
            Intent intent = new Intent(getActivity(), BalanceDetailsActivty.class);
            // The balance entry and the score entry below open the same detail screen. Only the
            // type extra tells them apart: "1" here, "2" for score.
            intent.putExtra("type", "1");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    @OnClick(R.id.jifen_ll)
    public void jifen_ll() {
        if (AppUtils.checkLogin(getContext())) {
            Intent intent = new Intent(getActivity(), BalanceDetailsActivty.class);
            intent.putExtra("type", "2");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void getcustomerCenterConfigSuccess(List<CustomerBean.DataBean> data) {
        // The shortcut card is hidden for a null or empty list and on failure, so an empty card
        // never shows.
        if (data != null && data.size() > 0) {
            lab_cardview.setVisibility(View.VISIBLE);
            addLabIcons(data);
        } else {
            lab_cardview.setVisibility(View.GONE);
        }
    }

    @Override
    public void getcustomerCenterConfigFail() {
        lab_cardview.setVisibility(View.GONE);
    }

    @Override
    public void getOperationPosterSuccess(List<PosterBean.DataBean> data) {
        // Runs on every refresh, each time building a new IndicatorView and replacing the pages,
        // so the banner always shows the latest list. An empty or null list hides it.
        if (data != null && data.size() > 0) {
            bigbanner.setVisibility(View.VISIBLE);
            IndicatorView indicatorView = new IndicatorView(getActivity());
            indicatorView.setIndicatorColor(Color.parseColor("#FFCCCCCC"));
            indicatorView.setIndicatorSelectorColor(Color.parseColor("#ffb7781b"));
            bigbanner.setIndicator(indicatorView);
            bigbanner.setHolderCreator(new PosterHolderCreator());
            bigbanner.setPages(data);
            // The auto-turn time is in milliseconds, so 5000L moves to the next poster every five
            // seconds.
            bigbanner.setAutoTurningTime(5000L);
            bigbanner.startTurning();
        } else {
            bigbanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOperationPosterFail() {

    }

    /**
     * An inner, non-static class, because each page uses getActivity and openPosterTarget from the
     * enclosing fragment.
     */
    public class PosterHolderCreator implements HolderCreator {
        @Override
        public View createView(Context context, int i, Object o) {
            // The cast relies on setPages having been given a list of PosterBean.DataBean; any
            // other element type would throw ClassCastException here.
            final PosterBean.DataBean data = (PosterBean.DataBean) o;
            AspectRatioImageView aspectRatioImageView = new AspectRatioImageView(getActivity());
            aspectRatioImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //宽高比
            aspectRatioImageView.setAspectRatio(0.29f);
            // Placeholder and error resources are 0. A null image URL becomes the string "null"
            // through the concatenation.
            ImageLoader.loadImage(context, "" + data.getImgUrl(), 0, 0, aspectRatioImageView);
            //添加点击事件
            aspectRatioImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The poster's four fields are captured through the final local and passed on
                    // click, so each page opens its own target.
                    openPosterTarget(data.getAttribute(), data.getValue(), data.getActivityAttribute(), data.getActivityValue());
                }
            });
            return aspectRatioImageView;
        }
    }

    /**
     * Chooses a destination from the attribute code: "4" opens product details, "3" opens a web
     * page, "1" a category list, "2" a label list and "6" note details. Any other code does
     * nothing.
     */
    public final void openPosterTarget(String attribute, String id, String activityAttribute, String activityValue) {
        LogUtils.log("attribute===" + attribute);
        LogUtils.log("id===" + id);
        if ("4".equals(attribute)) {
            Intent in = new Intent(getActivity(), ProductDetailsActivity.class);
            in.putExtra("id", id);
            startActivity(in);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        } else if ("3".equals(attribute)) {
            // For attribute "3", only an activityAttribute of "2" does anything; the activityValue
            // is used as the URL.
            if ("2".equals(activityAttribute)) {
                // A URL containing loginRequired=1 sends a logged-out user to the login screen
                // with a toast. Otherwise, and for every other URL, the web view opens directly.
                if (activityValue.contains("loginRequired=1")) {
                    if (SpUtils.get("token").length() == 0) {
                        AppUtils.showToast("请先登录");
                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(loginIntent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    } else {
                        Intent activityIntent = new Intent(getActivity(), WebViewActivity.class);
                        activityIntent.putExtra("url", activityValue);
                        startActivity(activityIntent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                } else {
                    Intent activityIntent = new Intent(getActivity(), WebViewActivity.class);
                    activityIntent.putExtra("url", activityValue);
                    startActivity(activityIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }

            }

        } else if ("1".equals(attribute)) {//分类
            Intent in = new Intent(getActivity(), ClassListActivity.class);
            in.putExtra("from", "home");
            in.putExtra("categoryId", id);
            // The category and label lists share ClassListActivity. searchType "2" goes with
            // categoryId and searchType "3" goes with labelId, so id is read differently on each
            // path.
            in.putExtra("searchType", "2");
            startActivity(in);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        } else if ("2".equals(attribute)) {//标签
            Intent in = new Intent(getActivity(), ClassListActivity.class);
            in.putExtra("from", "home");
            in.putExtra("labelId", id);
            in.putExtra("searchType", "3");//根据标签id搜索
            startActivity(in);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        } else if ("6".equals(attribute)) {//笔记详情
            Intent in = new Intent(getActivity(), ProductNotesActivity.class);
            in.putExtra("id", id);
            startActivity(in);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }

    }

    public final void addLabIcons(List<CustomerBean.DataBean> beans) {
        // Clears the old icons first, so reloading the config on refresh replaces the grid rather
        // than appending to it.
        floatLayout.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            // Inflating with a null root means the item's own root layout params are dropped.
            // icon_tv still gets its params from its parent inside the item, which the cast below
            // requires to be a LinearLayout.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.lab_icon_item, null);
            ImageView icon_iv = inflate.findViewById(R.id.icon_iv);
            TextView icon_tv = inflate.findViewById(R.id.icon_tv);
            // The item is declared final so the click listener below can capture it and open that
            // item's own target.
            final CustomerBean.DataBean item = beans.get(i);
            icon_tv.setText("" + item.getTitle());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon_tv.getLayoutParams();
            // Sets the label width to a quarter of the measured card width. If the config arrives
            // before the card's first layout, labCardWidth is still 0 and so is this width.
            layoutParams.width = labCardWidth / 4;
            icon_tv.setLayoutParams(layoutParams);

            ImageLoader.loadImage(getActivity(), item.getIconUrl(), 0, 0, icon_iv);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer checkLogin plus the token test gate every shortcut, so the inner
                    // checkLogin calls in the cases repeat that gate.
                    if (AppUtils.checkLogin(getContext())) {
                        if (SpUtils.get("token") != null && SpUtils.get("token").length() > 0) {
                            // A non-blank jump value containing "http" is opened as a web page,
                            // whatever its label identifier. Otherwise the labelIdentifier string
                            // picks a native screen, and an identifier not listed does nothing.
                            if (item.getJump() != null && item.getJump().trim().length() > 0 && item.getJump().contains("http")) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", item.getJump());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            } else {
                                switch (item.getLabelIdentifier()) {
                                    case "ADDRESS":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent addressIntent = new Intent(getActivity(), AddressManagementActivity.class);
                                            startActivity(addressIntent);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                    case "CARD":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent card_certificateIntent = new Intent(getActivity(), CardCertificateActivity.class);
                                            startActivity(card_certificateIntent);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                    case "MERCHANT":
                                        // Does not open a screen directly. It asks the presenter
                                        // for the merchant application, but only when
                                        // isFastClick(1500L) returns false; navigation then
                                        // happens in getmerchantApplyInfoSuccess.
                                        if (!isFastClick(1500L)) {
                                            presenter.loadMerchantApply();
                                        }
                                        break;
                                    case "SETTINGS":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                                            startActivity(settingIntent);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                    case "PRIVILEGE":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent intent = new Intent(getActivity(), MemberActivity.class);
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                    case "FANS":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent intent = new Intent(getActivity(), MyFansActivity.class);
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                    case "COLLECTION":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent collectIntent = new Intent(getActivity(), CollectListActivity.class);
                                            startActivity(collectIntent);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                    case "BONUS":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent in = new Intent(getActivity(), PrizepoolActivity.class);
                                            startActivity(in);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                    case "AFTER_SALES":
                                        if (AppUtils.checkLogin(getContext())) {
                                            Intent after_yet_shippedIntent = new Intent(getActivity(), ServiceActivity.class);
                                            startActivity(after_yet_shippedIntent);
                                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            });
            // Each item is added in list order, and the float layout arranges them.
            floatLayout.addView(inflate);
        }
    }

    @Override
    public void getmerchantApplyInfoSuccess(MerchantApplyBeans.DataBean data) {
        // Routes the merchant shortcut by application status: 0 or 1 opens the agreement screen, 2
        // opens a form chosen by merchant type, 3 or 4 opens the result screen, and 5 opens the
        // business screen. Any other status does nothing.
        if (data != null) {
            if (data.getId() != null) {
                // The application id is cached before navigating and kept only when present, so a
                // later screen can read merchantapply_id.
                SpUtils.put("merchantapply_id", "" + data.getId());
            }
            if (data.getStatus() == 0 || data.getStatus() == 1) {
                Intent signIntent = new Intent(getActivity(), BusinessSettlementConsentAgreementActivity.class);
                signIntent.putExtra("status", "" + data.getStatus());
                startActivity(signIntent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            } else if (data.getStatus() == 2) {
                // With status 2, merchant type 2 opens the individual form. Any other type opens
                // the enterprise form, so status 2 with type 1 lands on
                // EnterpriseIndividualBusinessActivity.
                if (data.getMerchantType() == 2) {
                    Intent signIntent = new Intent(getActivity(), IndividualBusinessActivity.class);
                    startActivity(signIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                } else {
                    Intent signIntent = new Intent(getActivity(), EnterpriseIndividualBusinessActivity.class);
                    startActivity(signIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            } else if (data.getStatus() == 3 || data.getStatus() == 4) {
                // The result screen gets the application number, the status as a string and the
                // remark. A null remark arrives as the text "null" because of the concatenation.
                Intent resultIntent = new Intent(getActivity(), ApplicationResultsActivity.class);
                resultIntent.putExtra("applyNo", data.getApplyNo());//申请编号
                resultIntent.putExtra("status", "" + data.getStatus());
                resultIntent.putExtra("remark", "" + data.getRemark());
                startActivity(resultIntent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            } else if (data.getStatus() == 5) {
                Intent businessIntent = new Intent(getActivity(), BusinessActivity.class);
                startActivity(businessIntent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }
    }

    @Override
    public void getmerchantApplyInfoFail() {
    }

    @OnClick(R.id.ico_iv)
    public void ico_iv() {
        // Opens the business card only for a logged-in user. This icon is shown only in
        // updateLoginView's logged-in branch, and the token test here covers taps while it is
        // hidden.
        if (AppUtils.checkLogin(getContext())) {
            if (SpUtils.get("token") != null && SpUtils.get("token").length() > 0) {
                Intent intent = new Intent(getActivity(), BusinessCardActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }
    }

}
