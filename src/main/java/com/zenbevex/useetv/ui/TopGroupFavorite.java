package com.zenbevex.useetv.ui;

/**
 * Space in pixels left below the sticky part of its page, recomputed at each layout pass.
 */
public class TopGroupFavorite {
	public static int PADDING_TOP_HEGHT;
}
