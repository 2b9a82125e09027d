package com.zenbevex.useetv.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Side menu laid over the activity's content. The menu layout is added to the window's content
 * frame, so its views can be looked up through the activity; it stays hidden until opened.
 */
public class DrawerMenu {
	private final Activity activity;
	private View menuView;

	public DrawerMenu(Activity activity) {
		this.activity = activity;
	}

	public void setMenuLayout(int layoutId) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		if (menuView != null) {
			content.removeView(menuView);
		}
		menuView = LayoutInflater.from(activity).inflate(layoutId, content, false);
		menuView.setVisibility(View.GONE);
		content.addView(menuView);
	}

	public boolean isOpen() {
		return menuView != null && menuView.getVisibility() == View.VISIBLE;
	}

	public void open() {
		if (menuView != null) {
			menuView.setVisibility(View.VISIBLE);
			menuView.bringToFront();
		}
	}

	public void toggle() {
		if (isOpen()) {
			collapse();
		} else {
			open();
		}
	}

	/**
	 * The callers' toggle: each screen's menu button opens the menu with it, and a picked entry or
	 * the back key (after isOpen()) closes it.
	 */
	public void close() {
		toggle();
	}

	/** Closes the menu at once, as when a menu entry replaces the screen under it. */
	public void collapse() {
		if (menuView != null) {
			menuView.setVisibility(View.GONE);
		}
	}

	/** Back to the starting state: closed. */
	public void reset() {
		collapse();
	}
}
