package com.talletia.servicesdk.user;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.servicesdk.loader.AuthCodeLoader;
import com.talletia.servicesdk.loader.MediaServiceSetLoader;
import com.talletia.servicesdk.loader.ModifyPasswordLoader;
import com.talletia.servicesdk.loader.RegisterUserByImpLoader;
import com.talletia.servicesdk.loader.ResetPasswordLoader;
import com.talletia.servicesdk.zip.ServiceSdkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides some user operations, such as sending authentication
 * code, resetting login password, user registration, setting language type,
 * etc.  
 *
 */
public class UserOperations  {

    private String languageCode = "";
    /**
     * Read by LanguageTypeLoader when the reply arrives. Each setLanguageType call gives its
     * loader a separate holder, so each reply reaches the callback of its own call.
     */
    SetLanguageCallback languageCallback;
    private LanguageTypeLoader languageLoader;
    /**
     * Get a result field list of default request
     */
    private List<String> getResultFields() {
        // Builds a new list on every call, so each loader gets its own list of the two result
        // fields.
        Logger.debug("UserOperations", "getResultFieldList start!!!");
        List<String> fields = new ArrayList<String>();
        // set result field
        fields.add("returncode");
        fields.add("errormsg");
        return fields;
    }


    /**
     * Reset login password by BMS
     *
     * @param platformType the value of PlatformType
     * @param adjustedSerialNumber the value of AdjustedSerialNumber
     * @param userPassword user new password
     * @param smsVerifyCode SMS verification code
     * @param userPasswordCallback reset password callback interface
     */
    public static void resetPasswordByBms(int platformType, String adjustedSerialNumber,
            String userPassword, String smsVerifyCode,
            ResetPasswordCallback userPasswordCallback) {
        // Get the corresponding request path according to the platform type
        ServiceSdkManager serviceSdkManager = ServiceSdkManager.getInstance();
        // The request path depends on the platform type and is passed to the loader unchanged.
        String serverUrl = serviceSdkManager.getServerUrl(platformType);
        ResetPasswordLoader loader = new ResetPasswordByBmsLoader(serverUrl, adjustedSerialNumber,
                userPassword, smsVerifyCode, userPasswordCallback);
        loader.setRawMode(true);
        loader.load();
    }
    /**
     * Get OTP by BMS
     *
     * @param userNum the value of UserNumber
     * @param userNumType type of UserNumber
     * @param authCodeCallback get OTP callback interface
     */
    public static void getAuthCode(String userNum, String userNumType,
            AuthCodeCallback authCodeCallback) {
        // Static, like the reset and register calls, so no UserOperations instance is needed. The
        // callback is held by the loader and called from its showView.
        AuthCodeLoader loader = new GetAuthCodeLoader(userNum, userNumType , authCodeCallback);
        loader.setRawMode(true);
        loader.load();
    }
    /**
     * Register by BMS
     *
     * @param mobileNo MobileNo of the user
     * @param userName UserName of the user
     * @param password Password of user
     * @param authMode    AuthMode
     * @param authModeCode The code related with AuthMode
     * @param key key
     * @param vendorId vendor id
     * @param extraInfo additional registration value
     * @param registerCallback register user callback interface
     */
    public static void registerUser(String mobileNo, String userName, String password,
            String authMode, String authModeCode, String key, String vendorId, String extraInfo,
            RegisterCallback registerCallback) {
        RegisterUserByImpLoader loader = new RegisterUserLoader(mobileNo, userName, password,
                authMode, authModeCode, key, vendorId, extraInfo, registerCallback);
        loader.clear();
        loader.setRawMode(true);
        loader.load();
    }

    /**
     * Set mediaservices of user
     *
     * @param mediaServices mediaservices of user
     * @param callback set the callback result
     */
    public void setUserMediaService(String mediaServices, StringResultCallback callback) {
        // With no callback there is nowhere to report the result, so the call returns without
        // sending a request.
        if (callback == null) {
            return;
        }
        // A null or empty mediaServices value is rejected before any request. The callback is
        // called at once, on the caller's thread, with an ErrorCodes value and "param is null".
        if (StringUtils.isEmpty(mediaServices)) {
            final String errorMessage = "param is null";
            callback.onResult(
                    String.valueOf(ErrorCodes.getErrorCode(176, 1400, 1)), errorMessage);
            return;
        }
        MediaServiceSetLoader loader = new SetUserMediaServiceLoader(this, mediaServices, callback);
        loader.clear();
        loader.setRawMode(true);
        // This is the only call here that turns off the network check flag.
        loader.setNeedDoNetWorkCheckFlag(false);
        loader.load();
    }

    /**
     * Set the language type
     *
     * @param languageType type of language
     * @param languageTypeCallback set the callback result
     */
    public void setLanguageType(String languageType, SetLanguageCallback languageTypeCallback) {
        languageCallback = languageTypeCallback;
        UserOperations callbackHolder = new UserOperations();
        callbackHolder.languageCallback = languageTypeCallback;
        // Unlike the other calls, raw mode is not set here, and the result fields returncode and
        // errormsg are requested.
        languageLoader = new LanguageTypeLoader(callbackHolder, languageType, getResultFields());
        languageLoader.clear();
        languageLoader.load();
    }

    /**
     * Change Password by BMS
     *
     * @param userName the value of userName
     * @param oldPassword old user password
     * @param newPassword new user password
     * @param xTracerID    dynamic password
     * @param changePasswordCallback Change Password callback interface
     */
    public void changePasswordByBms(String userName, String oldPassword, String newPassword,
            String xTracerID, final PasswordChangeCallback changePasswordCallback) {
        ModifyPasswordLoader loader = new ChangePasswordLoader(this, userName, oldPassword,
                newPassword, xTracerID, changePasswordCallback);
        loader.setRawMode(true);
        loader.load();
    }
}
