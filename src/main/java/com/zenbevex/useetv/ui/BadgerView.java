/*
 * Shows a bold white text badge on a red rounded rectangle, pinned to a corner or the centre of
 * another view. When an anchor is given, attach wraps that view in a new FrameLayout and adds the
 * badge to it, hidden. For a TabWidget it wraps the tab at tabIndex instead. Without an anchor,
 * the badge shows itself at once. show and hide change visibility and the visible flag that
 * isShown reports. show also installs the background and rebuilds FrameLayout params from position
 * and margins, so a new position takes effect only at the next show.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgerView extends TextView {
	
	/**
	 * Static, so every badge shares these; each construction replaces both with new 200 ms fades.
	 */
	private static Animation showAnimation;
	private static Animation hideAnimation;

	private Context context;
	private View anchorView;
	private int tabIndex;
	
	// 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 center
	private int position;
	
	private int badgeColor;

	/**
	 * Cached rounded drawable. The first show builds it if absent, and setBadgeColor rebuilds it.
	 */
	private ShapeDrawable background;

	private int marginY;
	private int marginX;
	/**
	 * Records the last show or hide call; isShown returns this value.
	 */
	private boolean visible;


	/**
	 * Every constructor ends in the five-argument one. A null anchor leaves the badge unattached,
	 * and the anchor constructor targets tab 0.
	 */
	public BadgerView(Context context) {
		this(context, (AttributeSet) null, android.R.attr.textViewStyle);
	}

	public BadgerView(Context context, View anchor) {
		this(context, null, android.R.attr.textViewStyle, anchor, 0);
	}

	public BadgerView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public BadgerView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null, 0);
	}

	public BadgerView(Context context, AttributeSet attrs, int defStyle, View anchor, int tabIndex) {
		super(context, attrs, defStyle);
		init(context, anchor, tabIndex);
	}

	private void init(Context context, View anchor, int tabIndex) {
		this.context = context;
		this.anchorView = anchor;
		this.tabIndex = tabIndex;
		this.position = 2;

		// Both margins are 5dp; at density 1.5 that is 7.5, which dpToPx truncates to 7 px.
		this.marginX = dpToPx(5);
		this.marginY = marginX;

		this.badgeColor = Color.RED;
		
		this.setTypeface(Typeface.DEFAULT_BOLD);
		int padding = dpToPx(5);
		this.setPadding(padding, 0, padding, 0);
		this.setTextColor(Color.WHITE);
		
		showAnimation = new AlphaAnimation(0, 1);
		showAnimation.setInterpolator(new DecelerateInterpolator());
		showAnimation.setDuration(200);

		hideAnimation = new AlphaAnimation(1, 0);
		hideAnimation.setInterpolator(new AccelerateInterpolator());
		hideAnimation.setDuration(200);

		visible = false;

		// An attached badge stays GONE until show is called; an unanchored badge is shown straight
		// away.
		if (this.anchorView != null) {
			attach(this.anchorView);
		} else {
			show();
		}
	}
	
	/**
	 * Outside the TabWidget case, the anchor must already sit in a parent that can be cast to
	 * ViewGroup.
	 */
	private void attach(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		ViewParent parent = view.getParent();
		FrameLayout container = new FrameLayout(context);

        // The badge goes inside the tab view at tabIndex, which must itself be a ViewGroup; that
        // tab then replaces anchorView.
        if( view instanceof TabWidget ){
    		anchorView = ((TabWidget) view).getChildTabViewAt(tabIndex);
            ((ViewGroup)anchorView).addView(container, new ViewGroup.LayoutParams(
            			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        	
            this.setVisibility(View.GONE);
            container.addView(this);
        }else {
    		ViewGroup group = (ViewGroup) parent;
	        // The frame takes the anchor's index and layout params, so it lands exactly where the
	        // anchor was. The anchor then fills the frame, and the badge, added after it, draws on
	        // top.
	        int index = group.indexOfChild(view);
	        
	        group.removeView(view);
	        group.addView(container, index, lp);
	        container.addView(view);

	        this.setVisibility(View.GONE);
	        container.addView(this);      
	        
            group.invalidate();
            
        }
	}

	
	private void showWithAnimation(boolean anim, Animation animation){
		// The background is set only while the view has none. A drawable built later by
		// setBadgeColor is installed here only if no background is set yet.
		if (getBackground() == null) {
			if (background == null) {
				background = createBadgeBackground();
			}
			this.setBackgroundDrawable(background);
		}
		// Params are rebuilt on every show, which is how a new position gets applied.
		this.updateLayoutParams();
		if (anim) {
			this.startAnimation(animation);
		}
		this.setVisibility(View.VISIBLE);
		visible = true;
	}
		
	private void hideWithAnimation(boolean anim, Animation animation){
		// Visibility turns GONE before the fade starts.
		this.setVisibility(View.GONE);
		if (anim) {
			this.startAnimation(animation);
		}
		visible = false;
	}

	
	/**
	 * The cast truncates toward zero.
	 */
	private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, 
        		getResources().getDisplayMetrics());
    }
	

	private ShapeDrawable createBadgeBackground() {

		// Eight radii, an x and y pair for each of the four corners, all 8dp; the null inset
		// arrays give a solid shape.
		final float r = dpToPx(8);
		float[] outerR = new float[] { r, r, r, r, r, r, r, r };
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		ShapeDrawable drawable = new ShapeDrawable(rr);
		drawable.getPaint().setColor(badgeColor);

		return drawable;
	}

	private void updateLayoutParams(){
		FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// A position outside 1 to 5 leaves the params with no gravity and zero margins.
		switch (this.position) {
		case 1: // top left
			ll.gravity = Gravity.LEFT | Gravity.TOP;
			ll.setMargins(marginX, marginY, 0, 0);
			break;

		case 2: // top right
			ll.gravity = Gravity.RIGHT | Gravity.TOP;
			ll.setMargins(0, marginY, marginX, 0);
			break;

		case 3: // bottom left
			ll.gravity = Gravity.LEFT | Gravity.BOTTOM;
			ll.setMargins(marginX, 0, 0, marginY);
			break;

		case 4: // bottom right
			ll.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			ll.setMargins(0, 0, marginX, marginY);
			break;

		case 5: // center
			ll.gravity = Gravity.CENTER;
			ll.setMargins(0, 0, 0, 0);
			break;
		}
		this.setLayoutParams(ll);
	}
	
	public void show() {
		showWithAnimation(false, null);
	}
		
	/**
	 * Only stored; the badge moves at the next show.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	public void hide() {
		hideWithAnimation(false, null);
	}
	
	/**
	 * Only replaces the cached drawable; showWithAnimation decides whether it is installed.
	 */
	public void setBadgeColor(int badgeColor) {
		this.badgeColor = badgeColor;
		background = createBadgeBackground();
	}

	/**
	 * Reports the flag rather than the visibility of the view and its ancestors.
	 */
	@Override
	public boolean isShown() {
		return visible;
	}
	
}
