/*
 * Horizontal, centred row that shows a number string as one scrolling view per digit. Callers set
 * text, either in XML or through setText, then call createNumberViews to build the children, then
 * animateNumbers to start every digit's scroll; numberViews carries the digit views between those
 * last two steps. Colour, size and initial text come from the same styleable that
 * AutoScrollTextView reads.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用: 数字跳动
 */
public class DanceNumberView extends LinearLayout {
    public String text;
    public List<SingleScrollNumberView> numberViews = new ArrayList<>();
    public int textColor;
    public int textSize;

    public DanceNumberView(Context context) {
        this(context, null);
    }

    public DanceNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanceNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.autoScrollHeight));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void createNumberViews(Context context) {

        LogUtils.debug("text===" + text);

        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (numberViews == null) return;

        // numberViews is cleared so that animateNumbers drives only the digits built by this call.
        numberViews.clear();

        char[] chars = String.valueOf(this.text).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String s = chars[i] + "";

            // A decimal point becomes an 8x8 pixel view inflated from item_tv, bottom-centred with
            // a 12 pixel right gap, and is left out of numberViews; e.g. "12.5" gives digits 1 and
            // 2, a dot, then 5, with three views in numberViews.
            if (s.equals(".")) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_tv, null);
                LayoutParams layoutParams = new LayoutParams(8, 8);
                layoutParams.setMargins(0, 0, 12, 0);
                layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
                addView(view, layoutParams);
                continue;
            }

            SingleScrollNumberView singleView = new SingleScrollNumberView(context);
            singleView.setColor(textColor);
            singleView.setTextSize(textSize);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            singleView.setText(String.valueOf(chars[i]));

            // Each digit except the final character gets a 15 pixel gap on its right.
            if (i == (chars.length - 1)) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 15, 0);
            }

            addView(singleView, layoutParams);
            numberViews.add(singleView);
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 开始动画
     */
    public void animateNumbers() {

        // Does nothing until createNumberViews has built digit views.
        if (numberViews.size() == 0) return;

        for (SingleScrollNumberView numberView : numberViews) {
            numberView.startScroll();
        }
    }

    public final void readAttributes(TypedArray typedArray) {
        // The colour defaults to -1 and the size to 23 pixels, truncated to int; text is null when
        // the attribute is absent, and createNumberViews then builds nothing.
        textColor = typedArray.getColor(4, -1);
        textSize = (int) typedArray.getDimension(6, 23);
        text = typedArray.getString(3);

        typedArray.getDimension(5, 5);
    }
}
