/*
 * Prize pool screen. It loads the pool through the presenter, shows the exchangeable amount in an
 * animated digit view, and runs an exchange flow: pick one of two point types, exchange,
 * optionally reset the result, then confirm. The presenter answers through the IPrizepoolView
 * success and fail callbacks. A Timer thread counts `countdown` down once a second and then posts
 * message 1 to `timerHandler`, which resets the counter and reloads only the amount. `countdown`
 * is shared between the two threads and guarded by the activity's lock. `exchangeType` and
 * `hasRetryChance` carry the exchange state between clicks and presenter responses.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IPrizepoolView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.PointsExchangeBean;
import com.zenmeren.retailers.ui.bean.PrizePoolAmountBean;
import com.zenmeren.retailers.ui.bean.PrizePoolBean;
import com.zenmeren.retailers.widget.AutoScrollTextView;
import com.zenmeren.retailers.widget.DanceNumberView;
import com.zenmeren.retailers.widget.MyClockView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.PrizePoolPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PrizepoolActivity extends BaseMvpActivity<IPrizepoolView, PrizePoolPresenter> implements IPrizepoolView, MyClockView.DownCountTimerListener {
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.clockView)
    public MyClockView clockView;
    @BindView(R.id.dnView)
    public DanceNumberView dnView;
    @BindView(R.id.unUsedExchangeNum_tv)
    public TextView unUsedExchangeNum_tv;
    @BindView(R.id.zuanshi_rl)
    public RelativeLayout zuanshi_rl;
    @BindView(R.id.zuanshi_bgrl)
    public RelativeLayout zuanshi_bgrl;
    @BindView(R.id.wangzhe_rl)
    public RelativeLayout wangzhe_rl;
    @BindView(R.id.wangzhe_bgrl)
    public RelativeLayout wangzhe_bgrl;
    @BindView(R.id.exchange_tv)
    public TextView exchange_tv;
    @BindView(R.id.pointsExchangeRecords_switcher)
    public AutoScrollTextView pointsExchangeRecords_switcher;
    @BindView(R.id.bonusRecords_switcher)
    public AutoScrollTextView bonusRecords_switcher;
    @BindView(R.id.sure_tv)
    public TextView sure_tv;
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.kingsPoints_tv)
    public TextView kingsPoints_tv;
    @BindView(R.id.estimationObtainAmount_tv)
    public TextView estimationObtainAmount_tv;
    @BindView(R.id.currentAmount_tv)
    public TextView currentAmount_tv;
    @BindView(R.id.diamondPoints_tv)
    public TextView diamondPoints_tv;
    @BindView(R.id.nowexchangeAmount_iv)
    public ImageView nowexchangeAmount_iv;
    @BindView(R.id.jiangjin_wenhao)
    public ImageView jiangjin_wenhao;
    @BindView(R.id.wangzhe_wenhao)
    public ImageView wangzhe_wenhao;

    public Timer timer;
    /**
     * Set to 1 or 2 only by the two selection clicks, and reset to 0 by prizePoolSuccess or the
     * success popup.
     */
    public int exchangeType = 0;//兑换类型  0 未选择 1 钻石积分 2 王者积分
    public int kingsPoints;
    public int diamondPoints;
    /**
     * Seconds between periodic amount reloads; keeps 300 until the first pool response overwrites
     * it.
     */
    public int refreshTime = 300;
    /**
     * Seconds left in the current reload cycle; decremented on the Timer thread, so every access
     * locks on the activity.
     */
    public int countdown = 300;

    /**
     * Set only when an exchange result still has unused resets; cleared after a full reload and
     * after a confirmed exchange.
     */
    public boolean hasRetryChance = false;//是否有重置机会

    /**
     * Drawn amount with two decimals, kept so the success popup can show it after confirmation.
     */
    public String obtainedAmount;//获得的金额

    // 创建一个Handler对象
    public Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is sent only by the task in startCountdown.
            if (msg.what == 1) {
                // 在这里处理定时器事件
                synchronized (PrizepoolActivity.this) {
                    // Resetting before the reload makes the next cycle last a full refreshTime,
                    // even if the amount request fails.
                    countdown = refreshTime;
                }
                presenter.loadPrizePoolAmount();
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // here.
            return false;
        }
    });

    @Override
    public void pointsExchangeConfirmSuccess(CodeBean codeBean) {
        // The popup clears the selection and reloads the pool when it is dismissed.
        showExchangeSuccessPopup();
    }


    @Override
    public void pointsExchangeConfirmFail() {

    }

    @Override
    public void PointsExchangeSuccess(PointsExchangeBean.DataBean data) {
        // A null result leaves the screen unchanged.
        if (data != null) {
            dnView.removeAllViews();
            dnView.setText(formatAmount(data.getAmount() + ""));
            dnView.createNumberViews(this);
            dnView.animateNumbers();
            // Stored now for the success popup, which may open later from the confirm button or
            // from the automatic confirm below.
            obtainedAmount = AppUtils.formatDecimal(data.getAmount() + "", "###0.00");
            if (data.getUnUsedExchangeNum() > 0) {
                hasRetryChance = true;
                unUsedExchangeNum_tv.setVisibility(View.VISIBLE);
                // With 3 resets the text is 16 chars: the 10-char prefix gets spans 0..10 in
                // #333333, the digit 10..11 in #B7781B, and the suffix 11..16 in #333333.
                String text = "对结果不太满意？还有" + data.getUnUsedExchangeNum() + "次重置机会";
                SpannableString spannableString = new SpannableString(text);

                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, "对结果不太满意？还有".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B7781B")), "对结果不太满意？还有".length(), ("对结果不太满意？还有" + data.getUnUsedExchangeNum()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), ("对结果不太满意？还有" + data.getUnUsedExchangeNum()).length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                unUsedExchangeNum_tv.setText(spannableString);
                sure_tv.setVisibility(View.VISIBLE);
                // The exchange button now offers a reset; tapping it calls exchangePoints again
                // with the same type, while sure_tv accepts the current result.
                exchange_tv.setText("重置奖励,试试运气");
                nowexchangeAmount_iv.setImageResource(R.drawable.tishi_icon);
            } else {
                // With no resets left the result is confirmed automatically after 1200 ms;
                // onDestroy removes this runnable if the screen closes first.
                timerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.confirmPointsExchange();
                    }
                }, 1200);
            }
        }
    }

    @Override
    public void PointsExchangeFail() {

    }

    /**
     * Full reload, used on resume, pull-to-refresh, clock expiry, selection during a pending
     * reset, and after a confirmed exchange.
     */
    @Override
    public void prizePoolSuccess(PrizePoolBean.DataBean data) {
        if (data != null) {
            // Selecting diamond during a pending reset sets exchangeType to 1 before this response
            // arrives, so that selection survives the reload. Any other state, including a king
            // selection, is cleared and the button is greyed.
            if (hasRetryChance && exchangeType == 1) {//未点击确认兑换
                hasRetryChance = false;
            } else {
                exchangeType = 0;
                zuanshi_bgrl.setVisibility(View.GONE);
                exchange_tv.setBackgroundResource(R.drawable.duihuan_garybtn);
            }
            exchange_tv.setText("立即兑换");
            sure_tv.setVisibility(View.GONE);
            // The king highlight is always hidden here, because only a diamond selection is kept
            // across a reload.
            wangzhe_bgrl.setVisibility(View.GONE);
            unUsedExchangeNum_tv.setVisibility(View.GONE);
            refreshTime = data.getRefreshTime();
            // The timer thread decrements countdown concurrently, so the new cycle length is
            // written under the same lock.
            synchronized (this) {
                countdown = data.getRefreshTime();
            }
            kingsPoints = data.getKingsPoints();
            diamondPoints = data.getDiamondPoints();
            currentAmount_tv.setText("" + AppUtils.formatDecimal(data.getCurrentAmount() + "", "###0.00"));
            estimationObtainAmount_tv.setText("" + AppUtils.formatDecimal(data.getEstimationObtainAmount() + "", "###0.00"));
            diamondPoints_tv.setText("钻石积分x" + data.getDiamondPoints());
            kingsPoints_tv.setText("王者积分x" + data.getKingsPoints());
            Long currentT = AppUtils.parseDateToMillis(data.getCurrentTime() + "", "yyyy-MM-dd HH:mm:ss");
            Long endT = AppUtils.parseDateToMillis(data.getEndTime() + "", "yyyy-MM-dd HH:mm:ss");
            // The clock starts only when the end time is later than the current server time;
            // otherwise it is left as it was.
            if ((endT - currentT) > 0) {
                clockView.setDownCountTime((endT - currentT));
                clockView.startCountDown();//开始倒计时
            }
            if (data.getBonusRecords() != null && data.getBonusRecords().size() > 0) {
                bonusRecords_switcher.setTextList(data.getBonusRecords());
                bonusRecords_switcher.startScroll();
            }
            if (data.getPointsExchangeRecords() != null && data.getPointsExchangeRecords().size() > 0) {
                pointsExchangeRecords_switcher.setTextList(data.getPointsExchangeRecords());
                pointsExchangeRecords_switcher.startScroll();
            }

            // Shows the pool's exchangeable amount, replacing any drawn result still on the digit
            // view.
            dnView.removeAllViews();
            dnView.setText(formatAmount((data.getExchangeAmount() + "")));
            dnView.createNumberViews(this);
            dnView.animateNumbers();

            // Reloads happen on every resume and refresh; the null check keeps one Timer, and
            // later reloads only reset countdown.
            if (timer == null) {
                startCountdown();
            }
            // Cleared here after the branch above has read it.
            hasRetryChance = false;
        }
    }

    /**
     * Null or blank input gives "0.00". Otherwise the trimmed value is formatted with the
     * zero-padded pattern "000000.00", so the digit view receives a fixed-width string.
     */
    public final String formatAmount(String amount) {
        if (amount != null && amount.trim().length() > 0) {
            return AppUtils.formatDecimal(amount.trim() + "", "000000.00").trim() + "";
        } else {
            return "0.00";
        }
    }


    @Override
    public void prizePoolFail() {

    }

    /**
     * Periodic light refresh from the timer; only the current amount and the exchangeable amount
     * are touched.
     */
    @Override
    public void prizePoolAmountSuccess(PrizePoolAmountBean.DataBean data) {
        if (data != null) {
            // Unlike prizePoolSuccess, the current amount is shown as received, without
            // two-decimal formatting.
            currentAmount_tv.setText(data.getCurrentAmount() + "");
            // Redrawn only when no type is selected, so a drawn result or an active selection is
            // not overwritten every cycle.
            if (exchangeType == 0) {
                dnView.removeAllViews();
                dnView.setText(formatAmount(data.getExchangeAmount() + ""));
                dnView.createNumberViews(this);
                dnView.animateNumbers();
            }
        }
    }

    @Override
    public void prizePoolAmountFail() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_prizepool;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("荣耀奖金池");
        smartRefreshLayout.setEnableLoadMore(false);
        // The loading header closes after 400 ms without waiting for the presenter's response.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sure_tv.setVisibility(View.GONE);
                nowexchangeAmount_iv.setImageResource(R.drawable.nowtishi_icon);
                presenter.loadPrizePool();
                refreshLayout.finishRefresh(400);
            }
        });
        clockView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // This anonymous listener, not the activity's empty stopDownCountTimer, is what the clock
        // calls. When the clock reaches zero the pool is reloaded 5 s later.
        clockView.setDownCountTimerListener(new MyClockView.DownCountTimerListener() {
            @Override
            public void stopDownCountTimer() {
                timerHandler.postDelayed(new Runnable() {
                    public void run() {
                        sure_tv.setVisibility(View.GONE);
                        nowexchangeAmount_iv.setImageResource(R.drawable.nowtishi_icon);
                        presenter.loadPrizePool();
                    }
                }, 5000);
            }
        });
        // Starts with the prompt icon and no confirm button, matching the state a reload sets.
        nowexchangeAmount_iv.setImageResource(R.drawable.nowtishi_icon);
        sure_tv.setVisibility(View.GONE);
    }

    @Override
    public void initView() {

    }

    /**
     * Fixed-rate task on the Timer's own thread: first tick at delay 0, then every 1000 ms. With
     * countdown 300, the first tick makes it 299 at once, so message 1 is sent about 299 s later.
     * It repeats every tick until the handler resets the counter.
     */
    public void startCountdown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (PrizepoolActivity.this) {
                    countdown--;
                    if (countdown <= 0) {
                        // 倒计时结束
                        timerHandler.sendEmptyMessage(1);
                    }
                }
            }
        }, 0, 1 * 1000);
    }

    @Override
    public PrizePoolPresenter createPresenter() {
        return new PrizePoolPresenter();
    }

    /**
     * Selects diamond points when the user has any. If a reset is pending, it first reloads the
     * pool. exchangeType becomes 1 before that response, so prizePoolSuccess keeps the selection
     * and drops the pending reset.
     */
    @OnClick(R.id.zuanshi_rl)
    public void zuanshi_rl() {
        if (diamondPoints > 0) {
            if (hasRetryChance) {
                presenter.loadPrizePool();
            }
            nowexchangeAmount_iv.setImageResource(R.drawable.nowtishi_icon);
            exchangeType = 1;
            zuanshi_bgrl.setVisibility(View.VISIBLE);
            wangzhe_bgrl.setVisibility(View.GONE);
            exchange_tv.setBackgroundResource(R.drawable.duihuan_btn);
            exchange_tv.setTextColor(Color.parseColor("#333333"));
            unUsedExchangeNum_tv.setVisibility(View.GONE);
            sure_tv.setVisibility(View.GONE);
            exchange_tv.setText("立即兑换");
        } else
            AppUtils.showToast("积分不足");
    }

    /**
     * Selects king points. Only the highlight and button style change; the reset prompt and button
     * label are left as they are.
     */
    @OnClick(R.id.wangzhe_rl)
    public void wangzhe_rl() {
        if (kingsPoints > 0) {
            exchangeType = 2;
            zuanshi_bgrl.setVisibility(View.GONE);
            wangzhe_bgrl.setVisibility(View.VISIBLE);
            exchange_tv.setBackgroundResource(R.drawable.duihuan_btn);
            exchange_tv.setTextColor(Color.parseColor("#ff333333"));
        } else
            AppUtils.showToast("积分不足");

    }

    /**
     * Ignores repeat taps within 1500 ms. It requires a balance and a selected type, then asks the
     * presenter to exchange; the result comes back in PointsExchangeSuccess.
     */
    @OnClick(R.id.exchange_tv)
    public void exchange_tv() {
        if (isFastClick(1500L)) {
            return;
        }
        // Both balances come from the last full reload. When both are zero, the button is greyed
        // in place instead of sending a request.
        if (diamondPoints == 0 && kingsPoints == 0) {
            AppUtils.showToast("积分不足");
            exchange_tv.setBackgroundResource(R.drawable.duihuan_garybtn);
            exchange_tv.setTextColor(Color.parseColor("#ff807d7d"));
        } else {
            if (exchangeType == 0) {
                AppUtils.showToast("请选择积分兑换类型");
                return;
            }
            presenter.exchangePoints(exchangeType);
        }
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * Debounced like the exchange button; opens the first explanation popup.
     */
    @OnClick(R.id.jiangjin_wenhao)
    public void jiangjin_wenhao() {
        if (isFastClick(1500L)) {
            return;
        }
        showRewardPopup(1);
    }

    /**
     * Debounced like the exchange button; opens the second explanation popup.
     */
    @OnClick(R.id.wangzhe_wenhao)
    public void wangzhe_wenhao() {
        if (isFastClick(1500L)) {
            return;
        }
        showRewardPopup(2);
    }

    /**
     * Accepts the current drawn result instead of resetting it; success arrives in
     * pointsExchangeConfirmSuccess.
     */
    @OnClick(R.id.sure_tv)
    public void sure_tv() {
        if (isFastClick(1500L)) {
            return;
        }
        // 确认兑换
        presenter.confirmPointsExchange();
    }

    /**
     * Type 1 inflates the jiangjin layout and any other value inflates the wangzhe layout. The
     * back_bg overlay is shown with the popup and hidden by its dismiss listener, whichever way it
     * closes.
     */
    public final void showRewardPopup(int type) {
        View popupView;
        if (type == 1) {
            popupView = LayoutInflater.from(PrizepoolActivity.this).inflate(R.layout.jiangjin_popview, null);
        } else {
            popupView = LayoutInflater.from(PrizepoolActivity.this).inflate(R.layout.wangzhe_popview, null);
        }
        ImageView close_iv = popupView.findViewById(R.id.close_iv);
        PopupWindow popup = AppUtils.createPopupWindow(popupView);
        if (popup != null) {
            back_bg.setVisibility(View.VISIBLE);
            // Centered over the view with id popmain, which this layout must contain.
            popup.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the selection and pending reset first, so later amount refreshes may redraw the digit
     * view again.
     */
    public final void showExchangeSuccessPopup() {
        exchangeType = 0;
        hasRetryChance = false;
        View popupView = LayoutInflater.from(PrizepoolActivity.this).inflate(R.layout.duihuansucc_popview, null);
        TextView tishi_tv = popupView.findViewById(R.id.tishi_tv);
        RelativeLayout duihuan_rl = popupView.findViewById(R.id.duihuan_rl);
        // For obtainedAmount "12.50" the text is 12 chars: spans 0..6 white, 6..11 #D0A763, and
        // 11..12 white.
        String text = "恭喜您,获得" + obtainedAmount + "元";
        SpannableString spannableString = new SpannableString(text);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, "恭喜您,获得".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D0A763")), "恭喜您,获得".length(), ("恭喜您,获得" + obtainedAmount).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), ("恭喜您,获得" + obtainedAmount).length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tishi_tv.setText(spannableString);
        PopupWindow popup = AppUtils.createPopupWindow(popupView);
        duihuan_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();

                }
            }
        });
        if (popup != null) {
            back_bg.setVisibility(View.VISIBLE);
            popup.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        // Dismissing the popup restores the prompt icon, reloads the full pool, and hides the
        // overlay.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                nowexchangeAmount_iv.setImageResource(R.drawable.nowtishi_icon);
                presenter.loadPrizePool();
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void stopDownCountTimer() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getString("token").length() > 0) {
            sure_tv.setVisibility(View.GONE);
            nowexchangeAmount_iv.setImageResource(R.drawable.nowtishi_icon);
            presenter.loadPrizePool();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bonusRecords_switcher.stopScroll();
        pointsExchangeRecords_switcher.stopScroll();
        if (timer != null) {
            timer.cancel();
        }
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
    }
}
