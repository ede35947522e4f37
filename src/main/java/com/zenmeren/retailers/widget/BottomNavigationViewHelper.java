/*
 * Static helpers that restyle bottom navigation bars from two libraries by reaching into their
 * private views. disableShiftMode turns off the shifting mode of a Material BottomNavigationView
 * through a private field, and setBottomNavigationItem resizes every tab of a BottomNavigationBar
 * found through its private tab container. Both change views that already exist, so they only
 * affect tabs the bar has already built.
 */
package com.zenmeren.retailers.widget;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MyApplication;

import app.util.DisplayUtils;

import java.lang.reflect.Field;

/**
 * 主页底部按钮选项卡初始化工具类。自定义按钮图标大小，文本大小，内边距
 */

public class BottomNavigationViewHelper {

    // 单位转换
    public static int dip2px(float dpValue) {
        // Uses the application context, so it can be called from static code that has no view at
        // hand.
        return DisplayUtils.toPx(MyApplication.getContext(), dpValue);
    }

    /**
     * 通过反射关闭 BottomNavigationMenuView 的位移模式
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView navigationView) {
        // Assumes the menu view is the first child of the navigation view.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            // If the private field does not exist, the catch below ends the method quietly and
            // nothing is changed.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                // Each item's checked state is reapplied from its own menu item after the mode has
                // changed.
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * 按钮初始化
     *
     * @param bar          对象
     * @param margin_dpx   icon距离文本的margin,dp
     * @param image_dpx    icon大小，dp
     * @param textSize_spx text size
     */
    public static void setBottomNavigationItem(BottomNavigationBar bar, int margin_dpx, int image_dpx, int textSize_spx) {

        // getDeclaredFields sees only fields declared on the bar's own runtime class, not
        // inherited ones; every field is made accessible while searching for mTabContainer.
        Field[] declaredFields = bar.getClass().getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            Field field = declaredFields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout container = (LinearLayout) field.get(bar);
                    for (int j = 0; j < container.getChildCount(); j++) {
                        View child = container.getChildAt(j);

                        // Each tab gets a container 56dp high with 12dp of left and right padding.
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(56));

                        FrameLayout container_container = (FrameLayout) child.findViewById(R.id.fixed_bottom_navigation_container);
                        container_container.setLayoutParams(layoutParams1);
                        container_container.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));  // 内边距

                        TextView txt_title = (TextView) child.findViewById(R.id.fixed_bottom_navigation_title);
                        // The size is applied in dp units.
                        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize_spx);
                        txt_title.setIncludeFontPadding(false);// 消除textView上下的留白
                        // Bottom padding is 20 - textSize_spx - margin_dpx / 2 dp with integer
                        // division, e.g. text 12 and margin 8 give 20 - 12 - 4 = 4dp.
                        txt_title.setPadding(0, 0, 0, dip2px(20 - textSize_spx - margin_dpx / 2));
                        txt_title.setVisibility(View.VISIBLE);

                        ImageView icon = (ImageView) child.findViewById(R.id.fixed_bottom_navigation_icon);
                        // The icon becomes a square of image_dpx dp centred in the tab.
                        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(dip2px(image_dpx), dip2px(image_dpx));
                        // This margin is margin_dpx / 2, converted from dp to pixels.
                        layoutParams3.setMargins(0, 0, 0, dip2px(margin_dpx / 2));
                        layoutParams3.gravity = Gravity.CENTER;
                        icon.setLayoutParams(layoutParams3);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
