// Stand-in for WheelPicker (cn.qqtheme.framework, not served by any registry): a single-choice ListView of text items that reports the chosen item (a tap, or setSelection) to its OnWheelListener.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    private final List<String> items = new ArrayList<>();
    private OnWheelListener onWheelListener;
    private Integer textColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (textColor != null) {
                    view.setTextColor(textColor);
                }
                return view;
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(true, position);
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        textColor = color;
        ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    /** The row the wheel shows: the checked one, else the first, as a wheel starts there. */
    public int getSelectedIndex() {
        return Math.max(getCheckedItemPosition(), 0);
    }

    /** Moves to the item and reports it to the listener, as the wheel settling there does. */
    @Override
    public void setSelection(int index) {
        super.setSelection(index);
        select(false, index);
    }

    private void select(boolean isUserScroll, int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        setItemChecked(index, true);
        if (onWheelListener != null) {
            onWheelListener.onSelected(isUserScroll, index, items.get(index));
        }
    }

    public interface OnWheelListener {
        void onSelected(boolean isUserScroll, int index, String item);
    }
}
