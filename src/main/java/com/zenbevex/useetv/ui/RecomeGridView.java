/*
 * Grid view that measures itself as tall as all its rows, for use inside a scrolling parent.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class RecomeGridView extends GridView {

	public RecomeGridView(Context context) {
		super(context);
	}

	public RecomeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecomeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with Integer.MAX_VALUE >> 2 fits a MeasureSpec's size bits yet caps nothing in
		// practice, so the grid takes its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
