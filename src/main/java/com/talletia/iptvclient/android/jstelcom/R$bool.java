package com.talletia.iptvclient.android.jstelcom;

/**
 * Bool IDs use type byte 0x0c. The five entries cover indices 0x0000 to 0x0004.
 */
public final class R$bool {
	public static final int default_line_indicator_centered = 0x7f0c0002;
	public static final int default_title_indicator_selected_bold = 0x7f0c0003;
	public static final int default_underline_indicator_fades = 0x7f0c0004;
	public static final int default_circle_indicator_centered=0x7f0c0000;
	public static final int default_circle_indicator_snap=0x7f0c0001;
}
