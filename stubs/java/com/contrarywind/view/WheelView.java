// Stand-in for Android-PickerView 4.1.x's wheel (com.contrarywind); the real library is not served here.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel: one row per visible item, the selected item in the middle row between two
 * divider lines. Dragging moves the selection one item per row height; tapping a row selects it.
 * When the user lets go (or taps), the listener gets the selected index.
 */
public class WheelView extends ViewGroup {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean isLoop = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int itemsVisible = 11;
    private String label;
    private boolean isCenterLabel = true;

    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    private float touchY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
        buildRows();
    }

    // ---- API ----

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        bindRows();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        bindRows();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        bindRows();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        if (size > 0.0F) {
            textSize = (int) (getResources().getDisplayMetrics().density * size);
            bindRows();
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        bindRows();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        bindRows();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisible = Math.max(1, visibleCount);
        buildRows();
    }

    public void setLabel(String label) {
        this.label = label;
        bindRows();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        bindRows();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    // ---- rows ----

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = itemsCount();
        return count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
    }

    private int rowHeight() {
        return Math.max(1, (int) (textSize * 1.2f * lineSpacingMultiplier));
    }

    /**
     * In this stub each visible row is a child TextView, unlike the library's wheel, which draws
     * its items straight onto the canvas and scales the outer ones so the wheel looks curved.
     */
    private void buildRows() {
        removeAllViews();
        for (int i = 0; i < itemsVisible; i++) {
            final int offset = i - itemsVisible / 2;
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int target = indexAt(currentItem + offset);
                    if (target >= 0) {
                        currentItem = target;
                        bindRows();
                        notifySelected();
                    }
                }
            });
            addView(row);
        }
        bindRows();
    }

    /** The adapter index for a position, wrapped when cyclic, or -1 when there is no item there. */
    private int indexAt(int position) {
        int count = itemsCount();
        if (count == 0) {
            return -1;
        }
        if (isLoop) {
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    private void bindRows() {
        int center = itemsVisible / 2;
        for (int i = 0; i < getChildCount(); i++) {
            TextView row = (TextView) getChildAt(i);
            int index = indexAt(currentItem + i - center);
            String text = index < 0 ? "" : getContentText(adapter.getItem(index));
            if (index >= 0 && label != null && (!isCenterLabel || i == center)) {
                text = text + label;
            }
            row.setText(text);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            row.setTextColor(i == center ? textColorCenter : textColorOut);
        }
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            int num = (Integer) item;
            return num >= 0 && num < 10 ? "0" + num : String.valueOf(num);
        }
        return item.toString();
    }

    private void notifySelected() {
        if (onItemSelectedListener != null && itemsCount() > 0) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    private void moveBy(int steps) {
        int target = isLoop ? indexAt(currentItem + steps) : clamp(currentItem + steps);
        if (target >= 0 && target != currentItem) {
            currentItem = target;
            bindRows();
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - touchY) > touchSlop) {
                    dragging = true;
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - touchY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // This stub moves the selection in whole rows, one step each time the finger
                    // passes a row height, and stops dead on release, unlike the library's wheel,
                    // which scrolls by pixels, flings with inertia and snaps to the nearest item.
                    int steps = (int) ((touchY - ev.getY()) / rowHeight());
                    if (steps != 0) {
                        moveBy(steps);
                        touchY -= steps * rowHeight();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    notifySelected();
                }
                return true;
            default:
                return true;
        }
    }

    // ---- measure / layout / draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = rowHeight();
        int rowSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), rowSpec);
            maxWidth = Math.max(maxWidth, row.getMeasuredWidth());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(rowHeight * Math.max(1, itemsVisible - 2), heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, rowSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int rowHeight = rowHeight();
        int centerTop = (getMeasuredHeight() - rowHeight) / 2;
        int center = itemsVisible / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            int top = centerTop + (i - center) * rowHeight;
            row.layout(getPaddingLeft(), top, getPaddingLeft() + row.getMeasuredWidth(), top + rowHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int rowHeight = rowHeight();
        float top = (getMeasuredHeight() - rowHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, dividerPaint);
    }
}
