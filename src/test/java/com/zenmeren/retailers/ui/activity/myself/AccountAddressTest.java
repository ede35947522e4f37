/*
 * Takes a new user through the address screens: AddAddressActivity's form checks and region
 * picker, the list in AddressManagementActivity, editing from a row, choosing an address for a
 * store, and deleting by long press. One list activity is kept in ctl and revisited through pause
 * and resume after each form closes. The choose step builds separate list activities with type
 * "choose_address" and a merchantId. Results are checked in the server's addresses table through
 * addresses, and rows are reached through row, which forces a layout so the recycler has child
 * views to return.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Delivery addresses: add with the region picker, list, edit, choose for a store's delivery, delete. */
@RunWith(RobolectricTestRunner.class)
public class AccountAddressTest {

    @After
    public void settle() {
        AccountUsers.settle();
    }

    private static List<JsonObject> addresses(JsonObject me) {
        // Collects every address row of the given customer in table order, so get(0) is the first
        // one added.
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Backend.server.table("addresses")) {
            if (a.get("customerId").getAsInt() == me.get("id").getAsInt()) {
                l.add(a);
            }
        }
        return l;
    }

    /** Clicks the view in the tree whose text is exactly this. */
    static void clickText(View root, String text) {
        // Matches the whole text exactly, depth-first, and fails with the tree's text when nothing
        // matches.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + Backend.text(root));
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View row(AddressManagementActivity list, int i) {
        // measure(0, 0) passes an unspecified spec, and the 1080 by 1920 layout gives the recycler
        // room to create the first rows, so findViewByPosition can return them; a position with no
        // item still returns null, as it does after the delete.
        list.recyclerView_address.measure(0, 0);
        list.recyclerView_address.layout(0, 0, 1080, 1920);
        return list.recyclerView_address.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void addEditChooseAndDeleteAnAddress() {
        JsonObject me = AccountUsers.newUser();
        ActivityController<AddressManagementActivity> ctl = Robolectric.buildActivity(AddressManagementActivity.class).setup();
        AddressManagementActivity list = ctl.get();
        // A new user has no addresses, so the empty view shows first.
        Backend.await(() -> list.noaddress_ll.getVisibility() == View.VISIBLE);

        // add: the form's checks, then the region picker
        list.add_address_tv.performClick();
        AddAddressActivity add = Backend.next(list, AddAddressActivity.class);
        // The first empty submit reports the missing receiver; after name, phone and street are
        // filled in, the next submit reports the missing region.
        add.add_tv.performClick();
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        add.name_et.setText("阿福");
        add.phone_et.setText("13712345678");
        add.xiangqi_et.setText("文一路8号");
        ShadowLooper.idleMainLooper();
        add.add_tv.performClick();
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        // The region lists must be loaded, with as many district codes as city entries, before the
        // picker is opened.
        Backend.await(() -> add.cityList.size() > 0 && add.districtCodes.size() == add.cityList.size());
        add.choose_city_ll.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the picker's first selection, which reads "浙江杭州西湖区"
        // and is saved with district code 330106.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("浙江杭州西湖区", add.city_tv.getText().toString());
        ShadowLooper.idleMainLooper();
        // Choosing radiobutton_gongsi is what saves label "2".
        add.radiobutton_gongsi.performClick();
        ShadowLooper.idleMainLooper();
        add.add_tv.performClick();
        Backend.await(add::isFinishing);
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject a = addresses(me).get(0);
        assertEquals("330106", a.get("districtCode").getAsString());
        assertEquals("2", a.get("label").getAsString());

        // back on the list
        ctl.pause().resume();
        Backend.await(() -> list.addressAdapter != null && list.addressAdapter.getItemCount() == 1);
        assertTrue(Backend.text(row(list, 0)).contains("浙江杭州西湖区文一路8号"));

        // edit through the row's pen
        row(list, 0).findViewById(R.id.addedit_iv).performClick();
        AddAddressActivity edit = Backend.next(list, AddAddressActivity.class);
        assertEquals("阿福", edit.name_et.getText().toString());
        edit.xiangqi_et.setText("文一路9号");
        edit.add_tv.performClick();
        Backend.await(edit::isFinishing);
        assertEquals("地址更新成功", ShadowToast.getTextOfLatestToast());
        // a is the server row read before the edit, so the new street on it, together with the
        // unchanged count, shows that the edit updated that row rather than adding a new one.
        assertEquals("文一路9号", a.get("detailedAddress").getAsString());
        assertEquals(1, addresses(me).size());
        ctl.pause().resume();
        Backend.await(() -> Backend.text(row(list, 0)).contains("文一路9号"));

        // choose for a store: one that delivers in the city takes it, one that delivers in its district refuses
        AddressManagementActivity far = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent().putExtra("type", "choose_address").putExtra("merchantId", 3)).setup().get();
        Backend.await(() -> far.addressAdapter != null);
        // The list for merchant 3 refuses the address with a toast and stays open.
        row(far, 0).performClick();
        Backend.await(() -> "超出配送范围".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!far.isFinishing());
        AddressManagementActivity near = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent().putExtra("type", "choose_address").putExtra("merchantId", 2)).setup().get();
        Backend.await(() -> near.addressAdapter != null);
        row(near, 0).performClick();
        Backend.await(near::isFinishing);
        // Accepting finishes the list for merchant 2 with result code 888 and returns the address
        // id and receiver as extras.
        assertEquals(888, shadowOf(near).getResultCode());
        assertEquals(a.get("id").getAsString(), shadowOf(near).getResultIntent().getStringExtra("id"));
        assertEquals("阿福", shadowOf(near).getResultIntent().getStringExtra("receiver"));

        // delete with a long press
        row(list, 0).performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Backend.await(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, addresses(me).size());
        Backend.await(() -> list.noaddress_ll.getVisibility() == View.VISIBLE);
        // With no rows left, row finds no view at position 0.
        assertEquals(null, row(list, 0));
    }
}
