/*
 * Shows a day, hour, minute and second countdown as four FlipClockView tiles in a RelativeLayout,
 * each with a unit label under it and colons between some tiles. initView builds and places every
 * child view and creates the Handler. setTime2Text splits a millisecond duration into zero-padded
 * strings for the tiles. startCountDown loads downCountTime into the tiles and schedules a
 * Runnable that runs every second; it reads the tiles' current values to choose which ones to
 * flip, and once all four read zero it notifies the DownCountTimerListener. setDownCountTime also
 * stops any running ticker, so a new duration appears only after startCountDown is called.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.retailers.R;

public class MyClockView extends RelativeLayout {

    /**
     * The ids given to these tiles in initView are what the RelativeLayout rules for labels,
     * colons and later tiles refer to.
     */
    public FlipClockView dayFlipView, hourFlipView, minFlipView, secFlipView;
    public TextView colonLabel1, colonLabel2, colonLabel3,
            dayLabel, hourLabel, minLabel;
    public TextView secLabel;
    public Handler handler;
    /**
     * Holds the most recent Runnable; startCountDown replaces it and stopCountDown removes it from
     * the handler queue.
     */
    public Runnable ticker;// 计时器
    /**
     * Milliseconds; setTime2Text divides by 1000 and drops any remainder below one second.
     */
    public long downCountTime = 0;
    public LayoutParams dayLayoutParams, hourLayoutParams, minLayoutParams, secLayoutParams;
    public int screenWidth;
    /**
     * Read from styleable index 2 with a default of 23 px, and applied to all four tiles.
     */
    public float textSize;
    public DownCountTimerListener timerListener;

    public MyClockView(Context context) {
        this(context, null);
    }

    public MyClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MyClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * This and the other clock getters read the tiles' current values, not downCountTime, so they
     * reflect what the running countdown shows.
     */
    public int getClockDayValue() {
        return dayFlipView.getCurrentValue();
    }

    public int getClockHourValue() {
        return hourFlipView.getCurrentValue();
    }

    public int getClockMinValue() {
        return minFlipView.getCurrentValue();
    }

    /**
     * Order is day, hour, minute, second, with no zero padding: a tile value of 5 gives "5", not
     * "05".
     */
    public String[] getClockRestTime() {
        return new String[]{String.valueOf(getClockDayValue()), String.valueOf(getClockHourValue()), String.valueOf(getClockMinValue()), String.valueOf(getClockSecValue())};
    }

    public int getClockSecValue() {
        return secFlipView.getCurrentValue();
    }

    public long getDownCountTime() {
        return downCountTime;
    }

    /**
     * Stores the value and then stops the countdown; the tiles show the new time only after
     * startCountDown calls setTime2Text.
     */
    public void setDownCountTime(long downCountTime) {
        this.downCountTime = downCountTime;
        stopCountDown();
    }

    public void setDownCountTimerListener(DownCountTimerListener timerListener) {
        this.timerListener = timerListener;
    }

    //运行中
    public boolean running = true;
    /**
     * setTime2Text sets this to 0 and the ticker decrements it before testing for <= 0, so every
     * tick takes the flip branch (0 becomes -1, then -2, and so on).
     */
    public long remainingSeconds = 0;

    /**
     * Each call drops the earlier ticker, builds a new one and posts it one second later. The
     * ticker keeps reposting itself every 1000 ms until the countdown reaches all zeros.
     */
    public void startCountDown() {
        // Removing the old ticker first keeps two runnables from ticking on the same tiles.
        if (ticker != null) {
            handler.removeCallbacks(ticker);
        }
        running = true;
        // Loads the tiles from downCountTime and resets remainingSeconds before the first tick.
        setTime2Text(getDownCountTime());
        ticker = new Runnable() {
            @Override
            public void run() {
                // Read before any flip, so every branch below decides on the value shown at the
                // start of this tick.
                int sec2 = secFlipView.getCurrentValue();
                remainingSeconds--;
                if (remainingSeconds <= 0) {

                    // While seconds are above zero, only the seconds tile flips.
                    if (sec2 > 0) {
                        secFlipView.smoothFlip();
                    } else {
                        //执行规则
                        int min2 = getClockMinValue() - 1;
                        // Each value is reduced by one, so ">= 0" means that tile showed at least
                        // 1.
                        int hour2 = getClockHourValue() - 1;
                        int day2 = getClockDayValue() - 1;

                        // Minutes at 1 or more with seconds at 0: the minute tile flips and the
                        // seconds tile is set to "60" before it flips, e.g. 00:00:03:00 leads to a
                        // minute flip plus a reload of seconds.
                        if (min2 >= 0 && sec2 == 0) {
                            minFlipView.smoothFlip();
                            secFlipView.setClockTime("60");
                            secFlipView.smoothFlip();
                        } else if (hour2 >= 0 && min2 < 0 && sec2 == 0) {
                            // Hours at 1 or more with minutes and seconds at 0: the hour tile
                            // flips, and minutes and seconds are each set to "60" and flipped.
                            hourFlipView.smoothFlip();
                            minFlipView.setClockTime("60");
                            minFlipView.smoothFlip();
                            secFlipView.setClockTime("60");
                            secFlipView.smoothFlip();
                        } else if (day2 < 0) {
                            //结束
                            running = false;
                            // Reached only when all four tiles read 0; running turns false, so the
                            // ticker is not posted again and the listener fires once.
                            if (timerListener != null) {
                                timerListener.stopDownCountTimer();
                            }
                        } else {
                            // Days at 1 or more with the rest at 0: seconds and minutes are set to
                            // "60", hours to "24", and the day tile is set to its current value
                            // (day2 + 1), then all four flip; with 2 days the day tile is set to
                            // "2" first.
                            Log.e("day----->", day2 + "    ");
                            secFlipView.setClockTime("60");
                            minFlipView.setClockTime("60");
                            hourFlipView.setClockTime("24");
                            dayFlipView.setClockTime((day2 + 1) + "");
                            secFlipView.smoothFlip();
                            minFlipView.smoothFlip();
                            hourFlipView.smoothFlip();
                            dayFlipView.smoothFlip();
                        }
                    }
                }
                // Reposting this same Runnable keeps the one-second cadence; after the end branch
                // it is removed instead.
                if (running) {
                    handler.postDelayed(this, 1000);
                } else {
                    handler.removeCallbacks(this);
                }
            }
        };
        // The first tick comes one second after start, so the loaded time stays on screen for a
        // full second.
        handler.postDelayed(ticker, 1000);//等待1000ms后运行 ticker 这个runnable
    }

    /**
     * The tiles are reset only if a ticker was ever created; before that they still show the "00"
     * set in initView. The running flag is not changed here.
     */
    public void stopCountDown() {//停止计数器
        if (ticker != null) {
            handler.removeCallbacks(ticker);//将该runnable从队列中移除
            //条件复位
            dayFlipView.setClockTime("00");
            hourFlipView.setClockTime("00");
            minFlipView.setClockTime("00");
            secFlipView.setClockTime("00");
        }
    }

    /**
     * 将毫秒时长显示为天、时、分、秒
     */
    private void setTime2Text(long time) {
        // Integer division, so 1999 ms becomes 1 s.
        time = time / 1000;
        String secStr = "";
        String minStr = "";
        String hourStr = "";
        String dayStr = "";
        long dayt, hourt;
        // Example: 93,784,000 ms is 93,784 s, which gives 1 day, 7,384 s left, 2 hours, 184 s
        // left, 3 minutes and 4 seconds, shown as "01", "02", "03", "04".
        long day = time / (3600L * 24);
        dayt = time;
        dayt = dayt - (day * 3600 * 24);
        long hour = dayt / 3600;
        hourt = dayt;
        hourt = hourt - hour * 3600;
        long minute = hourt / 60;
        long second = hourt - minute * 60;
        // Values below 10 get a leading zero; values of 100 or more keep all their digits.
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }
        if (minute < 10) {
            minStr = "0" + minute;
        } else {
            minStr = "" + minute;
        }
        if (second < 10) {
            secStr = "0" + second;
        } else {
            secStr = "" + second;
        }
        Log.e("时间----》", dayStr + "  " + hourStr + "  " + minStr + "  " + secStr);
        dayFlipView.setClockTime(dayStr);
        hourFlipView.setClockTime(hourStr);
        minFlipView.setClockTime(minStr);
        secFlipView.getmVisibleTextView().setText(secStr);
        secFlipView.getmInvisibleTextView().setText(secStr);
        // Reset here so that the ticker's decrement starts from 0.
        remainingSeconds = 0;
    }

    /**
     * 得到屏宽
     */
    public int getScreenWidth(Context context) {
        // Width in pixels of the display in its current orientation; initView sizes the tiles from
        // it.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public void initView(Context context, AttributeSet attrs) {
        screenWidth = getScreenWidth(context);
        // Attributes are read by index: backgrounds at 0, 3, 6 and 9, text colors at 1, 4, 7 and
        // 10, text size at 2, for day, hour, minute and second.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyClock);
        textSize = ta.getDimension(2, 23);
        ta.getDimension(5, 23);
        ta.getDimension(8, 23);
        ta.getDimension(11, 23);
        // Colors default to opaque white.
        int dayTextColor = ta.getColor(1, 0xFFFFFFFF);
        int hourTextColor = ta.getColor(4, 0xFFFFFFFF);
        int minTextColor = ta.getColor(7, 0xFFFFFFFF);
        int secTextColor = ta.getColor(10, 0xFFFFFFFF);
        //背景
        Drawable dayBack = ta.getDrawable(0);
        Drawable hourBack = ta.getDrawable(3);
        Drawable minBack = ta.getDrawable(6);
        Drawable secBack = ta.getDrawable(9);
        // The TypedArray is recycled only after every attribute has been read, since none can be
        // read once it is returned.
        ta.recycle();
        //天、时、分、秒翻页视图
        dayFlipView = new FlipClockView(context);
        hourFlipView = new FlipClockView(context);
        minFlipView = new FlipClockView(context);
        secFlipView = new FlipClockView(context);
        // These ids must be set before the views are added, because the BELOW, RIGHT_OF and ALIGN
        // rules below refer to them.
        dayFlipView.setId(R.id.dayTextView);
        hourFlipView.setId(R.id.hourTextView);
        minFlipView.setId(R.id.minTextView);
        secFlipView.setId(R.id.secTextView);

        dayLabel = new TextView(context);
        hourLabel = new TextView(context);
        minLabel = new TextView(context);
        secLabel = new TextView(context);
        colonLabel1 = new TextView(context);
        colonLabel2 = new TextView(context);
        colonLabel3 = new TextView(context);
        colonLabel1.setText("：");
        colonLabel2.setText("：");
        colonLabel3.setText("：");

        dayLabel.setText("天");
        hourLabel.setText("时");
        minLabel.setText("分");
        secLabel.setText("秒");
        colonLabel1.setTextColor(Color.parseColor("#383838"));
        colonLabel2.setTextColor(Color.parseColor("#383838"));
        colonLabel3.setTextColor(Color.parseColor("#383838"));
        dayLabel.setTextColor(Color.parseColor("#383838"));
        hourLabel.setTextColor(Color.parseColor("#383838"));
        minLabel.setTextColor(Color.parseColor("#383838"));
        secLabel.setTextColor(Color.parseColor("#383838"));
        // TextView.setTextSize with a single argument uses sp, so colons are 16 sp and unit labels
        // 10 sp.
        colonLabel1.setTextSize(16);
        colonLabel2.setTextSize(16);
        colonLabel3.setTextSize(16);
        dayLabel.setTextSize(10);
        hourLabel.setTextSize(10);
        minLabel.setTextSize(10);
        secLabel.setTextSize(10);

        dayFlipView.setClockBackground(dayBack);
        dayFlipView.setClockTextSize(textSize);
        dayFlipView.setClockTextColor(dayTextColor);
        hourFlipView.setClockBackground(hourBack);
        hourFlipView.setClockTextSize(textSize);
        hourFlipView.setClockTextColor(hourTextColor);
        minFlipView.setClockBackground(minBack);
        minFlipView.setClockTextSize(textSize);
        minFlipView.setClockTextColor(minTextColor);
        secFlipView.setClockBackground(secBack);
        secFlipView.setClockTextSize(textSize);
        secFlipView.setClockTextColor(secTextColor);

        // Tile side is 14% and the gap unit 5% of screen width; on a 1080 px screen that is w =
        // 151, m = 54, and m / 3 = 18.
        int w = (int) (screenWidth * 0.14);
        int m = (int) (screenWidth * 0.05);
        // Giving the labels width w with right gravity puts each unit name under the right edge of
        // its tile.
        dayLabel.setWidth(w);
        dayLabel.setGravity(Gravity.RIGHT);
        hourLabel.setWidth(w);
        hourLabel.setGravity(Gravity.RIGHT);
        minLabel.setWidth(w);
        minLabel.setGravity(Gravity.RIGHT);
        secLabel.setWidth(w);
        secLabel.setGravity(Gravity.RIGHT);

        // The day tile is a w-by-w square at the left edge, and the other tiles are chained to its
        // right.
        dayLayoutParams = new LayoutParams(w, w);
        dayLayoutParams.addRule(ALIGN_PARENT_LEFT, -1);
        dayLayoutParams.setMargins(0, 0, 0, 0);
        addView(dayFlipView, dayLayoutParams);
        LayoutParams label1LayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label1LayoutParams.addRule(BELOW, R.id.dayTextView);
        label1LayoutParams.addRule(ALIGN_LEFT, R.id.dayTextView);
        label1LayoutParams.setMargins(0, 5, 0, 0);
        addView(dayLabel, label1LayoutParams);
        LayoutParams colon1LayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        colon1LayoutParams.addRule(RIGHT_OF, R.id.dayTextView);
        colon1LayoutParams.addRule(ALIGN_BOTTOM, R.id.dayTextView);
        // The colon sits m / 3 right of the day tile and is bottom-aligned with it, inside the
        // m-wide gap set by the hour tile's left margin.
        colon1LayoutParams.setMargins(m / 3, 0, 0, 0);
        addView(colonLabel1, colon1LayoutParams);

        hourLayoutParams = new LayoutParams(w, w);
        hourLayoutParams.addRule(RIGHT_OF, R.id.dayTextView);
        // Margins of m on both sides put gaps between day and hour and between hour and minute,
        // since the minute tile has no margin of its own.
        hourLayoutParams.setMargins(m, 0, m, 0);
        addView(hourFlipView, hourLayoutParams);
        LayoutParams label2LayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label2LayoutParams.addRule(ALIGN_LEFT, R.id.hourTextView);
        label2LayoutParams.addRule(BELOW, R.id.hourTextView);
        label2LayoutParams.setMargins(0, 5, 0, 0);
        addView(hourLabel, label2LayoutParams);

        minLayoutParams = new LayoutParams(w, w);
        minLayoutParams.setMargins(0, 0, 0, 0);
        minLayoutParams.addRule(RIGHT_OF, R.id.hourTextView);
        addView(minFlipView, minLayoutParams);

        LayoutParams label3LayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label3LayoutParams.addRule(ALIGN_LEFT, R.id.minTextView);
        label3LayoutParams.addRule(BELOW, R.id.minTextView);
        label3LayoutParams.setMargins(0, 5, 0, 0);
        addView(minLabel, label3LayoutParams);


        LayoutParams colon1LayoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        colon1LayoutParams3.addRule(RIGHT_OF, R.id.minTextView);
        colon1LayoutParams3.addRule(ALIGN_BOTTOM, R.id.minTextView);
        colon1LayoutParams3.setMargins(m / 3, 0, 0, 0);
        addView(colonLabel3, colon1LayoutParams3);
        LayoutParams colon1LayoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This colon is centered across the whole layout rather than placed next to a tile, and it
        // is offset with padding, not a margin.
        colon1LayoutParams2.addRule(CENTER_HORIZONTAL);
        colon1LayoutParams2.addRule(ALIGN_BOTTOM, R.id.minTextView);
        colonLabel2.setPadding(m / 3, 0, 0, 0);
        addView(colonLabel2, colon1LayoutParams2);


        secLayoutParams = new LayoutParams(w, w);
        secLayoutParams.addRule(RIGHT_OF, R.id.minTextView);
        // A left margin of m gives the minute-to-second gap where colonLabel3 sits.
        secLayoutParams.setMargins(m, 0, 0, 0);
        addView(secFlipView, secLayoutParams);

        LayoutParams label4LayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label4LayoutParams.addRule(ALIGN_LEFT, R.id.secTextView);
        label4LayoutParams.addRule(BELOW, R.id.secTextView);
        label4LayoutParams.setMargins(0, 5, 0, 0);
        addView(secLabel, label4LayoutParams);


        // Every tile starts at "00" until setTime2Text loads a duration.
        dayFlipView.setClockTime("00");
        hourFlipView.setClockTime("00");
        minFlipView.setClockTime("00");
        secFlipView.setClockTime("00");
        // 获取Handler以运行计时器
        handler = new Handler();
    }

    /**
     * Called by the ticker once the countdown reaches all zeros.
     */
    public interface DownCountTimerListener {
        void stopDownCountTimer();
    }
}
