// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview); the real library is not served here.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year / month / day / hour / minute / second wheels (those the builder's type turns on), starting at
 * the builder's date; confirm hands the chosen date, kept inside the range, to the listener.
 */
public class TimePickerView extends BasePickerView {

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private final int startYear;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = pickerOptions.startDate;
        Calendar end = pickerOptions.endDate;
        startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        Calendar date = clampToRange(pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance());

        wvYear = wheel(0, startYear, endYear, date.get(Calendar.YEAR), pickerOptions.labelYear, "年");
        // In this stub the month, day and time wheels always span their full ranges and only the
        // year wheel follows startDate and endDate, with the chosen date clamped afterwards; the
        // library's time picker instead trims those wheels at the ends of the range.
        wvMonth = wheel(1, 1, 12, date.get(Calendar.MONTH) + 1, pickerOptions.labelMonth, "月");
        wvDay = wheel(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH), pickerOptions.labelDay, "日");
        wvHours = wheel(3, 0, 23, date.get(Calendar.HOUR_OF_DAY), pickerOptions.labelHours, "时");
        wvMinutes = wheel(4, 0, 59, date.get(Calendar.MINUTE), pickerOptions.labelMinutes, "分");
        wvSeconds = wheel(5, 0, 59, date.get(Calendar.SECOND), pickerOptions.labelSeconds, "秒");

        OnItemSelectedListener daysFollow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
                int day = wvDay.getCurrentItem();
                wvDay.setAdapter(new NumericWheelAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
                wvDay.setCurrentItem(day);
            }
        };
        wvYear.setOnItemSelectedListener(daysFollow);
        wvMonth.setOnItemSelectedListener(daysFollow);
    }

    private WheelView wheel(int typeIndex, int min, int max, int value, String label, String defaultLabel) {
        WheelView wheel = addWheel();
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        wheel.setCurrentItem(value - min);
        wheel.setLabel(label != null ? label : defaultLabel);
        boolean[] type = mPickerOptions.type;
        wheel.setVisibility(type != null && typeIndex < type.length && type[typeIndex] ? View.VISIBLE : View.GONE);
        return wheel;
    }

    private Calendar clampToRange(Calendar date) {
        if (mPickerOptions.startDate != null && date.before(mPickerOptions.startDate)) {
            return (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && date.after(mPickerOptions.endDate)) {
            return (Calendar) mPickerOptions.endDate.clone();
        }
        return date;
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1,
                wvHours.getCurrentItem(), wvMinutes.getCurrentItem(), wvSeconds.getCurrentItem());
        return clampToRange(calendar).getTime();
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), v);
        }
    }
}
