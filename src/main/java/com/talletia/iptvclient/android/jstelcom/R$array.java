package com.talletia.iptvclient.android.jstelcom;

/**
 * 字符串
 */
public final class R$array {
    /*******************************侧菜单************************************/
	public static final int side_Menus_bak=0x7f0e0000;
	public static final int side_Menus=0x7f0e0001;
	public static final int side_Menus_noshare_setting=0x7f0e0002;
	public static final int side_Menus_nofaq_setting=0x7f0e0003;


	/*******************************顶部头部************************************/
	public static final int tabs_Title_bak=0x7f0e0005;
	/**
	 * IDs do not follow declaration order. tabs_Title is 0x7f0e0004, while tabs_Title_bak,
	 * declared above it, is 0x7f0e0005.
	 */
	public static final int tabs_Title=0x7f0e0004;
	
	/*******************************JS************************************/

    public static final int side_Menus_js=0x7f0e0007;
    /**
     * The JS variants use 0x06 to 0x08, after the non-JS arrays.
     */
    public static final int tabs_Title_js=0x7f0e0006;
    public static final int side_Menus_js_no_order=0x7f0e0008;
}
