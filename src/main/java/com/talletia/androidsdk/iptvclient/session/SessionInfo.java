package com.talletia.androidsdk.iptvclient.session;

/**
 * Session信息类
 **/
public class SessionInfo {

    /**
     * 名称
     */
    String name;

    /**
     * 状态
     */
    int state;

    /**
     * 类型
     */
    int type;

    /**
     * 级别
     */
    int level;

    /**
     * 是否启用，默认不启用
     */
    boolean enabled;

    /**
     * URL
     */
    String url;

    /**
     * 主机
     */
    String host;

    /**
     * 路径
     */
    String path;

    /**
     * 令牌
     */
    String token;

    /**
     * 数量
     */
    int count;

    /**
     * 用户账号
     */
    String account;

    /**
     * 用户ID
     */
    String userId;

    /**
     * 标题
     */
    String title;

    /**
     * 描述
     */
    String description;

    /**
     * 标签
     */
    String tag;

    /**
     * 摘要
     */
    String summary;

    /**
     * 备注
     */
    String remark;

    /**
     * 扩展字段
     */
    String extra;

    /**
     * 地区
     */
    String region;

    /**
     * 语言
     */
    String language;

    /**
     * 获取类型
     *
     * @return int
     */
    public int getType() {
        // type, state and level start at 0 when never set, so a stored 0 cannot be told apart from
        // an unset value.
        return type;
    }

    /**
     * 设置类型
     *
     * @param type int
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置名称
     *
     * @param name String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置是否启用
     *
     * @param enabled boolean
     */
    public void setEnabled(boolean enabled) {
        // enabled starts false, so isEnabled reports false until this is called with true.
        this.enabled = enabled;
    }

    /**
     * 获取数量
     *
     * @return int
     */
    public int getCount() {
        return count;
    }

    /**
     * 设置数量
     *
     * @param count int
     */
    public void setCount(int count) {
        // Any int is stored as given, including negatives; count starts at 0.
        this.count = count;
    }

    /**
     * 设置url
     *
     * @param url String
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取名称
     *
     * @return String
     */
    public String getName() {
        // Returns null until setName is called. Fields are package-visible, so code in this
        // package may also change them without the setters.
        return name;
    }

    /**
     * 设置状态
     *
     * @param state int
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 设置主机
     *
     * @param host String
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * 获取Url
     *
     * @return String
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置级别
     *
     * @param level int
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 设置token
     *
     * @param token String
     */
    public void setToken(String token) {
        // Stored as given with no check; getToken returns the same value, or null if never set.
        this.token = token;
    }

    /**
     * 获取主机
     *
     * @return String
     */
    public String getHost() {
        return host;
    }

    /**
     * 设置路径
     *
     * @param path String
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 获取token
     *
     * @return String
     */
    public String getToken() {
        return token;
    }

    /**
     * 设置标题
     *
     * @param title String
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取路径
     *
     * @return String
     */
    public String getPath() {
        return path;
    }

    /**
     * 设置用户id
     *
     * @param userId String
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取标题
     *
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置账号
     *
     * @param account String
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 获取状态
     *
     * @return int
     */
    public int getState() {
        return state;
    }

    /**
     * 设置地区
     *
     * @param region String
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * 获取级别
     *
     * @return int
     */
    public int getLevel() {
        return level;
    }

    /**
     * Stores the language as given; null and empty strings are kept unchanged.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 设置标签
     *
     * @param tag String
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 是否可用
     *
     * @return boolean
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取用户id
     *
     * @return String
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 设置描述
     *
     * @param description String
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取账号
     *
     * @return String
     */
    public String getAccount() {
        return account;
    }

    /**
     * 设置备注
     *
     * @param remark String
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取地区
     *
     * @return String
     */
    public String getRegion() {
        return region;
    }

    /**
     * 设置扩展字段
     *
     * @param extra String
     */
    public void setExtra(String extra) {
        // Like the other setters, no validation is done; the last call wins.
        this.extra = extra;
    }

    /**
     * Returns null until setLanguage is called.
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 设置摘要
     *
     * @param summary String
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 获取描述
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取备注
     *
     * @return String
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 获取扩展字段
     *
     * @return String
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 获取摘要
     *
     * @return String
     */
    public String getSummary() {
        return summary;
    }
}
