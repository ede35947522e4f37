// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview); the real library is not served here.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels: the second shows the list for the first wheel's item, the third the list
 * for the first two; confirm hands the three positions to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wvOption1 = addWheel();
        wvOption2 = addWheel();
        wvOption3 = addWheel();
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                linkSecond();
            }
        });
        wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                linkThird();
            }
        });
    }

    /**
     * Here setPicker always starts the first wheel at item 0; the library instead starts the
     * wheels at the selection set in PickerOptions.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<T>(options1Items != null ? options1Items : new ArrayList<T>()));
        wvOption1.setCurrentItem(0);
        linkSecond();
    }

    private void linkSecond() {
        int option1 = wvOption1.getCurrentItem();
        show(wvOption2, options2Items == null ? null
                : option1 < options2Items.size() && options2Items.get(option1) != null ? options2Items.get(option1) : new ArrayList<T>());
        linkThird();
    }

    private void linkThird() {
        int option1 = wvOption1.getCurrentItem();
        int option2 = wvOption2.getCurrentItem();
        List<T> items = null;
        if (options3Items != null) {
            items = new ArrayList<T>();
            if (option1 < options3Items.size() && options3Items.get(option1) != null
                    && option2 < options3Items.get(option1).size() && options3Items.get(option1).get(option2) != null) {
                items = options3Items.get(option1).get(option2);
            }
        }
        show(wvOption3, items);
    }

    private void show(WheelView wheel, List<T> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int current = wheel.getCurrentItem();
        wheel.setAdapter(new ArrayWheelAdapter<T>(items != null ? items : new ArrayList<T>()));
        wheel.setCurrentItem(current);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), wvOption2.getCurrentItem(),
                    wvOption3.getCurrentItem(), v);
        }
    }
}
