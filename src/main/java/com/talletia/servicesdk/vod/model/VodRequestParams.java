/*
 * Carries the parameters of a VOD request: content code, sub type and name from the constructor,
 * plus a keyword, a numeric sort order and several string flags. Boolean setters store the flags
 * as "1" or "0", the same form the getters return.
 */
package com.talletia.servicesdk.vod.model;

/**
 * 本类主要用于设置VOD视频相关信息，主要封装VOD视频业务请求时需要的相关参数。
 */
public class VodRequestParams
{
    private String contentCode = "";

    private String subType = "";

    private String name = "";

    private String keyword = "";

    /**
     * Empty until setSortOrder is called, which turns the int into its decimal text: 3 becomes "3"
     * and -1 becomes "-1".
     */
    private String sortOrder = "";

    private String ratingFlag = "0";

    private String subtitleFlag = "0";

    /**
     * Definition, hdFlag, drm and resolution have no setters, so their getters always return "0".
     */
    private String definition = "0";

    private String audioFlag = "0";

    private String hdFlag = "0";

    private String drm = "0";

    private String resolution = "0";

    /**
     * Arguments are stored as given, so a null here replaces the "" default and is what the
     * matching getter returns.
     */
    public VodRequestParams(String contentCode, String subType, String name)
    {
        this.contentCode = contentCode;
        this.subType = subType;
        this.name = name;
    }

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
     * 设置VOD排序类型
     * 
     * @param sortOrderValue int
     */
    public void setSortOrder(int sortOrderValue)
    {
        this.sortOrder = String.valueOf(sortOrderValue);
    }

    /**
     * 设置搜索关键词
     * 
     * @param keywordValue String
     */
    public void setKeyword(String keywordValue)
    {
        this.keyword = keywordValue;
    }

    /**
     * 设置评分标志
     * 
     * @param flag boolean
     */
    public void setRatingFlag(boolean flag)
    {
        // true gives "1" and false gives "0"; the flag starts as "0", so never calling the setter
        // is the same as passing false.
        if (flag)
        {
            this.ratingFlag = "1";
        }
        else
        {
            this.ratingFlag = "0";
        }
    }

    /**
     * 获取VOD子类型
     * 
     * @return String
     */
    public String getSubType()
    {
        return subType;
    }

    /**
     * 设置字幕标志
     * 
     * @param flag boolean
     */
    public void setSubtitleFlag(boolean flag)
    {
        if (flag)
        {
            this.subtitleFlag = "1";
        }
        else
        {
            this.subtitleFlag = "0";
        }
    }

    /**
     * 获取VOD名称
     * 
     * @return String
     */
    public String getName()
    {
        return name;
    }

    /**
     * 设置音轨标志
     * 
     * @param flag boolean
     */
    public void setAudioFlag(boolean flag)
    {
        if (flag)
        {
            this.audioFlag = "1";
        }
        else
        {
            this.audioFlag = "0";
        }
    }

    /**
     * 获取VOD排序类型
     * 
     * @return String
     */
    public String getSortOrder()
    {
        return sortOrder;
    }

    /**
     * 获取评分标志
     * 
     * @return String
     */
    public String getRatingFlag()
    {
        return ratingFlag;
    }

    /**
     * 获取字幕标志
     * 
     * @return String
     */
    public String getSubtitleFlag()
    {
        return subtitleFlag;
    }

    /**
     * 获取清晰度
     * 
     * @return String
     */
    public String getDefinition()
    {
        return this.definition;
    }

    /**
     * 获取DRM标志
     * 
     * @return String
     */
    public String getDrm()
    {
        return this.drm;
    }

    /**
     * 获取分辨率
     * 
     * @return String
     */
    public String getResolution()
    {
        return this.resolution;
    }

    /**
     * 获取音轨标志
     * 
     * @return String
     */
    public String getAudioFlag()
    {
        return this.audioFlag;
    }

    /**
     * 获取高清标志
     * 
     * @return String
     */
    public String getHdFlag()
    {
        return this.hdFlag;
    }

    /**
     * 获取搜索关键词
     * 
     * @return String
     */
    public String getKeyword()
    {
        return this.keyword;
    }

}
