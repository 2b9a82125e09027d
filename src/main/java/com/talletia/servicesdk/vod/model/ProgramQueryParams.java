/*
 * Holds the parameters of a column VOD list request: the name given to the constructor, a page
 * size of 15, a fixed page flag of "1", and optional flags set from booleans. Its last group of
 * getters answers the column list request, partly with fixed values. Those getters return the
 * constructor name as the column code and the page size as the per-page count.
 */
package com.talletia.servicesdk.vod.model;

/**
 * 本类主要实现视频节目请求参数的封装。
 */
public class ProgramQueryParams
{
    /**
     * Assigned only here, so getPageFlag and getPageNo always return "1".
     */
    private String pageFlag = "1";

    private int pageSize = 15;

    /**
     * Null until setKeyword is called.
     */
    private String keyword;

    /**
     * The boolean-driven flags hold null until their setter runs, then "1" or "0"; a getter
     * returns null for any flag never set.
     */
    private String sortEnabled;

    private String filterEnabled;

    private String headerType;

    private String name;

    private String cacheKey;

    private String searchEnabled;

    private String highlightEnabled;

    private String title;

    private String trialEnabled;

    /**
     * 构造函数，用于接收创建时设置的name参数。
     * 
     * @param nameValue String
     */
    public ProgramQueryParams(String nameValue)
    {
        // The name is also what getColumnCode returns, so it has to be the code of the column
        // being listed.
        this.name = nameValue;
    }

    /**
     * 获取分页标志
     * 
     * @return String
     */
    public String getPageFlag()
    {
        return pageFlag;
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
     * 设置是否启用筛选
     * 
     * @param flag boolean
     */
    public void setFilterEnabled(boolean flag)
    {
        if (flag)
        {
            this.filterEnabled = "1";
        }
        else
        {
            this.filterEnabled = "0";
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
     * 设置是否启用排序
     * 
     * @param flag boolean
     */
    public void setSortEnabled(boolean flag)
    {
        if (flag)
        {
            this.sortEnabled = "1";
        }
        else
        {
            this.sortEnabled = "0";
        }
    }

    /**
     * 获取名称
     * 
     * @return String
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * 设置是否启用查询关键词搜索
     * 
     * @param flag boolean
     */
    public void setSearchEnabled(boolean flag)
    {
        if (flag)
        {
            this.searchEnabled = "1";
        }
        else
        {
            this.searchEnabled = "0";
        }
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
     * 设置是否高亮显示搜索关键词
     * 
     * @param flag boolean
     */
    public void setHighlightEnabled(boolean flag)
    {
        if (flag)
        {
            this.highlightEnabled = "1";
        }
        else
        {
            this.highlightEnabled = "0";
        }
    }

    /**
     * 获取列表缓存键
     * 
     * @return String
     */
    public String getCacheKey()
    {
        return this.cacheKey;
    }

    /**
     * 设置是否启用试看筛选
     * 
     * @param flag boolean
     */
    public void setTrialEnabled(boolean flag)
    {
        if (flag)
        {
            this.trialEnabled = "1";
        }
        else
        {
            this.trialEnabled = "0";
        }
    }

    /**
     * 获取是否启用筛选
     * 
     * @return String
     */
    public String getFilterEnabled()
    {
        return this.filterEnabled;
    }

    /**
     * 获取是否启用排序
     * 
     * @return String
     */
    public String getSortEnabled()
    {
        return this.sortEnabled;
    }

    /**
     * 获取列表头类型
     * 
     * @return String
     */
    public String getHeaderType()
    {
        return this.headerType;
    }

    /**
     * 获取是否启用查询关键词搜索
     * 
     * @return String
     */
    public String getSearchEnabled()
    {
        return this.searchEnabled;
    }

    /**
     * 获取列表的标题
     * 
     * @return String
     */
    public String getTitle()
    {
        return this.title;
    }

    /**
     * 获取是否高亮显示搜索关键词
     * 
     * @return String
     */
    public String getHighlightEnabled()
    {
        return this.highlightEnabled;
    }

    /**
     * 获取是否启用试看筛选
     * 
     * @return String
     */
    public String getTrialEnabled()
    {
        return this.trialEnabled;
    }

    // The column VOD list request (1518) reads these.

    /** The column, given to the constructor. */
    public String getColumnCode()
    {
        return name;
    }

    /**
     * Reads the same field setPageSize writes, so it is 15 when never set.
     */
    public int getNumPerPage()
    {
        return pageSize;
    }

    public String getPageNo()
    {
        return pageFlag;
    }

    /**
     * Media services are always sent empty.
     */
    public String getMediaServices()
    {
        return "";
    }

    /**
     * The remaining getters return fixed flags that no setter changes: the bookmark, favorite,
     * purchase and star-rating checks are "1", while the 3S checks, the lock check and the rating
     * filter are "0".
     */
    public String getIsCheck3SBookmark()
    {
        return "0";
    }

    public String getIsCheck3SFavorite()
    {
        return "0";
    }

    public String getIsCheckBookmark()
    {
        return "1";
    }

    public String getIsCheckFavorite()
    {
        return "1";
    }

    public String getIsCheckLock()
    {
        return "0";
    }

    public String getIsFilterRatingId()
    {
        return "0";
    }

    public String getIsPurchase()
    {
        return "1";
    }

    public String getIsQueryStarRating()
    {
        return "1";
    }
}
