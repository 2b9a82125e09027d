package com.viewpagerindicator;

/**
 * Attribute IDs use type byte 0x01. gravity is 2130771968 = 0x7F010000, entry 0, and the 76 fields
 * fill entries 0 to 75. Each field is a static final int with a constant initializer, so the
 * compiler copies its value into every class that reads it. If one changes, those classes keep the
 * old ID until they are recompiled.
 */
public final class R$attr {
    /**
     * Fields are sorted by name, not by ID. border_thickness (2130772011) sits below
     * border_inside_color (2130772012) in value but after it here. Never infer an ID from a
     * field's position.
     */
    public static final int border_inside_color = 2130772012;
    public static final int border_outside_color = 2130772013;
    public static final int border_thickness = 2130772011;
    public static final int buttonOffset = 2130772007;
    public static final int centered = 2130771975;
    public static final int clipPadding = 2130771986;
    public static final int closeOnClick = 2130772003;
    public static final int closeOnTapEnabled = 2130772037;
    public static final int expandButtonOffset = 2130772006;
    public static final int expandDuration = 2130772002;
    public static final int fadeDelay = 2130771998;
    public static final int fadeLength = 2130771999;
    public static final int fades = 2130771997;
    public static final int fillColor = 2130771979;
    public static final int footerColor = 2130771987;
    public static final int footerIndicatorHeight = 2130771990;
    public static final int footerIndicatorStyle = 2130771989;
    public static final int footerIndicatorUnderlinePadding = 2130771991;
    public static final int footerLineHeight = 2130771988;
    public static final int footerPadding = 2130771992;
    public static final int freezesAnimation = 2130772043;
    public static final int gapWidth = 2130771985;
    public static final int gifSource = 2130772041;
    public static final int gravity = 2130771968;
    public static final int hlv_absHListViewStyle = 2130772015;
    public static final int hlv_childDivider = 2130772028;
    public static final int hlv_childIndicator = 2130772030;
    public static final int hlv_childIndicatorGravity = 2130772027;
    public static final int hlv_childIndicatorPaddingLeft = 2130772033;
    public static final int hlv_childIndicatorPaddingTop = 2130772034;
    public static final int hlv_dividerWidth = 2130772018;
    public static final int hlv_expandableListViewStyle = 2130772017;
    public static final int hlv_footerDividersEnabled = 2130772020;
    public static final int hlv_groupIndicator = 2130772029;
    public static final int hlv_headerDividersEnabled = 2130772019;
    public static final int hlv_indicatorGravity = 2130772026;
    public static final int hlv_indicatorPaddingLeft = 2130772031;
    public static final int hlv_indicatorPaddingTop = 2130772032;
    public static final int hlv_listPreferredItemWidth = 2130772016;
    public static final int hlv_listViewStyle = 2130772014;
    public static final int hlv_measureWithChild = 2130772023;
    public static final int hlv_overScrollFooter = 2130772022;
    public static final int hlv_overScrollHeader = 2130772021;
    public static final int hlv_stackFromRight = 2130772024;
    public static final int hlv_transcriptMode = 2130772025;
    public static final int isOpaque = 2130772042;
    public static final int linePosition = 2130771993;
    public static final int lineWidth = 2130771984;
    public static final int offsetWidth = 2130772039;
    public static final int openOnTapEnabled = 2130772038;
    public static final int outerStrokeWidth = 2130772009;
    public static final int pageColor = 2130771980;
    public static final int radius = 2130771981;
    public static final int satelliteDistance = 2130772005;
    public static final int scrolldirection = 2130772001;
    public static final int scrollmode = 2130772000;
    public static final int selectedBold = 2130771994;
    public static final int selectedColor = 2130771976;
    public static final int shadowDrawable = 2130772035;
    public static final int shadowSpace = 2130772010;
    public static final int shadowWidth = 2130772036;
    public static final int snap = 2130771982;
    public static final int stickTo = 2130772040;
    public static final int strokeColor = 2130771983;
    public static final int strokeWidth = 2130771977;
    public static final int tintColor = 2130772008;
    public static final int titlePadding = 2130771995;
    public static final int topPadding = 2130771996;
    public static final int totalSpacingDegree = 2130772004;
    public static final int unselectedColor = 2130771978;
    public static final int vpiCirclePageIndicatorStyle = 2130771969;
    public static final int vpiIconPageIndicatorStyle = 2130771970;
    public static final int vpiLinePageIndicatorStyle = 2130771971;
    public static final int vpiTabPageIndicatorStyle = 2130771973;
    public static final int vpiTitlePageIndicatorStyle = 2130771972;
    public static final int vpiUnderlinePageIndicatorStyle = 2130771974;
}
