// Stand-in for Android-PickerView 4.1.x's wheel (com.contrarywind); the real library is not served here.
package com.contrarywind.interfaces;

/**
 * An item that tells the wheel the text to show for it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
