// Stand-in for Android-PickerView 4.1.x's wheel (com.contrarywind); the real library is not served here.
package com.contrarywind.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
