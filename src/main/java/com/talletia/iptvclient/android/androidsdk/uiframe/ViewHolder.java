package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * 列表项视图的辅助类
 * 
 * 
 */
public class ViewHolder 
{
	/**
	 * 位置
	 */
    public int position = 0;
    
    /**
     * 请求码
     */
    public String requestCode = "";
    
    /**
     * 额外信息
     */
    public String extraInfo = "";

}
