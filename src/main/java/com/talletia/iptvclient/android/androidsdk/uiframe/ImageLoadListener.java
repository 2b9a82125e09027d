package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * 
 * 图像加载监听回调接口类
 */
public interface ImageLoadListener {
    
    /**
     * 开始加载被调用
     * @param strURL      - URL of image
     */
    public void onLoadStart(String strURL);
    
    /**
     * 加载失败被调用
     * @param strURL      - URL of image
     * @param iFailCode   - fail code
     * @param strFailReason   - fail reason
     */
    public void onLoadFailed(String strURL,int iFailCode,String strFailReason);


}
