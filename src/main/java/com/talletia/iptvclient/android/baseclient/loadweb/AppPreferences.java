/*
 * Wraps one SharedPreferences file with typed getters and setters, one stored entry per key-name
 * field assigned in the constructor. Every setter puts its value through the single editor kept by
 * the instance and calls commit, so the write finishes before the setter returns. Getters read
 * straight from the preferences and return a default when an entry is absent: an empty string for
 * most strings, "0" for the login-failed value, true for the first-visit and remember flags, and 0
 * or the retryCount field for ints. The alias methods near the end forward to another setter and
 * so write under that setter's key. isSpeedyMode asks LoginStateManager, while isLoggedIn compares
 * the stored user name with a ConfigManager value.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

import android.content.Context;
import android.content.SharedPreferences;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;

public class AppPreferences
{

    public static String carrierName = "Tsel";
    public static String providerName = "Speedy";
    /**
     * These public statics can be reassigned by any code; signOutKey and speedyIdKey are also the
     * stored entry names used by setSignedOut and getSpeedyId, so changing them redirects later
     * reads and writes.
     */
    public static String signOutKey = "signout";
    public static String speedyIdKey = "speedyId";
    /**
     * Created once in the constructor and shared by every setter, so a put made by one caller is
     * written by whichever commit runs next on this instance.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    /**
     * Each key field holds the literal entry name assigned in the constructor; changing a literal
     * leaves values already stored under the old name unreachable through this class.
     */
    private String accessTokenKey;
    private String ageKey;
    private String appIdKey;
    private String channelUidKey;
    private String epgAddressKey;
    private String firstLaunchKey;
    private String firstToDetailKey;
    private String firstToHomeKey;
    private String firstToStbKey;
    private String frameIdKey;
    private String iptvAccountKey;
    private String locationKey;
    private String loginFailedKey;
    private String loginTypeKey;
    private String marketUrlKey;
    private String nickNameKey;
    private String oldUserNameKey;
    private String passwordKey;
    private String prefFileName;
    private String radioChannelKey;
    private String radioRunningKey;
    /**
     * Counts from 0 for each new instance until incrementRetryCount loads the stored value.
     */
    private int retryCount;
    private String rememberKey;
    private String resetPasswordIdKey;
    private String searchHistoryKey;
    private String sessionIdKey;
    private String sexKey;
    private String speedyDataKey;
    private String stbDeviceIdKey;
    private String stbUdnKey;
    private String timestampKey;
    private String tokenKey;
    private String updateTokenKey;
    private String userInfoKey;
    private String userNameKey;
    private String voucherKey;

    public AppPreferences(Context context)
    {
        // The file name and every key must be set before the preferences are opened below and
        // before any accessor runs.
        prefFileName = "useeTvPref";
        retryCount = 0;
        tokenKey = "token";
        userInfoKey = "user_info";
        speedyDataKey = "data_speedy";
        loginTypeKey = "loginType";
        voucherKey = "kodeVoucher";
        userNameKey = "userName";
        passwordKey = "password";
        radioChannelKey = "radio_channel";
        rememberKey = "isRemember";
        firstLaunchKey = "isFirstLauncher";
        firstToHomeKey = "isFirstToHome";
        firstToStbKey = "isFirstToSTB";
        firstToDetailKey = "isFirstToDetil";
        radioRunningKey = "isRadioRunning";
        oldUserNameKey = "oldUserName";
        iptvAccountKey = "iptvAccount";
        nickNameKey = "nickName";
        locationKey = "personinfoLocation";
        ageKey = "personinfoAge";
        sexKey = "personinfoSex";
        resetPasswordIdKey = "requestResetPasswordID";
        updateTokenKey = "updatetokenkey";
        accessTokenKey = "Access_Token";
        appIdKey = "AppId";
        channelUidKey = "Channel_Uid";
        marketUrlKey = "Market_Url";
        epgAddressKey = "epgaddr";
        sessionIdKey = "sessionid";
        loginFailedKey = "userloginfailed";
        frameIdKey = "frameid";
        searchHistoryKey = "search_history";
        timestampKey = "timestamp";
        stbDeviceIdKey = "stb_deviceid";
        stbUdnKey = "stb_udn";
        // Mode 0 is Context.MODE_PRIVATE, which keeps the file private to this app.
        preferences = context.getSharedPreferences(prefFileName, 0);
        editor = preferences.edit();
    }

    /**
     * String getters default to an empty string, so an absent entry and one stored as "" read the
     * same.
     */
    public String getAccessToken()
    {
        return preferences.getString(accessTokenKey, "");
    }

    public String getAppId()
    {
        return preferences.getString(appIdKey, "");
    }

    public String getChannelUid()
    {
        return preferences.getString(channelUidKey, "");
    }

    public String getEpgAddress()
    {
        return preferences.getString(epgAddressKey, "");
    }

    public String getFrameId()
    {
        return preferences.getString(frameIdKey, "");
    }

    public String getIptvAccount()
    {
        return preferences.getString(iptvAccountKey, "");
    }

    public String getLocation()
    {
        return preferences.getString(locationKey, "");
    }

    /**
     * Unlike the other string getters, an absent entry reads as "0" rather than an empty string.
     */
    public String getLoginFailed()
    {
        return preferences.getString(loginFailedKey, "0");
    }

    public String getLoginType()
    {
        return preferences.getString(loginTypeKey, "");
    }

    public String getMarketUrl()
    {
        return preferences.getString(marketUrlKey, "");
    }

    public String getNickName()
    {
        return preferences.getString(nickNameKey, "");
    }

    public String getOldUserName()
    {
        return preferences.getString(oldUserNameKey, "");
    }

    public String getPassword()
    {
        return preferences.getString(passwordKey, "");
    }

    /**
     * Reads the int stored under the reset-password-ID entry, which incrementRetryCount also
     * writes. The retryCount field is used only as the fallback when that entry is absent.
     */
    public int getRetryCount()
    {
        return preferences.getInt(resetPasswordIdKey, retryCount);
    }

    public String getSearchHistory()
    {
        return preferences.getString(searchHistoryKey, "");
    }

    public String getSessionId()
    {
        return preferences.getString(sessionIdKey, "");
    }

    /**
     * Looks up the static speedyIdKey, so reassigning that static changes which entry this reads.
     */
    public String getSpeedyId()
    {
        return preferences.getString(speedyIdKey, "");
    }

    public String getStbDeviceId()
    {
        return preferences.getString(stbDeviceIdKey, "");
    }

    public String getStbUdn()
    {
        return preferences.getString(stbUdnKey, "");
    }

    public String getTimestamp()
    {
        return preferences.getString(timestampKey, "");
    }

    /**
     * An absent entry reads as 0, the same value setUpdateToken(0) stores, so the two cases look
     * alike.
     */
    public int getUpdateToken()
    {
        return preferences.getInt(updateTokenKey, 0);
    }

    public String getUserName()
    {
        return preferences.getString(userNameKey, "");
    }

    /**
     * Increments the stored counter. Example: stored 5, then a new instance calls this once and
     * writes 6.
     */
    public void incrementRetryCount()
    {
        // Going through getRetryCount means a stored value always beats the field. With no stored
        // entry, a fresh instance writes 0 + 1 = 1 on its first call.
        retryCount = getRetryCount() + 1;
        editor.putInt(resetPasswordIdKey, retryCount);
        editor.commit();
    }

    public boolean isFirstLaunch()
    {
        // The first-visit flags default to true, so each reads as a first visit until its setter
        // stores false.
        return preferences.getBoolean(firstLaunchKey, true);
    }

    public boolean isFirstToDetail()
    {
        return preferences.getBoolean(firstToDetailKey, true);
    }

    public boolean isFirstToHome()
    {
        return preferences.getBoolean(firstToHomeKey, true);
    }

    public boolean isFirstToStb()
    {
        return preferences.getBoolean(firstToStbKey, true);
    }

    /**
     * Returns true only when the login state equals 2 (logged in). The loop body returns on its first
     * pass, so it never repeats.
     */
    public Boolean isSpeedyMode()
    {
        // The state comes from the LoginStateManager singleton, not from this file, so the result
        // can change between calls without any setter running here.
        while (LoginStateManager.getInstance().getState() != 2) 
        {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    public boolean isRemember()
    {
        // Remember also defaults to true when nothing has been stored.
        return preferences.getBoolean(rememberKey, true);
    }

    public void setAccessToken(String s)
    {
        // commit() writes to disk on the calling thread before returning. Every setter below
        // follows the same put-then-commit pattern.
        editor.putString(accessTokenKey, s);
        editor.commit();
    }

    public void setAppId(String s)
    {
        editor.putString(appIdKey, s);
        editor.commit();
    }

    public void setChannelUid(String s)
    {
        editor.putString(channelUidKey, s);
        editor.commit();
    }

    public void setEpgAddress(String s)
    {
        editor.putString(epgAddressKey, s);
        editor.commit();
    }

    public void setFirstLaunch(boolean flag)
    {
        editor.putBoolean(firstLaunchKey, flag);
        editor.commit();
    }

    public void setFirstToDetail(boolean flag)
    {
        editor.putBoolean(firstToDetailKey, flag);
        editor.commit();
    }

    public void setFirstToHome(boolean flag)
    {
        editor.putBoolean(firstToHomeKey, flag);
        editor.commit();
    }

    public void setFirstToStb(boolean flag)
    {
        editor.putBoolean(firstToStbKey, flag);
        editor.commit();
    }

    public void setFrameId(String s)
    {
        editor.putString(frameIdKey, s);
        editor.commit();
    }

    public void setIptvAccount(String s)
    {
        editor.putString(iptvAccountKey, s);
        editor.commit();
    }

    public void setLocation(String s)
    {
        editor.putString(locationKey, s);
        editor.commit();
    }

    public void setLoginFailed(String s)
    {
        editor.putString(loginFailedKey, s);
        editor.commit();
    }

    public void setLoginType(String s)
    {
        editor.putString(loginTypeKey, s);
        editor.commit();
    }

    public void setMarketUrl(String s)
    {
        editor.putString(marketUrlKey, s);
        editor.commit();
    }

    public void setNickName(String s)
    {
        editor.putString(nickNameKey, s);
        editor.commit();
    }

    public void setOldUserName(String s)
    {
        editor.putString(oldUserNameKey, s);
        editor.commit();
    }

    public void setPassword(String s)
    {
        editor.putString(passwordKey, s);
        editor.commit();
    }

    public void setRemember(boolean flag)
    {
        editor.putBoolean(rememberKey, flag);
        editor.commit();
    }

    public void setSearchHistory(String s)
    {
        editor.putString(searchHistoryKey, s);
        editor.commit();
    }

    public void setSessionId(String s)
    {
        editor.putString(sessionIdKey, s);
        editor.commit();
    }

    public void setSignedOut(boolean flag)
    {
        // Stores a boolean under the static signOutKey, so reassigning that static changes the
        // entry written.
        editor.putBoolean(signOutKey, flag);
        editor.commit();
    }

    public void setStbDeviceId(String s)
    {
        editor.putString(stbDeviceIdKey, s);
        editor.commit();
    }

    public void setStbUdn(String s)
    {
        editor.putString(stbUdnKey, s);
        editor.commit();
    }

    public void setTimestamp(String s)
    {
        editor.putString(timestampKey, s);
        editor.commit();
    }

    public void setUpdateToken(int i)
    {
        editor.putInt(updateTokenKey, i);
        editor.commit();
    }

    public void setUserName(String s)
    {
        editor.putString(userNameKey, s);
        editor.commit();
    }

    /** A user other than the configured guest is logged in. */
    public boolean isLoggedIn()
    {
        String name = getUserName();
        // An absent user name reads as "", which gives false. If the GuestName config value is
        // null, equals returns false, so any non-empty name counts as logged in.
        return name.length() > 0 && !name.equals(ConfigManager.getConfigValue("GuestName"));
    }

    public void saveSelectedDmrUdn(String s)
    {
        // Writes the STB UDN entry, so getStbUdn returns this value.
        setStbUdn(s);
    }

    public void setDeviceId(String s)
    {
        // Writes the STB device-ID entry, which getStbDeviceId reads.
        setStbDeviceId(s);
    }

    public void savePassword(String s)
    {
        // Uses the same entry as setPassword, so getPassword returns this value.
        setPassword(s);
    }

    public void setShowGuide(boolean flag)
    {
        // Writes the first-to-home flag, which isFirstToHome reads back.
        setFirstToHome(flag);
    }

    public void setDialogVisible(boolean flag)
    {
        // Writes the first-to-detail flag, which isFirstToDetail reads back.
        setFirstToDetail(flag);
    }

    public void setEnabled(boolean flag)
    {
        // Writes the first-to-STB flag, which isFirstToStb reads back.
        setFirstToStb(flag);
    }

    public void setUserToken(String s)
    {
        // Stores the token in the nick-name entry, so getNickName returns it.
        setNickName(s);
    }

    /** The IPTV account bound to this user; the same entry as setIptvAccount. */
    public void setBindAccount(String s)
    {
        setIptvAccount(s);
    }

    /** The bound IPTV account, as the account page reads it (cleared after an unbind). */
    public void setPendingAccount(String s)
    {
        // Shares the IPTV account entry with setBindAccount, so whichever runs last wins.
        setIptvAccount(s);
    }

    public void setPendingCode(String s)
    {
        // The key is an inline literal rather than a field, so any reader must use the same
        // literal "pendingCode".
        editor.putString("pendingCode", s);
        editor.commit();
    }
}
