/*
 * Holds the rating details of one content item, filled once from a map by the constructor. Only
 * the rating count, total and star level can be read back. Content code, type and average value
 * are set but have no getters here.
 */
package com.talletia.servicesdk.vod.model;

import java.util.Map;

/**
 * 本类用于封装节目评分信息
 */
public class RatingInfo
{

    private String ratingNum = "";

    private String contentCode = "";

    private String ratingValue = "";

    private String ratingSum = "";

    private String contentType = "";

    private String starLevel = "";

    /**
     * 本类唯一的构造函数，通过传递的参数Map来填充相关字段的值。
     * 
     * @param source Map<String, Object>
     */
    public RatingInfo(Map<String, Object> source)
    {
        // source must not be null, as populate calls get on it.
        populate(source);
    }

    private void populate(Map<String, Object> source)
    {
        // Values are cast straight to String: a key the map lacks sets the field to null in place
        // of its "" default, and a non-String value such as an Integer makes the constructor throw
        // ClassCastException.
        setContentCode((String) source.get("contentcode"));
        setContentType((String) source.get("contenttype"));
        setRatingNum((String) source.get("ratingnum"));
        setRatingValue((String) source.get("ratingvalue"));
        setStarLevel((String) source.get("starlevel"));
        setRatingSum((String) source.get("ratingsum"));
    }

    /**
     * 获取评分人数
     * 
     * @return String
     */
    public String getRatingNum()
    {
        return ratingNum;
    }

    public void setRatingNum(String ratingNum)
    {
        this.ratingNum = ratingNum;
    }

    /**
     * 获取总评分
     * 
     * @return String
     */
    public String getRatingSum()
    {
        return ratingSum;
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
     * 获取评分星级
     * 
     * @return String
     */
    public String getStarLevel()
    {
        return starLevel;
    }

    /**
     * 设置平均评分值
     * 
     * @param ratingValue String
     */
    public void setRatingValue(String ratingValue)
    {
        this.ratingValue = ratingValue;
    }

    /**
     * 设置总评分
     * 
     * @param ratingSum String
     */
    public void setRatingSum(String ratingSum)
    {
        this.ratingSum = ratingSum;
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
     * 设置评分星级
     * 
     * @param starLevel String
     */
    public void setStarLevel(String starLevel)
    {
        this.starLevel = starLevel;
    }
}
