/*
 * Saves the selected row and its pixel offset from the top when the list loses focus, and restores
 * both when focus returns, so the list reappears scrolled as it was. Before any focus loss, both
 * values are 0.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewWithTV extends ListView {
    private int savedPosition;
    private int savedOffset;
    
    public ListViewWithTV(Context context) {
        super(context);
        savedPosition = 0;
        savedOffset = 0;
    }
    
    public ListViewWithTV(Context context, AttributeSet attrs) {
        super(context, attrs);
        savedPosition = 0;
        savedOffset = 0;
    }
    
    public ListViewWithTV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        savedPosition = 0;
        savedOffset = 0;
    }
    
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
    		Rect previouslyFocusedRect) {
    	super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    	if (gainFocus) {
            // restore the selection saved when focus was lost
    		setSelectionFromTop(savedPosition, savedOffset);      
    	} else {
    		savedPosition = getSelectedItemPosition();
    		// The selected row's index among the attached children. For example, with position 12
    		// selected and position 10 first visible, this is child 2. With no selection (position
    		// -1), it is negative and the old offset is kept.
    		int iDiff = (savedPosition - getFirstVisiblePosition());
    		if ((iDiff >= 0)) {
    			savedOffset = getChildAt(iDiff).getTop();
    		}
    	}
    	
    }
    
}
