/*
 * Walks a customer through an after-sales application: the service screen, then the item chooser,
 * then the edit screen (quantity, type, photo, description), then the success screen. Each test
 * starts with a fresh OrdersCustomer that owns a copy of seeded order 303. This means the
 * workOrders rows it checks belong only to that customer. The static helpers tick, addPhoto and
 * find work on the live view tree, not on adapters. Both tick and find depend on find's
 * depth-first search for a text view with exactly the given text.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.order.OrdersCustomer;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Apply for after-sales from the service centre: pick an item, type, reason, photo, submit. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAfterSalesApplyTest {

    @Test
    public void chosenItemWithTypeReasonAndPhotoBecomesAnAfterSalesRequest() throws Exception {
        OrdersCustomer me = new OrdersCustomer();
        // The new order id is kept so that the orderId of the created request can be compared with
        // it.
        int order = me.order(303);
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)).setup().get();
        service.findViewById(R.id.applysale_ll).performClick();
        ApplySalesActivity choose = Backend.next(service, ApplySalesActivity.class);
        // The item must be in the list before confirming, so that the empty-selection toast below
        // comes from the rule and not from a list that has not loaded yet.
        Backend.await(() -> find(choose.expandablelistview, "商务长袖衬衫") != null);
        // Confirming with nothing ticked must give a toast and must not open the edit screen.
        choose.confir_tv.performClick();
        assertEquals("请选择要申请售后的商品", ShadowToast.getTextOfLatestToast());
        tick(choose, "商务长袖衬衫");
        choose.confir_tv.performClick();
        EditDetailsActivity edit = Backend.next(choose, EditDetailsActivity.class);
        Backend.run(50);
        // 129.00 is the one ticked item at quantity 1, shown with two decimals.
        assertEquals("129.00", edit.price_tv.getText().toString());
        // a quantity typed down to 0 is not lowered further by minus
        View count = edit.recyclerView_sales.getChildAt(0);
        ((TextView) count.findViewById(R.id.count_et)).setText("0");
        // The typed 0 never reaches the bean: after the refused decrement the item's num is still
        // 1 and the price is still 129.00.
        count.findViewById(R.id.delete_view).performClick();
        Backend.run(50);
        assertEquals("商品数量不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, edit.applySalesBean.getLogisticsOrderItemDTOList().get(0).getNum());
        assertEquals("129.00", edit.price_tv.getText().toString());

        // A submit without a type is refused before the reason or the photo is looked at.
        edit.confir_tv.performClick();
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        Backend.run(50);
        edit.choosetype_ll.performClick();
        // The type picker is a popup window, and the checkbox of its first row gives the type
        // whose label is asserted next.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.findViewById(R.id.ll)).getChildAt(0).findViewById(R.id.wuliu_checkbox).performClick();
        assertEquals("退货退款", edit.choose_type_tv.getText().toString());

        // a photo from the picker is uploaded and its address sent with the request
        addPhoto(edit, edit.recyclerView_sales.getChildAt(0));
        // The upload runs after addPhoto returns, so the test waits until the item's first URL
        // starts with http.
        Backend.await(() -> edit.applySalesBean.getLogisticsOrderItemDTOList().get(0).getItemUrlList().get(0).startsWith("http"));

        edit.edit_content.setText("尺码不合适");
        Backend.run(50);
        // count only counts rows of this customer, so workOrders added by other tests do not
        // affect the +1 check.
        int before = me.count("workOrders");
        edit.confir_tv.performClick();
        // peekNextStartedActivity leaves the queued intent in place, so Backend.next can still
        // take it on the next line.
        Backend.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        ApplySuccessActivity success = Backend.next(edit, ApplySuccessActivity.class);
        assertEquals(before + 1, me.count("workOrders"));
        JsonObject request = null;
        // The loop keeps the last matching row, which is the request just created when this
        // customer has only that one.
        for (JsonObject w : me.server.table("workOrders")) {
            if (w.get("customerId").getAsInt() == me.id) {
                request = w;
            }
        }
        assertEquals(order, request.get("orderId").getAsInt());
        assertEquals("尺码不合适", request.get("description").getAsString());
        JsonObject item = request.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("商务长袖衬衫", item.get("itemName").getAsString());
        assertTrue(item.getAsJsonArray("listImg").get(0).getAsJsonObject().get("imgUrl").getAsString().startsWith("http"));

        // Confirming on the success screen must also finish the chooser, which is checked after a
        // short Backend.run.
        success.confir_tv.performClick();
        Backend.run(50);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void eachRowKeepsItsOwnCountWhenAPhotoRedrawsTheList() throws Exception {
        new OrdersCustomer().order(303);
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)).setup().get();
        service.findViewById(R.id.applysale_ll).performClick();
        ApplySalesActivity choose = Backend.next(service, ApplySalesActivity.class);
        Backend.await(() -> find(choose.expandablelistview, "经典可乐 330ml*6罐") != null);
        // Two items are ticked, so the edit screen has two rows: the shirt at index 0 and the cola
        // at index 1.
        tick(choose, "商务长袖衬衫");
        tick(choose, "经典可乐 330ml*6罐");
        choose.confir_tv.performClick();
        EditDetailsActivity edit = Backend.next(choose, EditDetailsActivity.class);
        Backend.run(50);
        // scroll to the cola, take it to 2, tap its count field, scroll back until the shirt peeks in
        edit.recyclerView_sales.scrollBy(0, 450);
        Backend.run(50);
        // This View is kept after the cola is raised to 2 and is passed to addPhoto later.
        View cola = edit.recyclerView_sales.getChildAt(1);
        cola.findViewById(R.id.add_view).performClick();
        cola.findViewById(R.id.count_et).requestFocus();
        Backend.run(50);
        edit.recyclerView_sales.scrollBy(0, -100);
        Backend.run(50);
        // After scrolling back 100 pixels both rows are attached again, so the loop at the end
        // checks both of them.
        assertEquals(2, edit.recyclerView_sales.getChildCount());
        // 160.00 is one shirt at 129.00 plus two colas, so each cola costs 15.50.
        assertEquals("160.00", edit.price_tv.getText().toString());

        // a photo for the cola redraws the list; each row still shows its own count
        addPhoto(edit, cola);
        // Index 1 in the bean is the cola's item, the same order as the rows.
        Backend.await(() -> edit.applySalesBean.getLogisticsOrderItemDTOList().get(1).getItemUrlList().get(0).startsWith("http"));
        for (int i = 0; i < edit.recyclerView_sales.getChildCount(); i++) {
            View row = edit.recyclerView_sales.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.car_goods_name)).getText().toString();
            // The row's name is the failure message, so a mismatch shows which row had the wrong
            // count.
            assertEquals(name, name.equals("商务长袖衬衫") ? "1" : "2", ((TextView) row.findViewById(R.id.count_et)).getText().toString());
        }
    }

    /** Ticks the item of this name in the order list. */
    static void tick(ApplySalesActivity choose, String name) {
        // A name that is not in the list makes find return null, and the loop below then fails on
        // it.
        View row = find(choose.expandablelistview, name);
        // findViewById also matches the view itself, so the climb stops at the first view,
        // starting from the text view, that has the checkbox.
        while (row.findViewById(R.id.cart_item_chk) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cart_item_chk).performClick();
        Backend.run(50);
    }

    /** Adds a photo to this row through the picker; its upload follows. */
    static void addPhoto(EditDetailsActivity edit, View row) throws Exception {
        // The storage permissions are granted first, and the picker launch is asserted right after
        // the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        row.findViewById(R.id.jyb_add_photo).performClick();
        // getNextStartedActivity removes the intent from the queue, and that same intent is then
        // answered through receiveResult.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The picked image is a four-byte file written to a new temporary path.
        File photo = File.createTempFile("item", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked path list goes back with RESULT_OK under the outputList extra.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
    }

    /** The visible text view showing exactly this text under root, or null. */
    static TextView find(View root, String text) {
        // The search goes depth-first and checks a view before its children, so the first exact
        // match in child order is returned. A text view matches on its text alone.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        // Returned when no view under root has exactly this text.
        return null;
    }
}
