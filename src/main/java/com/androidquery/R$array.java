package com.androidquery;

/**
 * Array IDs use type byte 0x0e, with entries 0 to 8 and no gaps. Each name must keep its own
 * value.
 */
public final class R$array {
	public static final int side_Menus_bak = 0x7f0e0000;
	public static final int side_Menus = 0x7f0e0001;
	
	//添加无分享和不显示常见问题时导航栏菜单
	public static final int side_Menus_noshare_setting = 0x7f0e0002;
	public static final int side_Menus_nofaq_setting = 0x7f0e0003;
	
	public static final int tabs_Title = 0x7f0e0004;
	public static final int tabs_Title_bak = 0x7f0e0005;
	
	public static final int tabs_Title_js = 0x7f0e0006;
	
	public static final int side_Menus_js = 0x7f0e0007;
	public static final int side_Menus_js_no_order = 0x7f0e0008;
}
