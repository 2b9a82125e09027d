/*
 * The order records page. It inflates its layout and registers its OrderRecordersPageView. After
 * the first global layout it subtracts the sticky top padding, title height and declared page-list
 * height from the screen height. It writes the result into the shared
 * TopGroupOrderRecorders.PADDING_TOP_HEGHT and removes the listener.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;

public class OrderRecordersPage extends ScrollStickyPage {

	public OrderRecordersPage(Context context) {
		super(context);
	}

	public OrderRecordersPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OrderRecordersPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.order_recorders_scrollstickyview, this);

		OrderRecordersPageView stickyView = (OrderRecordersPageView) findViewById(R.id.order_recorders_sticky);
		setStickyView(stickyView);
		 
		  //get the layout to measure the distance
          getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
            	  
            	//get the page list, and measure the height of the top view of the page list
            	View pageList = getStickyView().findViewById(R.id.live_channel_pageList);
                // The view has id live_channel_pageList in this page's sticky view; its declared
                // layout height is used, not a measured one.
                ViewGroup.LayoutParams params = pageList.getLayoutParams();

				//get the height of the screen
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;
				
                //get the top of the sticky
                int paddingTopHeight = getStickyView().getPaddingTop();
                
				// Example: screen 1920, padding 300, title 100 and list height 400 give 1920 - 300
				// - 100 - 400 = 1120.
				TopGroupOrderRecorders.PADDING_TOP_HEGHT = 
						screenHeight - paddingTopHeight - SCROLLSTICKY_TITLE_HEGHT - params.height;
				
              	// Removing the listener keeps this to the first layout pass.
              	getStickyView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
				
              }
          });
	}
	


}
