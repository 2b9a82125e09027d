/*
 * Callback contract for reporting login outcomes to the caller: failure and logout pass string
 * codes, while error and notify events pass an int code plus two strings.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login;

public interface IIPTVLoginCallback {

    /**
     * 登录失败
     *
     * @param errorcode
     * @param errorMessage
     */
    void onLoginFailed(String errorcode, String errorMessage);

    //退出登录
    void onLogout(String errorcode, String errorMessage);

    //通知:错误
    void onError(int errCode, String r, String errorMessage);
    //通知
    void onNotify(int notifyCode,String r,String errorMessage);

    /**
     * 登录成功
     */
    void onLoginSuccess();

    // 取消
    void onCancel();

}
