/*
 * Holds one channel or programme record as strings, stored in fields named for user-profile data.
 * The second group of accessors gives channel names to those same fields, so one field is often
 * read or written under several names and the last write wins.
 * PurchaseAuthenticator.authWithProgram reads getLanguage and getUserId, which the channel setters
 * setColumnCode and setId fill.
 */
package com.talletia.iptvclient.android.baseclient.model;

public class ProgramInfo {

    String isDts;
    String needLogin;

    /**
     * userId is written by setUserId and setId and read by getUserId, getId and getChannelId.
     */
    String userId;
    String language;
    String accessToken;
    /**
     * userName is written by setUserName and setChannelName and read by getUserName,
     * getProgramName and getChannelName.
     */
    String userName;
    String phoneNumber;
    /**
     * email is written by setEmail, setChannelCode and setTvCode and read by five getters,
     * getSummary among them, so a later setTvCode replaces the channel code.
     */
    String email;
    String nickname;
    String zipCode;
    String avatarUrl;
    String birthday;
    String gender;
    String address;
    String region;
    String city;
    String deviceId;
    String country;
    String appVersion;
    String osVersion;
    String sign;
    String channel;
    String timestamp;
    String extra;
    String remark;
    String status;
    String checksum;
    String source;
    String uuid;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLanguage() {
        return language;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSign() {
        return sign;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getChannel() {
        return channel;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getExtra() {
        return extra;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getRemark() {
        return remark;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSource() {
        return source;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setSource(String source) {
        this.source = source;
    }

    // The channel's names for the fields above: each reads and writes the field that the channel
    // reply's key is stored in (ChannelInfoCallback), e.g. tv_name in userName.

    public String getId() {
        return userId;
    }

    public String getChannelId() {
        return userId;
    }

    public void setId(String value) {
        this.userId = value;
    }

    public String getProgramName() {
        return userName;
    }

    public String getChannelName() {
        return userName;
    }

    public void setChannelName(String value) {
        this.userName = value;
    }

    public String getChannelCode() {
        return email;
    }

    public String getContentCode() {
        return email;
    }

    public String getDlnaSource() {
        return email;
    }

    public void setChannelCode(String value) {
        this.email = value;
    }

    public void setTvCode(String value) {
        this.email = value;
    }

    public String getSummary() {
        return email;
    }

    /**
     * setDescription writes avatarUrl, the field setAvatarUrl also writes.
     */
    public void setDescription(String value) {
        this.avatarUrl = value;
    }

    /**
     * getPosterImage and getZipCode both read zipCode, written by setPosterImage and setZipCode.
     */
    public String getPosterImage() {
        return zipCode;
    }

    public void setPosterImage(String value) {
        this.zipCode = value;
    }

    /**
     * The auth id is kept in uuid, shared with getUuid and setUuid.
     */
    public String getAuthId() {
        return uuid;
    }

    public void setAuthId(String value) {
        this.uuid = value;
    }

    /**
     * getSupportTimeShift, getDtsEnable and getExtra all return extra, written by
     * setTimeShiftEnable and setExtra; getDtsEnable does not read isDts.
     */
    public String getSupportTimeShift() {
        return extra;
    }

    public String getDtsEnable() {
        return extra;
    }

    public void setTimeShiftEnable(String value) {
        this.extra = value;
    }

    /**
     * getTsAvailable, getDtsLength and getRemark return remark, written by setTsAvailable and
     * setRemark.
     */
    public String getTsAvailable() {
        return remark;
    }

    public String getDtsLength() {
        return remark;
    }

    public void setTsAvailable(String value) {
        this.remark = value;
    }

    /**
     * language is written by setColumnCode and setLanguage; authWithProgram sends it as the
     * content id.
     */
    public String getColumnCode() {
        return language;
    }

    public void setColumnCode(String value) {
        this.language = value;
    }

    /**
     * These four setters reuse profile fields, each read by that field's own getter: prevue name
     * in osVersion, begin time in sign, end time in timestamp, favourite flag in appVersion.
     */
    public void setPrevueName(String value) {
        this.osVersion = value;
    }

    public void setBeginTime(String value) {
        this.sign = value;
    }

    public void setEndTime(String value) {
        this.timestamp = value;
    }

    public void setIsFavourite(String value) {
        this.appVersion = value;
    }

    public String getTelecomCode() {
        return checksum;
    }

    public void setTelecomCode(String value) {
        this.checksum = value;
    }

    /**
     * getIsProtection, getPlayId and getSource return source, written by setIsProtection and
     * setSource.
     */
    public String getIsProtection() {
        return source;
    }

    public String getPlayId() {
        return source;
    }

    public void setIsProtection(String value) {
        this.source = value;
    }

    /**
     * getPlayUrl, getPlayUrls and getBirthday return birthday, written by setLiveStream and
     * setBirthday.
     */
    public String getPlayUrl() {
        return birthday;
    }

    public String getPlayUrls() {
        return birthday;
    }

    public void setLiveStream(String value) {
        this.birthday = value;
    }

    /**
     * getDefinitions, getQualityTypes and getAccessToken return accessToken, written by
     * setDefinition and setAccessToken; authWithProgram takes its token from getUserId, not from
     * here.
     */
    public String getDefinitions() {
        return accessToken;
    }

    public String getQualityTypes() {
        return accessToken;
    }

    public void setDefinition(String value) {
        this.accessToken = value;
    }

    /**
     * Only setStatus writes status, and getAuthStatus, getPlayableFlag and getOrderFlag all read
     * it, so the three always return the same value.
     */
    public String getAuthStatus() {
        return status;
    }

    public String getPlayableFlag() {
        return status;
    }

    public String getOrderFlag() {
        return status;
    }

    /**
     * getDlnaParam and getRegion return region, written by setMixNo and setRegion.
     */
    public String getDlnaParam() {
        return region;
    }

    public void setMixNo(String value) {
        this.region = value;
    }

    public String getIsDts() {
        return isDts;
    }

    public void setIsDts(String value) {
        this.isDts = value;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String value) {
        this.needLogin = value;
    }
}
