package com.talletia.iptvclient.android.jstelcom;

/**
 * 自定义属性
 */
public final class R$attr {
    /**
     * Attribute IDs use type byte 0x01. The six vpi...Style attributes take indices 0x01 to 0x06,
     * directly after gravity at 0x00.
     */
    public static final int gravity=0x7f010000;


    /**
     * The three border attributes occupy 0x2b to 0x2d. border_thickness holds the lowest of them,
     * although it is declared last.
     */
    public static final int border_inside_color=0x7f01002c;

    public static final int border_outside_color=0x7f01002d;
    public static final int border_thickness=0x7f01002b;
    /**
     * 圆弧动画参数
     **/
    public static final int expandButtonOffset=0x7f010026;
    /**
     * From here the order is unsorted. Find an index by its value, not by its position in the
     * list.
     */
    public static final int selectedBold=0x7f01001a;
    public static final int selectedColor=0x7f010008;
    public static final int unselectedColor=0x7f01000a;
    public static final int buttonOffset=0x7f010027;
    public static final int strokeColor=0x7f01000f;
    public static final int lineWidth=0x7f010010;
    public static final int gapWidth=0x7f010011;
    public static final int linePosition=0x7f010019;
    public static final int satelliteDistance=0x7f010025;
    public static final int totalSpacingDegree=0x7f010024;
    public static final int pageColor=0x7f01000c;
    public static final int fillColor=0x7f01000b;
    public static final int strokeWidth=0x7f010009;
    public static final int centered=0x7f010007;
    public static final int stickTo=0x7f010048;
    public static final int gifSource=0x7f010049;
    public static final int isOpaque=0x7f01004a;
    public static final int freezesAnimation=0x7f01004b;
    public static final int closeOnTapEnabled=0x7f010045;
    public static final int openOnTapEnabled=0x7f010046;
    public static final int vpiCirclePageIndicatorStyle=0x7f010001;
    public static final int vpiIconPageIndicatorStyle=0x7f010002;
    public static final int vpiLinePageIndicatorStyle=0x7f010003;
    public static final int vpiTabPageIndicatorStyle=0x7f010005;
    public static final int vpiTitlePageIndicatorStyle=0x7f010004;
    public static final int vpiUnderlinePageIndicatorStyle=0x7f010006;
    public static final int clipPadding=0x7f010012;
    public static final int footerColor=0x7f010013;
    public static final int footerLineHeight=0x7f010014;
    public static final int footerIndicatorStyle=0x7f010015;
    public static final int footerIndicatorHeight=0x7f010016;
    public static final int footerIndicatorUnderlinePadding=0x7f010017;
    public static final int footerPadding=0x7f010018;
    public static final int titlePadding=0x7f01001b;
    public static final int topPadding=0x7f01001c;
    public static final int fades=0x7f01001d;
    public static final int fadeDelay=0x7f01001e;
    public static final int fadeLength=0x7f01001f;
    /**
     * This attr ID (type 0x01) is separate from the dimen offset_width (type 0x09). The two names
     * are similar but do not refer to each other.
     */
    public static final int offsetWidth=0x7f010047;
    public static final int radius=0x7f01000d;
    public static final int outerStrokeWidth=0x7f010029;
    public static final int tintColor=0x7f010028;
    public static final int shadowSpace=0x7f01002a;
    public static final int expandDuration=0x7f010022;
    public static final int scrolldirection=0x7f010021;
    public static final int scrollmode=0x7f010020;
    public static final int snap=0x7f01000e;
    public static final int closeOnClick=0x7f010023;
    public static final int hlv_transcriptMode=0x7f010039;
    public static final int hlv_stackFromRight=0x7f010038;
    public static final int hlv_measureWithChild=0x7f010037;
    public static final int hlv_overScrollFooter=0x7f010036;
    public static final int hlv_overScrollHeader=0x7f010035;
    /**
     * ListView
     */
    public static final int hlv_dividerWidth=0x7f010032;
    public static final int hlv_footerDividersEnabled=0x7f010034;
    public static final int hlv_headerDividersEnabled=0x7f010033;
    public static final int hlv_expandableListViewStyle=0x7f010031;
    public static final int hlv_absHListViewStyle=0x7f01002f;
    public static final int hlv_listViewStyle=0x7f01002e;
    public static final int hlv_listPreferredItemWidth=0x7f010030;
    public static final int hlv_groupIndicator=0x7f01003d;
    public static final int hlv_childIndicator=0x7f01003e;
    public static final int hlv_indicatorGravity=0x7f01003a;
    public static final int hlv_childIndicatorGravity=0x7f01003b;
    public static final int hlv_childDivider=0x7f01003c;
    public static final int hlv_indicatorPaddingLeft=0x7f01003f;
    public static final int hlv_indicatorPaddingTop=0x7f010040;
    public static final int hlv_childIndicatorPaddingLeft=0x7f010041;
    public static final int hlv_childIndicatorPaddingTop=0x7f010042;
    /**
     * shadowWidth (0x44) is one above shadowDrawable (0x43). The highest attribute index used here
     * is 0x4b, held by freezesAnimation.
     */
    public static final int shadowWidth=0x7f010044;
    public static final int shadowDrawable=0x7f010043;
}
