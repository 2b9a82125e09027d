package com.talletia.servicesdk.vod.model;

/**
 * 本类主要用于封装点播内容或直播频道的详细信息，包括名称、所属类型、导演和演员等。
 */
public class ContentDetailInfo
{
    /**
     * Text fields start as "" and enabled starts as "1". A setter called with null replaces the
     * default with null.
     */
    private String contentCode = "";

    private String contentName = "";

    private String contentType = "";

    private String subType = "";

    private String channelCode = "";

    private String channelName = "";

    /**
     * programCode has no setter here, so getProgramCode always returns "".
     */
    private String programCode = "";

    private String programName = "";

    private String startTime = "";

    private String endTime = "";

    /**
     * duration and rating have no setters here, so getDuration and getRating always return "".
     */
    private String duration = "";

    /**
     * enabled is a free string. setEnabled stores any value without checks.
     */
    private String enabled = "1";

    private String rating = "";

    private String director = "";

    private String actor = "";

    /**
     * description is only reachable through setDescription and getDescription, and it is stored as
     * given.
     */
    private String description = "";

    /**
     * 获取内容编码
     * 
     * @return String
     */
    public String getContentCode()
    {
        return contentCode;
    }

    /**
     * 设置内容编码
     * 
     * @param contentCode String
     */
    public void setContentCode(String contentCode)
    {
        this.contentCode = contentCode;
    }

    /**
     * 获取内容名称
     * 
     * @return String
     */
    public String getContentName()
    {
        return contentName;
    }

    /**
     * 设置内容名称
     * 
     * @param contentName String
     */
    public void setContentName(String contentName)
    {
        this.contentName = contentName;
    }

    /**
     * 获取内容类型
     * 
     * @return String
     */
    public String getContentType()
    {
        return contentType;
    }

    /**
     * 设置内容类型
     * 
     * @param contentType String
     */
    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    /**
     * 获取内容子类型
     * 
     * @return String
     */
    public String getSubType()
    {
        return subType;
    }

    /**
     * 设置内容子类型
     * 
     * @param subType String
     */
    public void setSubType(String subType)
    {
        this.subType = subType;
    }

    /**
     * 获取频道编码
     * 
     * @return String
     */
    public String getChannelCode()
    {
        return this.channelCode;
    }

    /**
     * 设置频道编码
     * 
     * @param channelCode String
     */
    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }

    /**
     * 获取频道名称
     * 
     * @return String
     */
    public String getChannelName()
    {
        return this.channelName;
    }

    /**
     * 设置频道名称
     * 
     * @param channelName String
     */
    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }

    /**
     * 获取节目编码
     * 
     * @return String
     */
    public String getProgramCode()
    {
        return this.programCode;
    }

    /**
     * 设置节目名称
     * 
     * @param programName String
     */
    public void setProgramName(String programName)
    {
        this.programName = programName;
    }

    /**
     * 获取节目名称
     * 
     * @return String
     */
    public String getProgramName()
    {
        return this.programName;
    }

    /**
     * 设置节目开始时间
     * 
     * @param startTime String
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * 获取节目开始时间
     * 
     * @return String
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * 设置节目结束时间
     * 
     * @param endTime String
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * 获取节目结束时间
     * 
     * @return String
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * 设置启用标志
     * 
     * @param enabled String
     */
    public void setEnabled(String enabled)
    {
        // The value is stored as given. Nothing limits it to "0" or "1".
        this.enabled = enabled;
    }

    /**
     * 获取节目时长
     * 
     * @return String
     */
    public String getDuration()
    {
        return duration;
    }

    /**
     * 设置导演
     * 
     * @param director String
     */
    public void setDirector(String director)
    {
        this.director = director;
    }

    /**
     * 获取启用标志
     * 
     * @return String
     */
    public String getEnabled()
    {
        return enabled;
    }

    /**
     * 设置演员
     * 
     * @param actor String
     */
    public void setActor(String actor)
    {
        this.actor = actor;
    }

    /**
     * 获取评分
     * 
     * @return String
     */
    public String getRating()
    {
        return rating;
    }

    /**
     * 设置内容描述
     * 
     * @param description String
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * 获取导演
     * 
     * @return String
     */
    public String getDirector()
    {
        return director;
    }

    /**
     * 获取演员
     * 
     * @return String
     */
    public String getActor()
    {
        return actor;
    }

    /**
     * 获取内容描述
     * 
     * @return String
     */
    public String getDescription()
    {
        return description;
    }

    // Recommendation conditions (1550) that no screen sets: sent empty (rec_num then defaults to 5).

    public String getCpCode() {
        return "";
    }

    public String getRecNum() {
        return "";
    }

    public String getBoCode() {
        return "";
    }

    public String getLangType() {
        return "";
    }

    public String getMediaServices() {
        return "";
    }

    public String getColumnCode() {
        return "";
    }

    public String getFilterColumnCode() {
        return "";
    }

    public String getGenre() {
        return "";
    }

    public String getSid() {
        return "";
    }

    public String getColumnLock() {
        return "";
    }

    public String getAlgorithm() {
        return "";
    }
}
