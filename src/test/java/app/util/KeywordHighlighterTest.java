/*
 * Checks that KeywordHighlighter colours the first match of each comma-separated keyword and gives
 * null when nothing is coloured.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.style.ForegroundColorSpan;


import com.zenmeren.retailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search screens colour the typed keyword in each suggestion. */
@RunWith(RobolectricTestRunner.class)
public class KeywordHighlighterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void coloursTheFirstOccurrenceOfEachKeyword() {
        // The one-character keyword also occurs at 4, yet only its first match at 0 is coloured,
        // so two spans are expected; the span of the keyword listed first, starting at 2, comes
        // back first.
        KeywordHighlighter h = new KeywordHighlighter(context, "红茶绿茶红茶", "绿茶,红", R.color.txt_select).highlight();
        ForegroundColorSpan[] spans = h.getSpannable().getSpans(0, 6, ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(2, h.getSpannable().getSpanStart(spans[0]));
        assertEquals(0, h.getSpannable().getSpanStart(spans[1]));
        // The span holds the colour resolved from the resource id, not the id itself.
        assertEquals(context.getResources().getColor(R.color.txt_select), spans[0].getForegroundColor());
    }

    @Test
    public void noMatchOrNoKeywordGivesNull() {
        assertNull(new KeywordHighlighter(context, "红茶", "咖啡", R.color.txt_select).highlight());
        assertNull(new KeywordHighlighter(context, "红茶", "", R.color.txt_select).highlight());
    }
}
