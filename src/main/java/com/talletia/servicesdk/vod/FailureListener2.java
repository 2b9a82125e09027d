package com.talletia.servicesdk.vod;

/**
 * Reports a failed command with its error code and message.
 */
public interface FailureListener2
{
    /**
     * 命令码返回错误监听
     *
     * @param iErrorCode 错误码
     * @param strErrorMessage 错误信息
     */
    public void onFailure(int iErrorCode, String strErrorMessage);

}
