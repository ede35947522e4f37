/*
 * The constructor normalizes the hour range and expands the two dates into days, then initDialog
 * builds the columns and dialog once. show(time) only positions the columns and opens the dialog,
 * so it can be called again. The day column's value is an index into days, so days must not change
 * after construction.
 */
package com.zenmeren.retailers.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog that picks a day between two dates and an hour (within the given hours) and
 * minute; 确定 hands "yyyy-MM-dd HH:mm" to the ResultHandler.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    public Activity context;
    public ResultHandler handler;
    public Dialog dialog;
    public NumberPicker dayPicker;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public List<String> days = new ArrayList<>();
    public int startHour;
    public int endHour;

    public CustomDatePicker(Activity context, ResultHandler handler, String startDate, String endDate,
                            Integer startHour, Integer endHour) {
        this.context = context;
        this.handler = handler;
        // Null gives 0 or 23, and each bound is clamped into 0..23, so 30 becomes 23 and -2
        // becomes 0.
        this.startHour = startHour == null ? 0 : Math.max(0, Math.min(23, startHour));
        this.endHour = endHour == null ? 23 : Math.max(0, Math.min(23, endHour));
        // An inverted range falls back to the whole day: startHour 20 with endHour 8 becomes
        // 0..23.
        if (this.endHour < this.startHour) {
            this.startHour = 0;
            this.endHour = 23;
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Formatting and then reparsing cuts the start to midnight, so a start at 15:30 still
        // includes its own day.
        start.setTime(parse(dayFormat.format(parse(startDate))));
        // The end keeps its time of day; because start sits at midnight, the end's day is included
        // whenever it is not before the start day.
        end.setTime(parse(endDate));
        // Days are inclusive: a start day and an end two days later give three entries.
        while (!start.after(end)) {
            days.add(dayFormat.format(start.getTime()));
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        // An end before the start leaves the loop empty; adding the start day keeps one entry,
        // which setMaxValue(days.size() - 1) needs.
        if (days.isEmpty()) {
            days.add(dayFormat.format(parse(startDate)));
        }
        initDialog();
    }

    public static Date parse(String time) {
        // The pattern with a time goes first, because "yyyy-MM-dd" parses only a prefix and would
        // drop the time from a full string.
        String[] patterns = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException | RuntimeException e) {
                // next pattern
            }
        }
        // Input matching neither pattern yields the current time instead of an exception.
        return new Date();
    }

    public void initDialog() {
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(0);
        // The picker's value is a list index shown through the displayed strings, not a date.
        dayPicker.setMaxValue(days.size() - 1);
        dayPicker.setDisplayedValues(days.toArray(new String[0]));
        // Keeps the column's inner text field from taking focus, so tapping it opens no keyboard.
        dayPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        hourPicker = new NumberPicker(context);
        hourPicker.setMinValue(startHour);
        hourPicker.setMaxValue(endHour);
        hourPicker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
        hourPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        minutePicker = new NumberPicker(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
        minutePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
        pickers.addView(hourPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        pickers.addView(minutePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button cancel = new Button(context);
        cancel.setText("取消");
        Button ok = new Button(context);
        ok.setText("确定");
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(buttons);
        root.addView(pickers);

        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            // With hour 9 and minute 5, "%02d:%02d" gives "09:05" after the chosen days entry.
            String time = days.get(dayPicker.getValue()) + " "
                    + String.format(Locale.CHINA, "%02d:%02d", hourPicker.getValue(), minutePicker.getValue());
            // Dismissed first, so the dialog closes even if the handler throws.
            dialog.dismiss();
            if (handler != null) {
                handler.handle(time);
            }
        });
    }

    /**
     * Shows or hides the hour and minute columns (hidden, the result keeps the hour and minute
     * show() set).
     */
    public void showHourAndMinute(boolean show) {
        // GONE drops the columns from the weighted row, so the day column takes the freed width.
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the columns wrap around from last to first.
     */
    public void setLoopScroll(boolean loop) {
        dayPicker.setWrapSelectorWheel(loop);
        hourPicker.setWrapSelectorWheel(loop);
        minutePicker.setWrapSelectorWheel(loop);
    }

    /**
     * Opens the dialog at time ("yyyy-MM-dd HH:mm"), held within the allowed days and hours.
     */
    public void show(String time) {
        Date date = parse(time);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        int index = days.indexOf(day);
        // A day outside the list (index -1) falls back to the first day instead of throwing.
        dayPicker.setValue(index >= 0 ? index : 0);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // With hours 9..18, a time of 20:30 shows hour 18 and minute 30.
        hourPicker.setValue(Math.max(startHour, Math.min(endHour, c.get(Calendar.HOUR_OF_DAY))));
        minutePicker.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }
}
