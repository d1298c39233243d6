// Stand-in for Android-PickerView (not served by any registry): the picker dialog, a bar with cancel, title and confirm over a row of list columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Cancel, title and confirm come from a plain bar of TextViews and each column is a ListView, all
 * inside a Dialog, whereas the library scrolls WheelView wheels and, unless told to show as a
 * dialog, attaches its view to the activity's decor view.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout columns;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        int pad = dp(12);

        TextView cancel = barText(options.textCancel, options.colorCancel, options.textSizeSubmitCancel);
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(options.textTitle, options.colorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.textSubmit, options.colorSubmit, options.textSizeSubmitCancel);
        submit.setTag("submit");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });

        LinearLayout bar = new LinearLayout(context);
        bar.setPadding(pad, pad, pad, pad);
        if (options.bgColorTitle != null) {
            bar.setBackgroundColor(options.bgColorTitle);
        }
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        columns = new LinearLayout(context);
        if (options.bgColorWheel != null) {
            columns.setBackgroundColor(options.bgColorWheel);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(220)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
    }

    private TextView barText(String text, Integer color, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (color != null) {
            view.setTextColor(color);
        }
        return view;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Adds a single-choice list column; a tap on a row calls onPick with its position. */
    protected ListView addColumn(String tag, final OnPick onPick) {
        ListView list = new ListView(context);
        list.setTag(tag);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick.onPick(position);
            }
        });
        columns.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    /** Fills a column with its rows and marks the selected one. */
    protected void fillColumn(ListView list, List<String> items, int selected) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        if (selected >= 0 && selected < items.size()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
    }

    protected interface OnPick {
        void onPick(int position);
    }

    /** Hands the current selection to the listener, as the confirm button does. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    protected View getClickView() {
        return clickView;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
