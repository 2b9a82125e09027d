package com.androidquery;

/**
 * Attribute IDs use type byte 0x01. These fields are compile-time constants, so javac copies the
 * numbers into every class that reads them. After changing a value, rebuild all callers or they
 * keep the old ID.
 */
public final class R$attr {
	/**
	 * Upper- and lower-case hex digits give the same number, so 0x7F010000 equals 0x7f010000.
	 */
	public static final int gravity = 0x7F010000;
	public static final int vpiCirclePageIndicatorStyle = 0x7f010001;
	public static final int vpiIconPageIndicatorStyle = 0x7f010002;
	public static final int vpiLinePageIndicatorStyle = 0x7f010003;
	public static final int vpiTitlePageIndicatorStyle = 0x7f010004;
	public static final int vpiTabPageIndicatorStyle = 0x7f010005;
	public static final int vpiUnderlinePageIndicatorStyle = 0x7f010006;
	public static final int centered = 0x7f010007;
	public static final int selectedColor = 0x7f010008;
	public static final int strokeWidth = 0x7f010009;
	public static final int unselectedColor = 0x7f01000a;
	public static final int fillColor = 0x7f01000b;
	public static final int pageColor = 0x7f01000c;
	public static final int radius = 0x7f01000d;
	public static final int snap = 0x7f01000e;
	public static final int strokeColor = 0x7f01000f;
	public static final int lineWidth = 0x7f010010;
	public static final int gapWidth = 0x7f010011;
	public static final int clipPadding = 0x7f010012;
	public static final int footerColor = 0x7f010013;
	public static final int footerLineHeight = 0x7f010014;
	public static final int footerIndicatorStyle = 0x7f010015;
	public static final int footerIndicatorHeight = 0x7f010016;
	public static final int footerIndicatorUnderlinePadding = 0x7f010017;
	public static final int footerPadding = 0x7f010018;
	public static final int linePosition = 0x7f010019;
	public static final int selectedBold = 0x7f01001a;
	public static final int titlePadding = 0x7f01001b;
	public static final int topPadding = 0x7f01001c;
	public static final int fades = 0x7f01001d;
	public static final int fadeDelay = 0x7f01001e;
	public static final int fadeLength = 0x7f01001f;
	public static final int scrollmode = 0x7f010020;
	public static final int scrolldirection = 0x7F010021;
	public static final int expandDuration = 0x7F010022;
	public static final int closeOnClick = 0x7F010023;
	public static final int totalSpacingDegree = 0x7F010024;
	public static final int satelliteDistance = 0x7F010025;
	public static final int expandButtonOffset = 0x7F010026;
	public static final int buttonOffset = 0x7F010027;
	public static final int tintColor = 0x7F010028;
	public static final int outerStrokeWidth = 0x7F010029;
	public static final int shadowSpace = 0x7F01002A;
	/**
	 * Declaration order does not follow value order. border_thickness (0x2b) is declared after
	 * 0x2c and 0x2d. Only the values matter, and no two fields in this class may share one.
	 */
	public static final int border_inside_color = 0x7F01002c;
	public static final int border_outside_color = 0x7F01002d;
	public static final int border_thickness = 0x7F01002b;
	//HorizontialListView listview Style
	public static final int hlv_listViewStyle = 0x7F01002e;
	public static final int hlv_absHListViewStyle = 0x7F01002f;
	public static final int hlv_listPreferredItemWidth = 0x7F010030;
	public static final int hlv_expandableListViewStyle = 0x7F010031;
	public static final int hlv_dividerWidth = 0x7F010032;
	public static final int hlv_headerDividersEnabled = 0x7F010033;
	public static final int hlv_footerDividersEnabled = 0x7F010034;
	public static final int hlv_overScrollHeader = 0x7F010035;
	public static final int hlv_overScrollFooter = 0x7F010036;
	public static final int hlv_measureWithChild = 0x7F010037;
	public static final int hlv_stackFromRight = 0x7F010038;
	public static final int hlv_transcriptMode = 0x7F010039;
	public static final int hlv_indicatorGravity = 0x7F01003A;
	public static final int hlv_childIndicatorGravity = 0x7F01003B;
	public static final int hlv_childDivider = 0x7F01003C;
	public static final int hlv_groupIndicator = 0x7F01003D;
	public static final int hlv_childIndicator = 0x7F01003E;
	public static final int hlv_indicatorPaddingLeft = 0x7F01003F;
	public static final int hlv_indicatorPaddingTop = 0x7F010040;
	public static final int hlv_childIndicatorPaddingLeft = 0x7F010041;
	public static final int hlv_childIndicatorPaddingTop = 0x7F010042;
	
	/**
	 * The hlv_ entries before this line take indices 0x2e to 0x42, which is 21 consecutive values.
	 * The tap and shadow entries continue from 0x43.
	 */
	public static final int shadowDrawable = 0x7F010043;
	public static final int shadowWidth = 0x7F010044;
	public static final int closeOnTapEnabled = 0x7F010045;
	public static final int openOnTapEnabled = 0x7F010046;
	public static final int offsetWidth = 0x7F010047;
	public static final int stickTo = 0x7F010048;
	
	/**
	 * These three take indices 0x49 to 0x4b. Every index from 0x00 up to here is used, so a new
	 * attribute needs 0x7f01004c or above.
	 */
	public static final int gifSource=0x7f010049;
	public static final int isOpaque=0x7f01004a;
	public static final int freezesAnimation=0x7f01004b;
}
