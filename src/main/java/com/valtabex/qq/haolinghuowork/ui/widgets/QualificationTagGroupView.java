/*
 * Builds wrapped rows of tag chips, like a flow layout, with text colours cycling through three
 * resources. initViews chooses a width budget from which, then measures each inflated
 * item_team_tag chip and adds it to the current row. When the running width passes the budget, it
 * starts a new row and retries the chip that overflowed. Clicks report the chip's index in data
 * and its TextView through OnItemClick.
 */
package com.valtabex.qq.haolinghuowork.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;

public class QualificationTagGroupView extends LinearLayout {
    private Context context;

    public QualificationTagGroupView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public QualificationTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public QualificationTagGroupView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public interface OnItemClick {
        void onClick(int which, View view);
    }


    /**
     * 资质列表
     * which 为 1 时可用宽度减去 100dp，否则减去 20dp
     */
    public void initViews(int which, final String data[], final OnItemClick onItemClick) {
        View itemView;
        LinearLayout layout = null;
        LayoutParams layoutLp = null;
        LayoutParams itemLp;
        int screenWidth;
        if (which == 1) {
            screenWidth = MyApplication.screenWidth - MyApplication.getPxFromDp(100);
        } else {
            screenWidth = MyApplication.screenWidth - MyApplication.getPxFromDp(20);
        }
        // nowWidth counts margins plus chip widths in the current row only, and is reset to 0
        // whenever a row is closed.
        int nowWidth = 0;
        boolean isNewLine = true;
        for (int i = 0; i < data.length; i++) {
            if (isNewLine) {
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutLp.topMargin = MyApplication.getPxFromDp(10);
            }
            itemView = LayoutInflater.from(context).inflate(R.layout.item_team_tag, null);
            final TextView card_item = (TextView) itemView.findViewById(R.id.tv_tag_name);
            card_item.setText(data[i]);
            //设置文字颜色
            if (i % 3 == 0) {
                card_item.setTextColor(getResources().getColor(R.color.tag_color_one));
            } else if (i % 3 == 1) {
                card_item.setTextColor(getResources().getColor(R.color.tag_color_two));
            } else if (i % 3 == 2) {
                card_item.setTextColor(getResources().getColor(R.color.tag_color_three));
            }
            final int j = i;
            // A null onItemClick is allowed here; clicks then do nothing.
            card_item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(j, card_item);
                    }
                }
            });

            itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLp.leftMargin = MyApplication.getPxFromDp(10);
            nowWidth += MyApplication.getPxFromDp(10);
            // Suppose screenWidth is 1080, which is 1, getPxFromDp(100) is 300 and getPxFromDp(10)
            // is 30. The budget is then 780, and chips of 200, 250 and 260 px bring the total to
            // 230, 510 and 800. The third chip overflows and starts the next row at 290.
            nowWidth += getViewWidth(card_item);
            // 一行中的第一项即使过宽也放入，避免无限换行
            if (nowWidth > screenWidth && !isNewLine) {
                nowWidth = 0;
                // Stepping i back re-inflates the same tag on the next pass and discards this one.
                // With isNewLine true, the retry begins a new row and bypasses the overflow test.
                i--;
                isNewLine = true;
                addView(layout, layoutLp);
                continue;
            }
            layout.addView(itemView, itemLp);
            isNewLine = false;
        }
        // The loop adds a row only when a chip overflows it, so the last row is added here.
        addView(layout, layoutLp);

    }


    /**
     * Uses the card_item layout rather than item_team_tag and adds nothing to this view. Each chip
     * goes straight to the callback, which must be non-null.
     */
    public void initView(String[] data, final OnItemClick onItemClick) {
        View itemView;
        for (int i = 0; i < data.length; i++) {
            itemView = LayoutInflater.from(context).inflate(R.layout.card_item, null);
            final TextView card_item = (TextView) itemView.findViewById(R.id.card_item);
            card_item.setText(data[i]);
            final int j = i;
            onItemClick.onClick(j, card_item);
        }
    }

    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private int getViewWidth(View view) {
        // With UNSPECIFIED specs the TextView reports the width of its text on one line plus
        // padding, which is what the row fitting sums.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }
}
