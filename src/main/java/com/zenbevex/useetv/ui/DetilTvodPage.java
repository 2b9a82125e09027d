/*
 * The TVOD detail page. It inflates its layout and registers the sticky view. On the first global
 * layout it subtracts the title height, sticky top padding and measured tag group height from the
 * screen height. The result goes into the shared TopGroupDetilTvod.PADDING_TOP_HEGHT, and the
 * listener unregisters itself.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilTvodPage extends ScrollStickyPage {

	public DetilTvodPage(Context context) {
		super(context);
	}

	public DetilTvodPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DetilTvodPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.detail_tvod_scrollstickyview, this);

		ScrollStickyView stickyView = (ScrollStickyView) findViewById(R.id.detail_tvod_sticky);
		setStickyView(stickyView);
		
		getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
				//get the height of the screen
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;
    	        
				int height = screenHeight;
                
                //get the top of the sticky
                int paddingTopHeight = getStickyView().getPaddingTop();
                
                int topVisibleGroupHeight = 0;
                // Global layout follows measuring, so the measured height is known here; the 0
                // above is overwritten at once.
                topVisibleGroupHeight = findViewById(R.id.detail_tvod_channeltag_layout3).getMeasuredHeight();
                
                // removeGlobalOnLayoutListener is the pre-API-16 name. Either branch makes this
                // run once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                	getStickyView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                	getStickyView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
				// Example: screen 1920, title 100, padding 300 and tag group 200 give 1920 - 100 -
				// 300 - 200 = 1320.
				TopGroupDetilTvod.PADDING_TOP_HEGHT = 
						height - SCROLLSTICKY_TITLE_HEGHT - paddingTopHeight - topVisibleGroupHeight;
            }
        });
	}

	/** Hides the sticky part of the page while its list has nothing to show. */
	public void setFooterEmpty(boolean empty) {
		// True makes the footer GONE and false makes it VISIBLE.
		getStickyView().getFooterView().setVisibility(empty ? View.GONE : View.VISIBLE);
	}

}
