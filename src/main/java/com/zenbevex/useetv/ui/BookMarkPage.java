/*
 * A bookmark page built on ScrollStickyPage. initLayout inflates its layout into this view and
 * registers the bookmark sticky view with the base class. It then keeps the shared
 * TopGroupDisplay.PADDING_TOP_HEGHT in step with the screen on every layout pass.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class BookMarkPage extends ScrollStickyPage {

	public BookMarkPage(Context context) {
		super(context);
	}

	public BookMarkPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BookMarkPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.bookmark_scrollstickyview, this);

		ScrollStickyView stickyView = (ScrollStickyView) findViewById(R.id.bookmark_sticky);
		// The listener below reads getStickyView, so the sticky view must be registered first.
		setStickyView(stickyView);
        
		//get the layout to measure the distance
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            // Never removed, so the value is recomputed on every global layout. Example: a 1920 px
            // screen, title height 100 and sticky top padding 300 give 1920 - 100 - 300 = 1520.
            @Override
            public void onGlobalLayout() {
				//get the height of the screen
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;
    	        
				int height = screenHeight;
                
                //get the top of the sticky
                int paddingTopHeight = getStickyView().getPaddingTop();
                
				TopGroupDisplay.PADDING_TOP_HEGHT = height - SCROLLSTICKY_TITLE_HEGHT - paddingTopHeight;
				
            }
        });
        
	}

	/** Lets the list be pulled to refresh, or not. */
	public void setPullUpEnabled(boolean enabled) {
		// Only forwards the flag to the base class.
		setRefreshEnabled(enabled);
	}
}
