package com.talletia.servicesdk.vod;

/**
 * 定义接口返回错误监听
 */
public interface ResultErrorListener
{
    /**
     * 返回错误监听
     * @param iErrorCode 错误码
     * @param strErrorMessage 错误信息
     */
    public void onFailure(int iErrorCode, String strErrorMessage);
    
}
