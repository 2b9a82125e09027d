package com.zenbevex.useetv.ui;

/**
 * Layout constants of the pages.
 */
public class Constants {
	/** Design width, in dp, that the channel detail page is laid out for. */
	public static final int DEF_TVDETAIL_SCREEN_WIDTH = 360;
}
