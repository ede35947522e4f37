/*
 * A one-line ticker that cycles through a list of strings, sliding each new one up into view. A
 * Handler loop drives it: startScroll posts message 1001, each 1001 shows the next string and
 * reposts itself after interval ms while the list holds more than one entry, and stopScroll
 * cancels the pending post. Setup runs in a fixed order: attributes are read into the fields, then
 * init builds the animations and calls setFactory, which makes the child TextViews from the
 * current padding and textColor. A click on the text reports the index of the string being shown.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zenmeren.retailers.R;

import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        /**
         * 点击回调
         *
         * @param index 当前文字在列表中的下标
         */
        void onItemClick(int index);
    }

    public Context context;
    //统一的View点击监听器
    public OnItemClickListener itemClickListener;

    //文字列表
    public ArrayList<String> textList;

    //根据设置的speed，在数组中根据顺序被取出显示的数据的当前下标
    public int currentIndex = -1;

    //显示内容的颜色
    public int textColor = Color.BLACK;

    //动画基础时长
    public int animationDuration = 600;

    //刷新延迟时长
    public int interval = 5000;

    //文字水平位置
    public int padding = 20;

    //是否启动了循环
    public boolean running = false;

    //触发滚动操作的handler
    public Handler handler;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void init() {
        textList = new ArrayList<>();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1001:
                        // With three strings, successive ticks raise currentIndex to 0, 1, 2, 3
                        // and show items 0, 1, 2, 0.
                        if (textList.size() > 0) {
                            currentIndex++;
                            AutoScrollTextView.this.setText(textList.get(currentIndex % textList.size()));
                        }
                        // With one string it is shown once and the loop ends by clearing running,
                        // so a later startScroll can post again; with an empty list nothing is
                        // shown and the loop also ends.
                        if (textList.size() > 1) {
                            handler.sendEmptyMessageDelayed(1001, interval);
                        } else {
                            running = false;
                        }
                        break;
                    case 1002:
                        handler.removeMessages(1001);
                        break;

                }
            }
        };
        // Both slides travel 30dp: the incoming view rises from 30dp below and the outgoing one
        // leaves 30dp upward, with the incoming slide lasting 200 ms longer.
        int height = DisplayUtils.toPx(context, 30f);
        // setFactory makes the switcher's child views at once, so padding and textColor must
        // already hold their final values; later changes to those fields do not reach the existing
        // children.
        this.setFactory(this);
        Animation inAnim = new TranslateAnimation(0, 0, height, 0);
        inAnim.setDuration(animationDuration + 200);
        inAnim.setInterpolator(new AccelerateInterpolator());
        Animation outAnim = new TranslateAnimation(0, 0, 0, -height);
        outAnim.setDuration(animationDuration);
        outAnim.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(inAnim);
        this.setOutAnimation(outAnim);
    }

    public AutoScrollTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context must be set before init, which uses it to convert 30dp to pixels.
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.autoScrollHeight);
        a.getDimension(6, 12);
        padding = (int) a.getDimension(1, 20);
        interval = a.getInteger(2, 3000);
        animationDuration = a.getInteger(0, 600);
        textColor = a.getColor(4, Color.BLACK);
        a.recycle();
        // init runs last so the animation durations and the factory-made views use the values just
        // read.
        init();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        t.setLayoutParams(lp);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(padding, 0, padding, 0);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first tick currentIndex is -1, so a click reports index 0; otherwise
                // the index wraps, e.g. currentIndex 4 with three strings reports 1.
                if (itemClickListener != null && textList.size() > 0) {
                    if (currentIndex != -1)
                        itemClickListener.onItemClick((currentIndex) % textList.size());
                    else if (textList.size() > 0) {
                        itemClickListener.onItemClick(0);
                    }
                }
            }
        });

        return t;
    }

    public void setTextList(List<String> textList) {
        // Items are copied into the existing list and currentIndex is reset, so the next tick
        // starts again from the first string while a running loop keeps going.
        this.textList.clear();
        this.textList.addAll(textList);
        currentIndex = -1;
    }

    public void startScroll() {
        // The running guard stops a second call from starting a second chain of messages, which
        // would advance the text twice per interval.
        if (!running) {
            handler.sendEmptyMessage(1001);
        }

        running = true;
    }

    public void stopScroll() {

        if (running) {
            // Only the pending next step is removed; the string on screen stays, and currentIndex
            // keeps its value, so a restart continues with the following string.
            handler.removeMessages(1001);

        }
        running = false;
    }
}
