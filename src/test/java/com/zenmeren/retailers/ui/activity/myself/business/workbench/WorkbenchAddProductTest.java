/*
 * Takes a product from AddProductActivity through review to the customer feed, and checks two edge
 * cases of the picture step: a camera photo surviving recreation of the screen, and a new gallery
 * search clearing the earlier choice. Child screens are opened with Backend.next, driven through
 * their views, and their results handed to AddProductActivity by giveBack, because Robolectric
 * does not pass a finished activity's result to its starter by itself. click taps and runs Backend
 * briefly, popup reads the latest PopupWindow, holder lays out a RecyclerView so that a row exists
 * to tap, and indexOf finds a group by name. The first test removes the rows it added so the seed
 * stays as it was.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.live.LiveProductListActivity;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.CommodityManageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.adapter.LiveProductAdapter2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;
import app.storage.StoragePaths;

/** The merchant adds a product (gallery picture, category, new group, description); it goes to review; approved and on sale, customers see it. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchAddProductTest {

    @After
    public void idle() {
        Backend.run(10);
    }

    @Test
    public void addedProductGoesToReviewAndOnceApprovedAndOnSaleReachesCustomers() {
        Backend.use("tok-merchant");
        // Camera and storage permissions are granted so that the picture popup's entries open
        // their screens directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // nanoTime makes the product and group names unique, so table lookups and list searches
        // find only this run's entries.
        String name = "新品酸奶 " + System.nanoTime(), group = "新品" + System.nanoTime() % 100000;
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class).setup().get();
        assertEquals("添加商品", add.title.getText().toString());
        // With no picture yet, save stops at the toast asking for one.
        click(add.save_tv);
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());

        // no_photo_ll opens the picture popup, and its photoku_tv entry opens GalleryActivity.
        click(add.no_photo_ll);
        click(popup().findViewById(R.id.photoku_tv));
        GalleryActivity gallery = Backend.next(add, GalleryActivity.class);
        Backend.await(() -> gallery.adapter != null && gallery.adapter.getItemCount() > 0);
        click(holder(gallery.group_recycleview, 0));
        click(gallery.save_tv);
        giveBack(add, gallery);
        // The chosen gallery picture comes back as an http address in photoUrls.
        assertTrue(add.photoUrls.get(0).startsWith("http"));

        click(add.category_rl);
        CategorySearchActivity category = Backend.next(add, CategorySearchActivity.class);
        category.search_name.setText("矿泉");
        // Calls onEditorAction with the search action, as the keyboard's search key would, to
        // start the category search.
        category.search_name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the first result matches the query, so that a stale or empty list is not
        // tapped.
        Backend.await(() -> category.searchResults != null && category.searchResults.size() > 0
                && category.searchResults.get(0).getName().contains("矿泉"));
        click(holder(category.recyclerView_list, 0));
        giveBack(add, category);
        assertEquals("矿泉水", add.fenlei_tv.getText().toString());

        Backend.run(1600); // the group entry ignores taps within 1.5 s of the last guarded one (save)
        click(add.newgroup_rl);
        NewGroupActivity groups = Backend.next(add, NewGroupActivity.class);
        Backend.await(() -> groups.adapter != null);
        // The add-group entry shows a popup with a text field and a confirm button, and the new
        // group appears in groupList only later, so its index is awaited before tapping.
        click(groups.addgroup_ll);
        View ask = popup();
        ((EditText) ask.findViewById(R.id.edit_sign)).setText(group);
        click(ask.findViewById(R.id.sure_tv));
        Backend.await(() -> indexOf(groups, group) >= 0);
        click(holder(groups.group_recycleview, indexOf(groups, group)));
        giveBack(add, groups);
        assertEquals(group, add.group_name_tv.getText().toString());

        click(add.miaoshu_rl);
        ProductDescriptionActivity description = Backend.next(add, ProductDescriptionActivity.class);
        description.miaoshu_et.setText("原味，冷藏");
        click(description.save_tv);
        giveBack(add, description);

        add.storename_et.setText(name);
        add.price_et.setText("6.5");
        // add_view and daodian_ll are each tapped once before saving, and the saved row is then
        // expected to have stock 2.
        click(add.add_view);
        click(add.daodian_ll);
        Backend.run(1600); // save ignores taps within 1.5 s of the last one
        click(add.save_tv);
        // A successful save shows a popup asking whether to add another product, and the row is
        // read only once that popup appears.
        Backend.await(() -> Backend.text(popup()).contains("继续添加商品吗？"));
        JsonObject item = null;
        for (JsonObject mi : Backend.server.table("merchantItems")) if (name.equals(mi.get("name").getAsString())) item = mi;
        // The new item has state 3 while it waits for review, and approval followed by putting it
        // on sale later moves it to 1.
        assertEquals(3, item.get("state").getAsInt());
        assertEquals(2, item.get("stock").getAsInt());
        assertEquals("原味，冷藏", item.get("itemDesc").getAsString());
        assertEquals("矿泉水", item.get("thirdCategoryName").getAsString());

        // Declining another product opens product management on tab 2, where the new item is
        // awaited in the review list.
        click(popup().findViewById(R.id.cancle_tv));
        CommodityManagementActivty products = Backend.next(add, CommodityManagementActivty.class);
        assertEquals(2, products.vpOrederList.getCurrentItem());
        CommodityManageFragment review = (CommodityManageFragment) products.fragments.get(2);
        Backend.await(() -> WorkbenchProductsTest.find(review, name) >= 0);
        // item is reassigned in the loop above, so it cannot be used in the lambdas; added holds
        // the same row for them.
        JsonObject added = item;
        Backend.server.approveItem(added.get("id").getAsInt());
        // After server-side approval, a fresh management screen is built so that its warehouse
        // tab, index 1, lists the approved item with its on-sale button.
        CommodityManagementActivty reopened = Robolectric.buildActivity(CommodityManagementActivty.class).setup().get();
        CommodityManageFragment warehouse = (CommodityManageFragment) reopened.fragments.get(1);
        click(WorkbenchProductsTest.row(warehouse, name).shangjia_tv);
        Backend.await(() -> added.get("state").getAsInt() == 1);

        // From here on, requests go out under the customer token, and the live product feed must
        // list the item by its name.
        Backend.use("tok-customer");
        LiveProductListActivity feed = Robolectric.buildActivity(LiveProductListActivity.class).setup().get();
        LiveProductAdapter2 shown = feed.adapter;
        Backend.await(() -> shown.getData().stream().anyMatch(p -> name.equals(p.getName())));
        // Removes the item and the new group while holding Backend.server's monitor, so the change
        // happens as one step for code that locks the same object.
        synchronized (Backend.server) { // leave the store's menu as the seed has it for other tests
            Backend.server.table("merchantItems").remove(added);
            Backend.server.table("itemGroups").removeIf(g -> group.equals(g.get("name").getAsString()));
        }
    }

    /** The camera's photo is still added when the system recreated the screen while the camera was open. */
    @Test
    public void cameraPhotoIsAddedAfterTheScreenWasRecreated() throws Exception {
        Backend.use("tok-merchant");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // StoragePaths keeps the folder of the run's first test; on a phone the external storage never moves, so the
        // phone's external storage and FileProvider's cached roots are put back at that folder
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.cachePath).getParentFile().toPath());
        // sCache is a private static field, so it is cleared by reflection to make FileProvider
        // build its roots again from the moved external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ActivityController<AddProductActivity> c = Robolectric.buildActivity(AddProductActivity.class).setup();
        AddProductActivity add = c.get();
        click(add.no_photo_ll);
        click(popup().findViewById(R.id.photograph_tv));
        // The camera entry starts an image-capture intent, and capturePath is the file the screen
        // expects the camera to write.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(add).getNextStartedActivity().getAction());
        try (FileOutputStream out = new FileOutputStream(add.capturePath)) { // what the camera writes
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }

        // recreate destroys the screen and builds a new one, and the result goes straight to the
        // new instance with request code 17 and no data intent, so it must find the file from the
        // state it kept across recreation.
        c.recreate();
        AddProductActivity back = c.get();
        back.onActivityResult(17, Activity.RESULT_OK, null);
        Backend.await(() -> back.photoUrls.size() == 1);
        assertTrue(back.photoUrls.get(0).startsWith("http"));
        // Once a photo exists, the empty-photo placeholder is hidden.
        assertEquals(View.GONE, back.no_photo_ll.getVisibility());
    }

    /** A new search in the picture library drops the old pictures and the picture chosen among them. */
    @Test
    public void newPictureSearchDropsTheOldPicturesAndTheirChoice() {
        Backend.use("tok-merchant");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        Backend.await(() -> gallery.adapter != null && gallery.adapter.getItemCount() > 0);
        // Picks the first picture before searching, so the test can check that the search drops
        // this choice.
        click(holder(gallery.group_recycleview, 0));

        gallery.search_name.setText("没有这种图");
        gallery.search_name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no matches shows the empty view and leaves the adapter with no items.
        Backend.await(() -> gallery.no_addlist_ll.getVisibility() == View.VISIBLE);
        assertEquals(0, gallery.adapter.getItemCount());
        // Save is refused and the screen stays open, which shows that the earlier choice went away
        // with the old list.
        click(gallery.save_tv);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!gallery.isFinishing());
    }

    /**
     * Taps the view, then runs Backend for 10 so that work started by the click can proceed before
     * the next step.
     */
    static void click(View view) {
        view.performClick();
        Backend.run(10);
    }

    static View popup() {
        // Reads the most recent PopupWindow the application shadow recorded, so it must follow the
        // tap that showed the popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    static View holder(RecyclerView rv, int position) {
        // Measures and lays the list out at exactly 1080 by 4000 px so that it binds rows; without
        // a layout, findViewHolderForAdapterPosition returns null. Rows that fall below 4000 px
        // are not bound either.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands a finished child screen's result to the screen that started it for a result. */
    static void giveBack(Activity parent, Activity child) {
        // The child must already have finished, or it has not set the result this passes on.
        assertTrue(child.isFinishing());
        // The child's own intent is the one the parent started, which receiveResult uses to match
        // the original request.
        Intent started = child.getIntent();
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Backend.run(10);
    }

    static int indexOf(NewGroupActivity screen, String group) {
        // Returns -1 while groupList is still null or holds no group of that name, and otherwise
        // returns the first matching index.
        if (screen.groupList == null) return -1;
        for (int i = 0; i < screen.groupList.size(); i++) if (group.equals(screen.groupList.get(i).getName())) return i;
        return -1;
    }
}
