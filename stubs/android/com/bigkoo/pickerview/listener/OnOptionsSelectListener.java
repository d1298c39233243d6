// Stand-in for Android-PickerView (not served by any registry): receives the three positions confirmed in an OptionsPickerView and the view it was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
