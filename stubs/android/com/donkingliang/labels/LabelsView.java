// Stand-in for LabelsView (not served by any registry): a ViewGroup that lays TextView labels out in wrapping rows; a tap toggles a label's selection (several may be selected) and is reported to the OnLabelSelectChangeListener.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Any label can be selected, several at once, with no select type, maximum or required minimum,
 * while the library's labels stay unselectable until a select type is set; colours, padding and
 * spacing are fixed values here rather than the library's XML attributes.
 */
public class LabelsView extends ViewGroup {

    private static final int COLOR_NORMAL = 0xFFF2F2F2;
    private static final int COLOR_SELECTED = 0xFFFF9800;
    private static final int TEXT_NORMAL = 0xFF333333;
    private static final int TEXT_SELECTED = 0xFFFFFFFF;

    private final int space;
    private OnLabelSelectChangeListener listener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTag(labels.get(i));
            label.setGravity(Gravity.CENTER);
            label.setPadding(2 * space, space, 2 * space, space);
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(label, !label.isSelected(), position);
                }
            });
            paint(label);
            addView(label);
        }
    }

    /** Selects exactly the labels at these positions, reporting each change to the listener. */
    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int position : positions) {
            list.add(position);
        }
        setSelects(list);
    }

    public void setSelects(List<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean select = positions.contains(i);
            if (label.isSelected() != select) {
                select(label, select, i);
            }
        }
    }

    private void select(TextView label, boolean select, int position) {
        label.setSelected(select);
        paint(label);
        if (listener != null) {
            listener.onLabelSelectChange(label, label.getTag(), select, position);
        }
    }

    private static void paint(TextView label) {
        label.setBackgroundColor(label.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
        label.setTextColor(label.isSelected() ? TEXT_SELECTED : TEXT_NORMAL);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(available, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            widest = Math.max(widest, x - space);
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > available) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
