/*
 * Opens note pages by id and checks that tapping a product image navigates only while the note is
 * running. Note 1 is upcoming and refuses with a toast. Note 2 opens product details with the note
 * recorded as the source. Backend.use is given an empty string for this test.
 */
package com.zenmeren.retailers.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A note page shows its components; a running note opens its products with the note as source. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueNoteTest {

    @Test
    public void notePageOpensItsProductsOnlyWhileRunning() {
        Backend.use("");
        ProductNotesActivity upcoming = open("1");
        Backend.await(() -> upcoming.title.getText().toString().equals("夏日清凉专题"));
        // Any product image in the table will do, since an upcoming note refuses every tap.
        View firstTableImage = upcoming.findViewById(R.id.table_layout).findViewById(R.id.item_iv_img);
        firstTableImage.performClick();
        assertEquals("活动即将开始", ShadowToast.getTextOfLatestToast());
        // The refusal must start no activity.
        assertNull(shadowOf(upcoming).getNextStartedActivity());

        ProductNotesActivity running = open("2");
        Backend.await(() -> running.title.getText().toString().equals("居家好物"));
        // Finds the product by its title text, then taps the image that sits in the same parent.
        View title = com.zenmeren.retailers.ui.fragment.CatalogueSlotTest.withText(running.findViewById(R.id.table_layout), "不粘炒锅 32cm");
        ((ViewGroup) title.getParent()).findViewById(R.id.item_iv_img).performClick();
        ProductDetailsActivity details = Backend.next(running, ProductDetailsActivity.class);
        assertEquals("7", details.productId);
        // The note's id 2 becomes the source id, and the source type is expected to be 2.
        assertEquals("2", details.sourceId);
        assertEquals("2", details.sourceType);
        Backend.await(() -> details.pro_title.getText().toString().equals("不粘炒锅 32cm"));
    }

    /**
     * Starts the note screen with the note id as the "id" extra.
     */
    private static ProductNotesActivity open(String id) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductNotesActivity.class);
        intent.putExtra("id", id);
        return Robolectric.buildActivity(ProductNotesActivity.class, intent).setup().get();
    }
}
