// Stand-in for Android-PickerView (not served by any registry): a dialog with up to three linked list columns (tags "options1", "options2", "options3"); confirm hands the three positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each column shows the rows under the choices to its left; all three columns are always added, so
 * one with no data stays empty here instead of being hidden as in the library.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final ListView[] lists = new ListView[3];
    private final int[] selected = new int[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
        for (int i = 0; i < 3; i++) {
            final int column = i;
            lists[i] = addColumn("options" + (i + 1), position -> pick(column, position));
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    private void pick(int column, int position) {
        selected[column] = position;
        for (int i = column + 1; i < 3; i++) {
            if (options.restoreItem) {
                selected[i] = 0;
            }
        }
        refresh();
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    // The rows of a column: the first list, then the sub-lists under the rows chosen to the left.
    private List<?> rows(int column) {
        List<?> rows = null;
        if (column == 0) {
            rows = options1Items;
        } else if (column == 1 && options2Items != null && selected[0] < options2Items.size()) {
            rows = options2Items.get(selected[0]);
        } else if (column == 2 && options3Items != null && selected[0] < options3Items.size()
                && selected[1] < options3Items.get(selected[0]).size()) {
            rows = options3Items.get(selected[0]).get(selected[1]);
        }
        return rows == null ? Collections.emptyList() : rows;
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> rows = rows(i);
            if (selected[i] >= rows.size()) {
                selected[i] = 0;
            }
            List<String> items = new ArrayList<>();
            for (Object row : rows) {
                items.add(text(row) + options.labels[i]);
            }
            fillColumn(lists[i], items, selected[i]);
        }
    }

    // A row shows its getPickerViewText() when it has one, else its string form.
    private static String text(Object row) {
        try {
            // Any class with a public getPickerViewText method is read this way, where the library
            // only checks for its IPickerViewData interface.
            return String.valueOf(row.getClass().getMethod("getPickerViewText").invoke(row));
        } catch (Exception e) {
            return String.valueOf(row);
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], getClickView());
        }
    }
}
