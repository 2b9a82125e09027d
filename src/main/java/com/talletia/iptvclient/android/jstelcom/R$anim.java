package com.talletia.iptvclient.android.jstelcom;

/**
 * 动画
 */
public final class R$anim {
    /**
     * Each ID has the form 0xPPTTEEEE: package 0x7f, type byte 0x04 for animations, then an entry
     * index. These entries run from 0x0000 to 0x0011 with no gaps.
     */
    public static final int animation_in=0x7f040000;
    public static final int animation_out=0x7f040001;
    public static final int menu_bottombar_in=0x7f040002;
    public static final int menu_bottombar_out=0x7f040003;
    public static final int pophidden_anim_bottom_up=0x7f040004;
    public static final int pophidden_anim_top_down=0x7f040005;
    public static final int popshow_anim_bottom_up=0x7f040006;
    public static final int popshow_anim_top_down=0x7f040007;
    public static final int rotate_loading_view=0x7f040008;
    public static final int sat_item_anim_click=0x7f040009;
    public static final int sat_item_anticipate_interpolator=0x7f04000a;
    public static final int sat_item_click_interpolator=0x7f04000b;
    public static final int sat_item_in_rotate_interpolator=0x7f04000c;
    public static final int sat_item_out_rotate_interpolator=0x7f04000d;
    public static final int sat_item_overshoot_interpolator=0x7f04000e;
    public static final int slide_in_bottom=0x7f04000f;
    public static final int slide_out_bottom=0x7f040010;
    public static final int zoom_out_animation=0x7f040011;
}
