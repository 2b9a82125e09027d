/*
 * The live-channel detail page. It inflates its layout and registers the sticky view. After the
 * first layout it works out how far the channel list sits below the top and writes that into the
 * shared TopGroupDetilLive.PADDING_TOP_HEGHT, then unregisters itself.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyPage;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

public class DetilLivePage extends ScrollStickyPage {

	public DetilLivePage(Context context) {
		super(context);
	}

	public DetilLivePage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DetilLivePage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.detail_live_scrollstickyview, this);

		ScrollStickyView stickyView = (ScrollStickyView) findViewById(R.id.detail_live_sticky);
		setStickyView(stickyView);
		
		getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
		    public void onGlobalLayout() {
		    	DisplayMetrics dm = getResources().getDisplayMetrics();
				int width = dm.widthPixels;
				int height = dm.heightPixels;

				// Using the shorter side keeps the scale the same in portrait and landscape; dp is
				// that side divided by the design width constant.
				int screenWidth = Math.min(width, height);
				float dp = (float) screenWidth / Constants.DEF_TVDETAIL_SCREEN_WIDTH;

				// Example for the formula below: padding 900, title 100, dp 3 and icon width 150
				// give 900 - 100 - 213 - 150 - 15 = 422.
				int paddingTop = getStickyView().getPaddingTop();
				
				// Reads the icon's layout width, and expects R.id.top to be a LinearLayout that
				// holds that ImageView.
				int posterHeight = ((ImageView)((LinearLayout)findViewById(R.id.top)).findViewById(R.id.tv_detail_channelicon_imageview)).getLayoutParams().width;
				
				//adjust the position of the channel list
				TopGroupDetilLive.PADDING_TOP_HEGHT = paddingTop - SCROLLSTICKY_TITLE_HEGHT 
						- (int)(71*dp) - posterHeight - (int)(5*dp);
				
				//deprecated the method in API level 16
				getStickyView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		    }
		  });
	}

	/** Hides the sticky part of the page while its list has nothing to show. */
	public void setFooterEmpty(boolean empty) {
		// True makes the footer GONE and false makes it VISIBLE.
		getStickyView().getFooterView().setVisibility(empty ? View.GONE : View.VISIBLE);
	}

}
