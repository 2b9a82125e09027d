/*
 * The favourite channels page. It inflates its layout and registers the sticky view. On the first
 * global layout it sets the inherited SCROLLSTICKY_TITLE_HEGHT to 0. It then writes the screen
 * height minus a dimension-resource title height into the shared
 * TopGroupFavorite.PADDING_TOP_HEGHT and unregisters the listener.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class FavoritePage extends ScrollStickyPage {

	public FavoritePage(Context context) {
		super(context);
	}

	public FavoritePage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FavoritePage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	
	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.favoritechannel_scrollstickyview, this);

		ScrollStickyView stickyView = (ScrollStickyView) findViewById(R.id.favoritechannel_sticky);
		setStickyView(stickyView);

		  getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
	          @Override
	          public void onGlobalLayout() {

			    	DisplayMetrics dm = getResources().getDisplayMetrics();
						int height = dm.heightPixels;
						
						// Zeroes the inherited title height that other code subtracts; this page
						// uses the dimension resource instead.
						SCROLLSTICKY_TITLE_HEGHT = 0;
				    Resources resource = getResources();  
					final int title_height = (int)resource.getDimension(R.dimen.favorite_sticktitle_height);
					// Example: a 1920 px screen and a 120 px favorite_sticktitle_height give 1800.
					TopGroupFavorite.PADDING_TOP_HEGHT = (height - title_height);

		              // Either branch removes the listener, so this runs after the first layout
		              // only.
		              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
		              	getStickyView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		              } else {
		              	getStickyView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
		              }
	          }
	      });

	}

}
