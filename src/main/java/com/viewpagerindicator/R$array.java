package com.viewpagerindicator;

/**
 * Array IDs use type byte 0x0E. side_Menus_bak is 2131623936 = 0x7F0E0000, entry 0, and entries
 * run up to 8.
 */
public final class R$array {
    public static final int side_Menus_bak = 2131623936;
    public static final int side_Menus = 2131623937;
    public static final int side_Menus_noshare_setting = 2131623938;
    public static final int side_Menus_nofaq_setting = 2131623939;
    public static final int tabs_Title = 2131623940;
    public static final int tabs_Title_bak = 2131623941;
    public static final int tabs_Title_js = 2131623942;
    public static final int side_Menus_js = 2131623943;
    public static final int side_Menus_js_no_order = 2131623944;
}
