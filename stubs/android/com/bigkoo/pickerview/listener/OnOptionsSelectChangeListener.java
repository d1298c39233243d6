// Stand-in for Android-PickerView (not served by any registry): told each time the selection in an OptionsPickerView changes.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
