/*
 * Shows a city list with a side letter bar for jumping through it. Tapping a city stores it as
 * Personal_Address and posts an OrderInfo event on the default EventBus. onCreate sets the layout
 * before ButterKnife.bind and the findViewById lookups. initView must run before initListeners,
 * because the click listener is attached to the adapter that initView creates.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CitySelect.adapter.CityListAdapter;
import com.zenmeren.retailers.widget.CitySelect.widget.SideLetterBar;

import app.event.OrderInfo;
import app.util.ActivityUtils;
import app.util.SpUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class CityPickerActivity extends FragmentActivity  {
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    public ListView cityListView;
    public SideLetterBar sideLetterBar;
    public CityListAdapter cityAdapter;
    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
        ButterKnife.bind(this);
        initView();
        initListeners();
        refreshCities();
    }

    public void initView() {
        cityListView = (ListView) findViewById(R.id.listview_all_city);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(overlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int position = cityAdapter.getLetterPosition(letter);
                // 热 and # both jump to the top of the list; other letters use the adapter's
                // position for that letter, which is looked up in every case.
                if ("热".equals(letter) || "#".equals(letter)) {
                    cityListView.setSelection(0);
                } else {
                    cityListView.setSelection(position);
                }
            }
        });
        cityAdapter = new CityListAdapter(this);
        cityListView.setAdapter(cityAdapter);
    }

    public void initListeners() {
        prepareData();
        cityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                // A city tap toasts the name, saves it locally, then notifies subscribers with
                // OrderInfo(1); the activity stays open.
                Toast.makeText(CityPickerActivity.this, name, Toast.LENGTH_SHORT).show();
                SpUtils.putValue("Personal_Address","" + name);
                EventBus.getDefault().post(new OrderInfo(1));
            }

            @Override
            public void onLocateClick() {
                // A locate tap puts the adapter's locate entry into LOCATING with no city, then
                // calls refreshCities.
                cityAdapter.updateLocateState(CityListAdapter.LOCATING, null);
                refreshCities();
            }
        });
    }

    public final void refreshCities() {
    }

    public void prepareData() {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
