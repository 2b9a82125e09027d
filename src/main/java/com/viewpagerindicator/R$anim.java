package com.viewpagerindicator;

/**
 * Resource IDs take the form 0xPPTTEEEE, holding package, type and entry. animation_in is
 * 2130968576 = 0x7F040000: package 0x7F, type 0x04, entry 0. Each later field here adds one.
 */
public final class R$anim {
    public static final int animation_in = 2130968576;
    public static final int animation_out = 2130968577;
    public static final int menu_bottombar_in = 2130968578;
    public static final int menu_bottombar_out = 2130968579;
    public static final int pophidden_anim_bottom_up = 2130968580;
    public static final int pophidden_anim_top_down = 2130968581;
    public static final int popshow_anim_bottom_up = 2130968582;
    public static final int popshow_anim_top_down = 2130968583;
    public static final int rotate_loading_view = 2130968584;
    public static final int sat_item_anim_click = 2130968585;
    public static final int sat_item_anticipate_interpolator = 2130968586;
    public static final int sat_item_click_interpolator = 2130968587;
    public static final int sat_item_in_rotate_interpolator = 2130968588;
    public static final int sat_item_out_rotate_interpolator = 2130968589;
    public static final int sat_item_overshoot_interpolator = 2130968590;
    public static final int slide_in_bottom = 2130968591;
    public static final int slide_out_bottom = 2130968592;
    public static final int zoom_out_animation = 2130968593;
}
