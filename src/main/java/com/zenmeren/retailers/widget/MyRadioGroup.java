/*
 * A RadioGroup that places its children left to right and wraps them onto a new row when the next
 * child would go past the right padding, like a flow layout. onMeasure measures every child, adds
 * up row widths and heights including margins, and reports either the exact spec size or content
 * plus padding. onLayout repeats the same row walk to position each child. Both passes cast child
 * params to MarginLayoutParams, so children need margin-capable layout params.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup {

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioGroup(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Walks the children in order with a cursor (x, y); a row is as tall as its tallest child
        // including vertical margins, and the next row starts that far below.
        int childCount = getChildCount();
        int x = this.getPaddingLeft();//x坐标
        int y = this.getPaddingTop();//y坐标
        // 行高
        int lineHeight = 0;
        //遍历每个孩子
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams)
                    child.getLayoutParams();
            // 判断是否需要换行
            if (x + child.getMeasuredWidth() + lp.leftMargin +
                    lp.rightMargin + this.getPaddingRight() > r - l) {
                // 重置x
                x = this.getPaddingLeft();//x坐标
                // y该变高度
                y += lineHeight;
                // 新的行高
                lineHeight = this.getChildAt(i).getMeasuredHeight()
                        + lp.topMargin + lp.bottomMargin;
            }
            // 否则累加行高
            else {
                lineHeight = Math.max(lineHeight,
                        child.getMeasuredHeight() + lp.topMargin
                                + lp.bottomMargin);
            }
            // The child is placed inside its own margins at the cursor, at its measured size.
            int cl = x + lp.leftMargin;
            int ct = y + lp.topMargin;
            int cr = cl + child.getMeasuredWidth();
            int cb = ct + child.getMeasuredHeight();
            child.layout(cl, ct, cr, cb);
            //叠加x
            x += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;//子元素需要的宽度
        int height = 0;//子元素需要的高度
        // Children are measured first, because the row walk below relies on getMeasuredWidth and
        // getMeasuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int lineWidth = 0; // 每一行的宽度
        int lineHeight = 0; // 每一行的高度
        int cCount = getChildCount();
        // Example: widthSize 300, no padding, three children 120 wide: the row reaches 120 and
        // then 240; the third would make 360 > 300, so width becomes 240 and the third starts a
        // new row. A first child wider than the row also takes the wrap branch but adds a zero
        // height, so it stays on row one.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            // 子元素的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            // 子元素的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            // 如果需要换行
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > widthSize) {
                // 对比得到最大宽度
                width = Math.max(lineWidth, width);
                // 重置lineWidth
                lineWidth = childWidth;
                // 叠加行高
                height += lineHeight;
                // 开启记录下一行的高度
                lineHeight = childHeight;
            } else
                // 否则累加值lineWidth, lineHeight取最大高度
            {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == cCount - 1) {
                // The last child closes the final row, which the wrap branch never adds; with no
                // children the loop does not run and the size is padding only.
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // EXACTLY uses the spec size; any other mode reports content plus padding.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : width
                        + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom());
    }
}
