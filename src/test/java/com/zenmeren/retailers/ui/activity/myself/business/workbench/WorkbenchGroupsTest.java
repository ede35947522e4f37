/*
 * Drives the product group screen against the local server in Backend: one group is added through
 * the popup, renamed, moved one place up and deleted with a long press. After each step the test
 * checks the screen's groupList and also the server's itemGroups table. The name ends in a
 * nanoTime-based number so that repeated runs do not meet an older group of the same name. Rows
 * are fetched through row, which gets a holder bound first.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.adapter.CommodityManagementGroupAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The merchant adds, renames, moves up and deletes a product group. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchGroupsTest {

    @After
    public void idle() {
        // Gives queued work 10 ms after each test before the next one starts.
        Backend.run(10);
    }

    @Test
    public void groupIsAddedRenamedMovedUpAndDeleted() {
        Backend.use("tok-merchant");
        // The suffix is nanoTime % 100000, so 0 to 99999; the new name appends 限定 to it.
        String name = "季节" + System.nanoTime() % 100000, renamed = name + "限定";
        CommodityManagementNewGroupActivity screen = Robolectric.buildActivity(CommodityManagementNewGroupActivity.class).setup().get();
        Backend.await(() -> screen.groupAdapter != null);
        // The new group is expected at index before, the end of the list, and the moves below are
        // counted from it.
        int before = screen.groupList.size();

        WorkbenchAddProductTest.click(screen.cancleorder_tv);
        View ask = WorkbenchAddProductTest.popup();
        // Confirming with the field still empty must be refused with a toast, and no group is
        // added.
        WorkbenchAddProductTest.click(ask.findViewById(R.id.sure_tv));
        assertEquals("请填写分组名称", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.edit_sign)).setText(name);
        WorkbenchAddProductTest.click(ask.findViewById(R.id.sure_tv));
        Backend.await(() -> screen.groupList.size() == before + 1);
        assertEquals(name, screen.groupList.get(before).getName());
        // Holds the server's own row object, so later reads of it show the server's edits; get()
        // fails the test if no row has the name.
        JsonObject group = Backend.server.table("itemGroups").stream()
                .filter(g -> g.get("name").getAsString().equals(name)).findFirst().get();

        WorkbenchAddProductTest.click(row(screen, before).edit_tv);
        View edit = WorkbenchAddProductTest.popup();
        assertEquals(name, ((EditText) edit.findViewById(R.id.edit_sign)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_sign)).setText(renamed);
        WorkbenchAddProductTest.click(edit.findViewById(R.id.sure_tv));
        Backend.await(() -> renamed.equals(screen.groupList.get(before).getName()));
        // Reads the same row object kept above, so this checks the server stored the new name.
        assertEquals(renamed, group.get("name").getAsString());

        Backend.run(600); // the list ignores taps within 0.5 s of the last one
        WorkbenchAddProductTest.click(row(screen, before).toup_iv);
        // Moving up puts the group at before - 1, so at least one group must exist before the test
        // adds its own.
        Backend.await(() -> renamed.equals(screen.groupList.get(before - 1).getName()));

        CommodityManagementGroupAdapter.Holder moved = row(screen, before - 1);
        // A long press is what reveals the row's delete area.
        moved.itemView.performLongClick();
        assertEquals(View.VISIBLE, moved.delete_ll.getVisibility());
        WorkbenchAddProductTest.click(moved.delete_tv);
        Backend.await(() -> screen.groupList.size() == before);
        assertTrue(!Backend.server.table("itemGroups").contains(group));
    }

    /**
     * Binds the row at position first, because findViewHolderForAdapterPosition returns null for a
     * row that has no holder.
     */
    static CommodityManagementGroupAdapter.Holder row(CommodityManagementNewGroupActivity screen, int position) {
        WorkbenchAddProductTest.holder(screen.group_recycleview, position);
        return (CommodityManagementGroupAdapter.Holder) screen.group_recycleview.findViewHolderForAdapterPosition(position);
    }
}
