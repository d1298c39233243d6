/*
 * Lays out string tags as clickable chips that wrap into horizontal rows stacked vertically.
 * initViews measures each inflated chip at its natural width and adds it to the current row. When
 * the running width passes a budget of MyApplication.screenWidth minus getPxFromDp(30), the chip
 * that overflowed is tried again at the start of a new row. Clicks report the tag's index and its
 * TextView through OnItemClick.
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

import java.util.List;

public class HotSearchTipsGroupView extends LinearLayout {
	private Context context;

	public HotSearchTipsGroupView(Context context) {
		super(context);
		this.context=context;
		setOrientation(LinearLayout.VERTICAL);
	}

	public HotSearchTipsGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		setOrientation(LinearLayout.VERTICAL);
	}

	public HotSearchTipsGroupView(Context context, AttributeSet attrs,
							   int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		setOrientation(LinearLayout.VERTICAL);
	}

	public interface OnItemClick{
		void onClick(int which,View view);
	}


	/**
	 * Appends rows, and does not clear earlier ones, so calling it twice duplicates the tags. An
	 * empty array adds nothing.
	 */
	public void initViews(final String data[],final OnItemClick onItemClick){
		View itemView;
		LinearLayout layout=null;
		LayoutParams layoutLp=null;
		LayoutParams itemLp;
		// Rows are fitted against this fixed budget, not against this view's own measured width.
		int screenWidth=MyApplication.screenWidth-MyApplication.getPxFromDp(30);
		int nowWidth=0;
		boolean isNewLine=true;
		for(int i=0;i<data.length;i++){
			if(isNewLine){
				layout=new LinearLayout(context);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				layoutLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutLp.topMargin=MyApplication.getPxFromDp(10);
			}
			itemView=LayoutInflater.from(context).inflate(R.layout.card_item,null);
			final TextView card_item= (TextView) itemView.findViewById(R.id.card_item);
			card_item.setText(data[i]);
			// The index is captured per chip, so a chip moved to a new row still reports its
			// position in data.
			final int j=i;
			card_item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onItemClick!=null){
						onItemClick.onClick(j,card_item);
					}
				}
			});

			itemLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			itemLp.leftMargin= MyApplication.getPxFromDp(10);
			// Each chip costs its left margin plus its measured width. With a 990 px budget, 30 px
			// margins and chips of 300, 400 and 250 px, the total goes 330, 760, 1040. The third
			// chip overflows, the row is closed, and that chip starts the next row at 280.
			nowWidth+= MyApplication.getPxFromDp(10);
			nowWidth+=getViewWidth(card_item);
			// 一行中的第一项即使过宽也放入，避免无限换行
			if(nowWidth>screenWidth && !isNewLine){
				nowWidth=0;
				// i-- with continue makes the loop inflate the same tag again and drops the chip
				// built in this pass. Because isNewLine is now true, the retry opens a fresh row
				// and skips the overflow test.
				i--;
				isNewLine=true;
				addView(layout,layoutLp);
				continue;
			}
			layout.addView(itemView,itemLp);
			isNewLine=false;
		}
		// Adds the last, unfinished row. With an empty array layout is still null and nothing is added.
		if(layout!=null){
			addView(layout,layoutLp);
		}

	}
	public void initViews(final List<String>list,final OnItemClick onItemClick){
		// Copies the list into an array; a null list throws before any view is built.
		initViews(list.toArray(new String[list.size()]),onItemClick);
	}
	/**
	 * Inflates one chip per tag and hands each to the callback at once. The chips are never added
	 * to this view, and onItemClick is called without a null check.
	 */
	public void initView(String[] data,final OnItemClick onItemClick){
		View itemView;
		for(int i=0;i<data.length;i++){
			itemView=LayoutInflater.from(context).inflate(R.layout.card_item,null);
			final TextView card_item= (TextView) itemView.findViewById(R.id.card_item);
			card_item.setText(data[i]);
			final int j=i;
			onItemClick.onClick(j,card_item);
		}
	}
	private int getScreenWidth(){
		DisplayMetrics dm=new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	private int getViewWidth(View view){
		// A zero size with UNSPECIFIED mode lets the TextView report its unconstrained width,
		// meaning its text on one line plus padding.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredWidth();
	}
}
