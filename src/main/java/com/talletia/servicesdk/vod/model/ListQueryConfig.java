/*
 * Carries list request settings as string flags, with a page size of 12 until changed. Besides its
 * own getters it answers the bookmark list request by reusing fields: the keyword doubles as the
 * bound user ID, the cache flag as the series-head flag, the sort type as the bookmark type and
 * the source flag as the unique flag.
 */
package com.talletia.servicesdk.vod.model;

/**
 * 此类主要封装列表请求相关信息，主要设置排序类型、取回数据个数等相关信息。
 */
public class ListQueryConfig
{
    /**
     * Assigned only here, so getSortType and getBookmarkType both always return "1".
     */
    private String sortType = "1";

    private int pageSize = 12;

    /**
     * Has no setter, so getUnique always returns "0".
     */
    private String sourceFlag = "0";

    private String cacheEnabled = "1";

    private String channelCode = "";

    private String genreCode = "";

    private String subGenreCode = "";

    private String showTitle = "1";

    private String showPoster = "1";

    private String showRating = "1";

    private String showDesc = "0";

    private String showDuration = "0";

    private String showRank = "0";

    private String keyword = "";

    private String enabled = "1";

    private String extraInfo = "";

    /**
     * 获取VOD排序类型
     * 
     * @return String
     */
    public String getSortType()
    {
        return sortType;
    }

    /**
     * 设置节目和节目列表每次取回的节目个数
     * 
     * @param pageSizeValue int
     */
    public void setPageSize(int pageSizeValue)
    {
        this.pageSize = pageSizeValue;
    }

    /**
     * 设置查询关键词
     * 
     * @param keywordValue String
     */
    public void setKeyword(String keywordValue)
    {
        this.keyword = keywordValue;
    }

    /**
     * 设置是否启用列表缓存
     * 
     * @param flag boolean
     */
    public void setCacheEnabled(boolean flag)
    {
        // The boolean is stored as "1" or "0", which is also the value isQuerySeriesHead returns.
        if (flag)
        {
            this.cacheEnabled = "1";
        }
        else
        {
            this.cacheEnabled = "0";
        }
    }

    /**
     * 获取列表中每页显示的节目个数
     * 
     * @return int
     */
    public int getPageSize()
    {
        return this.pageSize;
    }

    /**
     * 获取是否启用列表缓存
     * 
     * @return String
     */
    public String getCacheEnabled()
    {
        return this.cacheEnabled;
    }

    /**
     * 获取查询关键词
     * 
     * @return String
     */
    public String getKeyword()
    {
        return this.keyword;
    }

    /**
     * 获取启用标志
     * 
     * @return String
     */
    public String getEnabled()
    {
        return this.enabled;
    }

    /**
     * 获取扩展信息
     * 
     * @return String
     */
    public String getExtraInfo()
    {
        return this.extraInfo;
    }

    // The bookmark list request (1542) reads these.

    public String getPageNo()
    {
        // The page number is fixed at "1" whatever the page size is.
        return "1";
    }

    public String getUnique()
    {
        return sourceFlag;
    }

    /** The account the bookmarks belong to, set with setKeyword. */
    public String getBindUserId()
    {
        return keyword;
    }

    public String isQuerySeriesHead()
    {
        return cacheEnabled;
    }

    public String getBookmarkType()
    {
        return sortType;
    }

    /**
     * Same effect as setPageSize; both write the single pageSize field.
     */
    public void setNumPerPage(int numPerPage)
    {
        setPageSize(numPerPage);
    }
}
