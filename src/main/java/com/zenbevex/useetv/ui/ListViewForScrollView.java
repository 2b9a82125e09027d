package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures to its full content height for use inside a scrolling parent.
 */
public class ListViewForScrollView extends ListView {
	
	public ListViewForScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewForScrollView(Context context) {
		super(context);
	}

	// measure with the largest possible height so every item is shown inside a scroll view
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Shifted right by 2 because MeasureSpec keeps the mode in the top two bits, and the full
        // Integer.MAX_VALUE would not fit in the size field.
        int expandSpec = MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  

}
