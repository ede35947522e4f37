package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.live.LifeCheckoutTest;
import com.zenmeren.retailers.ui.activity.live.LiveProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "生活" tab lists promoted products and stores, filters stores by type, opens the product list. */
@RunWith(RobolectricTestRunner.class)
public class LifeBrowseTest {


    @Test
    public void lifeTabListsStoresAndProductsAndFiltersStoresByType() {
        Backend.use("tok-customer");
        // location allowed: the AMap client starts, finds no fix here, and the lists load all the same
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tab_LiveLayout.performClick();
        Backend.await(() -> main.liveFragment != null && main.liveFragment.storeAdapter != null
                && main.liveFragment.storeAdapter.getData().size() > 1 && main.liveFragment.productAdapter.getData().size() > 0
                && main.liveFragment.storeTypeDialog != null);
        LiveFragment live = main.liveFragment;
        assertTrue(live.locationClient != null);
        String stores = Backend.text(live.storeRecycle);
        assertTrue(stores, stores.contains("王记便利店") && stores.contains("赵家面馆"));
        assertTrue(Backend.text(live.productRecycle).contains("农夫山泉 550ml"));

        // pick "餐饮美食" on the type wheel and confirm: only that type's stores stay
        live.storeScreenLayout.performClick();
        assertTrue(live.storeTypeDialog.isShowing());
        ViewGroup wheel = live.storeTypeDialog.findViewById(R.id.deliver_select_wheel);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if ("餐饮美食".equals(((TextView) wheel.getChildAt(i)).getText().toString())) {
                wheel.getChildAt(i).performClick();
            }
        }
        live.storeTypeDialog.findViewById(R.id.bottom_dialog_conform).performClick();
        Backend.await(() -> live.storeAdapter.getData().stream().allMatch(store -> "餐饮美食".equals(store.getBusinessTypeName())));
        assertEquals("赵家面馆", live.storeAdapter.getData().get(0).getName());
        assertEquals("餐饮美食", live.storeScreenTv.getText().toString());
        // the removed rows fade out before they leave the list
        Backend.await(() -> !Backend.text(live.storeRecycle).contains("王记便利店"));

        // the product strip's header opens the paged product list
        live.productScreenLayout.performClick();
        LiveProductListActivity list = Backend.next(main, LiveProductListActivity.class);
        Backend.await(() -> list.adapter.getData().size() > 0);
        assertTrue(Backend.text(list.recyclerView), Backend.text(list.recyclerView).contains("可口可乐 500ml"));
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
    }
}
