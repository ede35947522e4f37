/*
 * Colors comma-separated keywords inside a text with a foreground color span. Callers construct it
 * with a text, a keyword list and a color resource id, then call highlight(). On a match,
 * highlight() returns the same object, and getSpannable() returns the styled text.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字高亮类
 */
public class KeywordHighlighter {
    public Context context;
    public String text;
    public SpannableStringBuilder spannable;
    public String keywords;
    public int color;

    /**
     * 参数初始化
     *
     * @param context  上下文
     * @param text     原字符串
     * @param keywords 关键字（输入多个以逗号 , 分隔；例如："你好,大家好"）
     * @param color    颜色  R.color.***
     */
    public KeywordHighlighter(Context context, String text, String keywords, int color) {
        this.context = context;
        this.text = text;
        this.keywords = keywords;
        this.color = color;
    }


    /**
     * 变色处理
     *
     * @return 未匹配到任何关键字时返回 null
     */
    public KeywordHighlighter highlight() {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keywords)) {
            return null;
        }
        spannable = new SpannableStringBuilder(text);
        // From here on, the color field holds the resolved color value rather than the resource
        // id.
        color = context.getResources().getColor(color);

        // 若关键字有逗号, 则以逗号分隔，得到关键字数组
        String[] keys = keywords.split(",");
        boolean mark = false;
        int start = 0;
        int end = 0;

        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            // indexOf finds only the first occurrence of each key. For example, in "abcab" with
            // keys "ab,c", spans cover [0,2) and [2,3), and the second "ab" at 3 stays uncolored.
            if (text.contains(key)) {
                mark = true;
                start = text.indexOf(key);
                end = start + key.length();

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                // either edge of the span.
                spannable.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // null tells the caller that no keyword was found, so it can fall back to the plain text.
        if (!mark) {
            return null;
        }
        return this;
    }

    /**
     * 高亮后的生成 Spannable
     */
    public SpannableStringBuilder getSpannable() {
        // This is null until highlight() has passed its empty-input check.
        return spannable == null ? null : spannable;
    }
}
