package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;

/** Job 8: the city picked in the picker is stored and shown on Home. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueCityTest {

    @Test
    public void pickedCityShowsOnHome() {
        Backend.use("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = ((HomeFragment) main.homeFragment).rootView;
        home.findViewById(R.id.dingwei_ll).performClick();
        CityPickerActivity picker = Backend.next(main, CityPickerActivity.class);

        ListView cities = picker.findViewById(R.id.listview_all_city);
        int hangzhou = picker.cityAdapter.getLetterPosition("H");
        picker.cityAdapter.getView(hangzhou, null, cities).performClick();
        Backend.run(100);

        assertEquals("杭州", SpUtils.getString("Personal_Address"));
        assertEquals("杭州", ((TextView) home.findViewById(R.id.address_city_tv)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.dingwei_ll).getVisibility());
    }
}
