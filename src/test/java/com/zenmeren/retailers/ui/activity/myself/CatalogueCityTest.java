/*
 * Starts the main activity with an empty token and checks that the Home header shows the
 * no-location entry instead of the city row. It then picks a city in the picker and checks that
 * the city is saved in preferences and shown on Home.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;

/** A new phone offers 未开启定位; the city picked in the picker is stored and shown on Home. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueCityTest {

    @Test
    public void pickedCityShowsOnHome() {
        Backend.use("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = (main.homeFragment).rootView;
        // a new phone has no city yet: the header offers 未开启定位 to tap
        assertEquals(View.GONE, home.findViewById(R.id.dingwei_ll).getVisibility());
        assertTrue(Backend.text(home.findViewById(R.id.no_dingwei_ll)).contains("未开启定位"));
        home.findViewById(R.id.no_dingwei_ll).performClick();
        CityPickerActivity picker = Backend.next(main, CityPickerActivity.class);

        ListView cities = picker.findViewById(R.id.listview_all_city);
        // getLetterPosition gives the adapter position of the first city under H, which the test
        // expects to be 杭州. getView builds that row directly, so it can be clicked without laying
        // out the list.
        int hangzhou = picker.cityAdapter.getLetterPosition("H");
        picker.cityAdapter.getView(hangzhou, null, cities).performClick();
        // Gives the pick 100 ms of queued work to reach preferences and the Home fragment.
        Backend.run(100);

        assertEquals("杭州", SpUtils.getString("Personal_Address"));
        assertEquals("杭州", ((TextView) home.findViewById(R.id.address_city_tv)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.dingwei_ll).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.no_dingwei_ll).getVisibility());
    }
}
