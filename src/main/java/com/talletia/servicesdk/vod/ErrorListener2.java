package com.talletia.servicesdk.vod;

/**
 * RecommendListDataLoader reports load failures here, passing the request id as the code.
 */
public interface ErrorListener2
{
    /**
     * 命令码返回错误监听
     * @param iErrorCode 错误码
     * @param strErrorMessage 错误信息
     */
    public void onError(int iErrorCode, String strErrorMessage);
}
