/*
 * A vertical letter index. onDraw splits the height into equal cells, one per entry of LETTERS,
 * and onTouchEvent maps the finger's y back to a cell. While the finger is down or moving, each
 * change of cell is reported once to the listener and shown in the optional overlay. Any other
 * action clears the choice and hides the overlay.
 */
package com.zenmeren.retailers.widget.CitySelect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of letters beside the city list; touching or dragging over it reports the
 * letter under the finger and shows it in the overlay while touched.
 */
public class SideLetterBar extends View {

    /**
     * The on-screen order from top to bottom; its length sets both the cell height and the touch
     * mapping.
     */
    public static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public OnLetterChangedListener onLetterChangedListener;
    public TextView overlay;
    /**
     * Index of the last reported letter, or -1 when there is none, so moving within the same cell
     * is not reported again.
     */
    public int choose = -1;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp, scaled with the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Centres the text in cell i: descent + ascent is negative, so subtracting half of it
            // moves the baseline down by half the glyph height.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 560 and 28 letters each cell is 20 px, so y 45 gives index 2 ("B"). A y at
        // or past the bottom gives 28 or more and is ignored below; truncation toward zero maps a
        // y slightly above the top to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < LETTERS.length && index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                }
                // Consuming every event keeps the move and up events of the gesture coming to this
                // view.
                return true;
            default:
                // Up, cancel and other actions reset choose, so the next touch reports its letter
                // even when it lands on the same cell.
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                return true;
        }
    }
}
