// Stand-in for Android-PickerView (not served by any registry): the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    // time picker: which of year, month, day, hour, minute, second are shown, and their labels
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    // options picker
    public int option1;
    public int option2;
    public int option3;
    public boolean restoreItem;

    public String textTitle = "";
    public String textSubmit = "确定";
    public String textCancel = "取消";
    public Integer colorTitle;
    public Integer colorSubmit;
    public Integer colorCancel;
    public Integer bgColorTitle;
    public Integer bgColorWheel;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public boolean cancelable = true;
}
