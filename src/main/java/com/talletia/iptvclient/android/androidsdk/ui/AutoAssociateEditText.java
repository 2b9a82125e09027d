/*
 * EditText subclass whose constructor stores the context and builds two 200 ms scale animations,
 * one growing from nothing to full size and one shrinking back. Both pivot at the horizontal
 * center of the view's top edge, so the effect unfolds downward from the top. The suggestion list,
 * adapters, popup layouts and other view fields start as null, and showing starts as false.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AutoAssociateEditText extends EditText {
	private Context context = null;
	private ViewMarker suggestionAdapterHelper = null;
	private RelativeLayout.LayoutParams popupLayoutParams = null;
	private View anchorView = null;
	private ListView suggestionList = null;
	private BaseAdapter adapter = null;
	private BaseAdapter filteredAdapter = null;
	private RelativeLayout popupLayout = null;
	private LinearLayout listContainer = null;
	private boolean showing = false;
	private ImageView clearButton = null;
	private TextView hintView = null;
	private LinearLayout emptyContainer = null;
	private Animation showAnimation = null;
	private Animation hideAnimation = null;
	private LinearLayout container = null;

	/**
	 * This is the only constructor, so the view can be inflated from XML with attributes but
	 * cannot be created in code from a Context alone.
	 */
	public AutoAssociateEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		showAnimation = new ScaleAnimation(0, 1.0f, 0, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		showAnimation.setDuration(200);
		hideAnimation = new ScaleAnimation(1.0f, 0, 1.0f, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		hideAnimation.setDuration(200);
	}
}
