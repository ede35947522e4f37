// Stand-in for Android-PickerView 4.1.x's wheel (com.contrarywind); the real library is not served here.
package com.contrarywind.listener;

/**
 * Told the index the wheel settled on after the user moved it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
