/*
 * Robolectric tests showing that operation slots open the target their attribute names: a product,
 * a label's product list, a category, a web page or a product note. The slots are the Home popup,
 * the Home components, the poster on My and the splash advert. Views are found by their text
 * through withText, imageBeside and rowWithText. These are public, and CatalogueClassTest also
 * uses rowWithText. Logged out, the web slot asks for login instead of opening.
 */
package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.ClassListActivity;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.ProductNotesActivity;
import com.zenmeren.retailers.ui.activity.SplashActivity;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Operation slots (home popup, home components, My posters, splash advert) open what their attribute names. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueSlotTest {

    @Test
    public void slotsOpenTheProductLabelListAndWebPage() {
        Backend.use("tok-customer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        // The popup shows at start. Tapping pop_iv opens product "6" and dismisses the popup.
        Backend.await(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.pop_iv).performClick();
        assertEquals("6", Backend.next(main, ProductDetailsActivity.class).productId);
        assertTrue(!popup().isShowing());

        LinearLayout slots = home.rootView.findViewById(R.id.home_layout);
        Backend.await(() -> slots.getChildCount() > 0);
        // Logged in, the sign-in slot opens WebViewActivity with its URL unchanged.
        imageBeside(slots, "签到有礼").performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.retail-shop.example/signIn?loginRequired=1", web.getStringExtra("url"));

        // the big banner above 原味薯片/纯棉圆领T恤 links label 2
        View cell = withText(slots, "原味薯片 大包装");
        while (cell.findViewById(R.id.banner_iv) == null) {
            cell = (View) cell.getParent();
        }
        cell.findViewById(R.id.banner_iv).performClick();
        ClassListActivity list = Backend.next(main, ClassListActivity.class);
        Backend.await(() -> list.adapter != null);
        String shown = Backend.text(list.recyclerView);
        // The label list must contain exactly the labelled products, not the water.
        assertTrue(shown, shown.contains("经典可乐") && shown.contains("原味薯片") && shown.contains("纯棉圆领T恤") && !shown.contains("矿泉水"));

        // the first poster on My links category 111
        main.tab_myselfll.performClick();
        Backend.await(() -> main.myFragment.bigbanner != null && main.myFragment.bigbanner.getVisibility() == View.VISIBLE);
        Backend.run(100);
        // The poster's first AspectRatioImageView opens category 111, whose first product is the
        // water.
        firstOf(main.myFragment.bigbanner, AspectRatioImageView.class).performClick();
        ClassListActivity category = Backend.next(main, ClassListActivity.class);
        assertEquals("111", category.category);
        Backend.await(() -> category.adapter != null);
        assertEquals("天然矿泉水 550ml*24瓶", category.listData.list.get(0).name);
    }

    /**
     * Depth-first search returning the first view that is an instance of type, or null.
     */
    private static View firstOf(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Logged out, the web slot gives a 请先登录 toast and starts LoginActivity. The note slot still
     * opens ProductNotesActivity.
     */
    @Test
    public void loggedOutTheWebSlotAsksForLoginAndTheSplashAdvertOpensItsProduct() {
        Backend.use("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout slots = (main.homeFragment).rootView.findViewById(R.id.home_layout);
        Backend.await(() -> slots.getChildCount() > 0);
        imageBeside(slots, "签到有礼").performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Backend.next(main, LoginActivity.class);
        imageBeside(slots, "居家好物").performClick();
        ProductNotesActivity note = Backend.next(main, ProductNotesActivity.class);
        Backend.await(() -> note.title.getText().toString().equals("居家好物"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash advert loads attribute "4", and its image opens product "1".
        Backend.await(() -> "4".equals(splash.attribute));
        splash.loading_iv.performClick();
        assertEquals("1", Backend.next(splash, ProductDetailsActivity.class).productId);
        Backend.run(50);
    }


    /**
     * The application's most recently shown popup, which may be one already dismissed.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The image of the slot cell whose title is the given text. */
    public static View imageBeside(View root, String title) {
        // The title's parent must hold item_iv_img. If the title is missing, withText returns null
        // and this throws.
        return ((ViewGroup) withText(root, title).getParent()).findViewById(R.id.item_iv_img);
    }

    /** The list row (the direct child of the list) that shows the given text. */
    public static View rowWithText(ViewGroup list, String text) {
        // Climbs until the parent is the list itself. If the text is not under list, this fails
        // with an exception.
        View row = withText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * contentEquals compares the CharSequence directly, so styled text matches too. The first
     * match depth-first wins.
     */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
