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
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.ScrollStickyView;

/**
 * Live channel page. It publishes the space left below the page list and the sticky area.
 */
public class LiveChannelPage extends ScrollStickyPage {

	public LiveChannelPage(Context context) {
		super(context);
	}

	public LiveChannelPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LiveChannelPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.livechannel_scrollstickyview, this);
		
		ScrollStickyView stickyView = (ScrollStickyView) findViewById(R.id.livechannel_sticky);
		setStickyView(stickyView);

        
		//get the layout to measure the distance
        getStickyView().getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	//get the page list, and measure the height of the top view of the page list
            	View pageList = getStickyView().findViewById(R.id.live_channel_pageList);
                // Uses the height declared in the layout params, not the measured height.
                ViewGroup.LayoutParams params = pageList.getLayoutParams();

				//get the height of the screen
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenHeight = dm.heightPixels;
                
                //get the top of the sticky
                int paddingTopHeight = getStickyView().getPaddingTop();
                
				// Recomputed on every layout pass, since the listener stays registered. For
				// example, 1920 − 400 − 100 − 300 = 1120 px.
				TopGroupLiveChannel.PADDING_TOP_HEGHT = 
						(screenHeight - params.height - SCROLLSTICKY_TITLE_HEGHT-paddingTopHeight);
				
            }
        });


	}

	/**
	 * TvChannelsFragment calls this with true once its channels are there (from the portal or its
	 * cache): the channel list shows; with false it stays hidden.
	 */
	public void showEmpty(boolean loaded) {
		getStickyView().getFooterView().setVisibility(loaded ? View.VISIBLE : View.GONE);
	}
}
