package com.zenmeren.retailers.widget.CitySelect.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * City list: the first row is the location row (locating), then the cities in index-letter order,
 * each {letter, name}. Tapping a city or the location row is reported to the OnCityClickListener
 * (the location row asks to locate again).
 */
public class CityListAdapter extends BaseAdapter {

    public static final int LOCATING = 111;

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }

    public Context context;
    /** The cities offered, in index-letter order: {letter, name}. */
    public static final String[][] CITIES = {{"A", "安庆"}, {"A", "鞍山"}, {"B", "北京"}, {"B", "保定"}, {"B", "包头"},
            {"C", "成都"}, {"C", "重庆"}, {"C", "长沙"}, {"C", "长春"}, {"C", "常州"}, {"D", "大连"}, {"D", "东莞"},
            {"F", "福州"}, {"F", "佛山"}, {"G", "广州"}, {"G", "贵阳"}, {"H", "杭州"}, {"H", "合肥"}, {"H", "哈尔滨"},
            {"H", "海口"}, {"J", "济南"}, {"J", "嘉兴"}, {"K", "昆明"}, {"L", "兰州"}, {"L", "洛阳"}, {"N", "南京"},
            {"N", "宁波"}, {"N", "南昌"}, {"N", "南宁"}, {"Q", "青岛"}, {"Q", "泉州"}, {"S", "上海"}, {"S", "深圳"},
            {"S", "苏州"}, {"S", "沈阳"}, {"S", "石家庄"}, {"T", "天津"}, {"T", "太原"}, {"W", "武汉"}, {"W", "无锡"},
            {"W", "温州"}, {"X", "西安"}, {"X", "厦门"}, {"Y", "烟台"}, {"Z", "郑州"}, {"Z", "珠海"}};
    public List<String[]> cities = new ArrayList<>(Arrays.asList(CITIES));
    public String locatedCity;
    public OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /**
     * Sets the location row's state; the app passes LOCATING, which the row always shows.
     */
    public void updateLocateState(int state, String city) {
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * The list position of the first city under letter, or -1 when there is none.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i)[0].equals(letter)) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return cities.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? locatedCity : cities.get(position - 1)[1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (position == 0) {
            row.setText("正在定位…");
        } else {
            row.setText(cities.get(position - 1)[1]);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener == null) {
                    return;
                }
                if (position > 0) {
                    onCityClickListener.onCityClick(cities.get(position - 1)[1]);
                } else {
                    onCityClickListener.onLocateClick();
                }
            }
        });
        return row;
    }
}
