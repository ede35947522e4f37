// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout); the real library is not served here.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Shared body of the classic header and footer: a spinner and a line of text that follows the state.
 */
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {

    protected final TextView mTitleText;
    protected final ProgressBar mProgressView;

    public InternalClassics(Context context) {
        this(context, null);
    }

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        // The library's classic header and footer show an arrow while pulling and a rotating
        // progress image while working; this stub has no arrow, only this indeterminate spinner,
        // shown just in the Refreshing and Loading states.
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(20);
        addView(mTitleText, textParams);
    }

    /** Size of the spinner beside the text, in dp. */
    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        // Only the spinner is resized here, since the stub has no arrow image; the library sizes
        // both the arrow and the progress image.
        int size = dp((int) dp);
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = size;
        params.height = size;
        mProgressView.setLayoutParams(params);
        return (T) this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
            if (colors.length > 1) {
                mTitleText.setTextColor(colors[1]);
            } else {
                mTitleText.setTextColor(Color.luminance(colors[0]) < 0.6f ? Color.WHITE : 0xff666666);
            }
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        boolean working = newState == RefreshState.Refreshing || newState == RefreshState.Loading;
        mProgressView.setVisibility(working ? VISIBLE : GONE);
        String text = textFor(newState);
        if (text != null) {
            mTitleText.setText(text);
        }
    }

    /** The line shown in the given state, or null to keep the current one. */
    protected abstract String textFor(RefreshState state);

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
