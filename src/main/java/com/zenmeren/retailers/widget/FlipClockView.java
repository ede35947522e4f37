/*
 * Holds two full-size TextView faces stacked in a frame, with only one visible at a time. The
 * clock setters style both faces alike, so a swap does not change the look. smoothFlip reads the
 * shown number, writes one less on the hidden face, swaps the two fields and their visibility,
 * then copies the value onto the now-hidden face so both stay equal. The getters return whichever
 * face holds that role at the time of the call.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One two-digit card of the countdown clock. setClockTime shows a value; smoothFlip() steps it
 * down by one: the next value is put on the hidden face, which then becomes the shown one.
 */
public class FlipClockView extends FrameLayout {

    public TextView mVisibleTextView;
    public TextView mInvisibleTextView;

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hidden face is added first, so it lies beneath; both faces start as "00".
        mInvisibleTextView = createFace(context);
        mVisibleTextView = createFace(context);
        mInvisibleTextView.setVisibility(View.INVISIBLE);
        addView(mInvisibleTextView);
        addView(mVisibleTextView);
    }

    public static TextView createFace(Context context) {
        TextView face = new TextView(context);
        face.setGravity(Gravity.CENTER);
        face.setText("00");
        face.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return face;
    }

    public TextView getmVisibleTextView() {
        return mVisibleTextView;
    }

    public TextView getmInvisibleTextView() {
        return mInvisibleTextView;
    }

    public void setClockBackground(Drawable drawable) {
        mVisibleTextView.setBackground(drawable);
        // Each face gets its own drawable from the constant state, so the two do not share one
        // drawable's bounds and state; without a constant state, the same object is used for both.
        mInvisibleTextView.setBackground(drawable == null ? null : drawable.getConstantState() == null
                ? drawable : drawable.getConstantState().newDrawable());
    }

    public void setClockTextColor(int color) {
        mVisibleTextView.setTextColor(color);
        mInvisibleTextView.setTextColor(color);
    }

    public void setClockTextSize(float size) {
        // The size is in pixels, not sp.
        mVisibleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mInvisibleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setClockTime(String time) {
        mVisibleTextView.setText(time);
        mInvisibleTextView.setText(time);
    }

    /**
     * The shown value; 0 when it is not a number.
     */
    public int getCurrentValue() {
        try {
            // " 07 " parses to 7; empty or non-numeric text such as "--" gives 0.
            return Integer.parseInt(mVisibleTextView.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Steps the shown value down by one (not below 0), two digits wide.
     */
    public void smoothFlip() {
        // 10 becomes 09, and 00 stays 00; the fixed locale keeps the formatting independent of the
        // device locale.
        String next = String.format(Locale.CHINA, "%02d", Math.max(0, getCurrentValue() - 1));
        mInvisibleTextView.setText(next);
        // Swaps which TextView each field points at, so later setters and getters act on the new
        // roles.
        TextView shown = mVisibleTextView;
        mVisibleTextView = mInvisibleTextView;
        mInvisibleTextView = shown;
        mVisibleTextView.setVisibility(View.VISIBLE);
        mInvisibleTextView.setVisibility(View.INVISIBLE);
        // Makes the hidden face match the shown one, so the next flip starts from two equal faces.
        mInvisibleTextView.setText(next);
    }
}
