/*
 * Keeps the code and column of one series or programme, plus paging values, and answers every
 * other request field with a fixed value. Each getIsX method returns the same constant as its isX
 * partner, so a caller may read either name. The page number is stored as an int but handed out as
 * text. getPageSize and getNumPerPage read the same field.
 */
package com.talletia.servicesdk.vod.model;

/**
 * Parameters of the VOD detail (1506) and series children (1522) requests: the series or
 * programme code, its column, the page, and the portal's "0"/"1" flags.
 */
public class SeriesRequestParams {
    private final String programCode;

    private final String columnCode;

    /**
     * Defaults to 1, so a request built without calling setPageNo asks for the first page.
     */
    private int pageNo = 1;

    /**
     * Stays 0 until setNumPerPage is called.
     */
    private int numPerPage;

    public SeriesRequestParams(String programCode, String columnCode) {
        this.programCode = programCode;
        this.columnCode = columnCode;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Returns decimal text: page 3 gives "3". The setter does no range check, so 0 or a negative
     * page passes through unchanged.
     */
    public String getPageNo() {
        return String.valueOf(pageNo);
    }

    public void setNumPerPage(int numPerPage) {
        this.numPerPage = numPerPage;
    }

    public int getNumPerPage() {
        return numPerPage;
    }

    public int getPageSize() {
        return numPerPage;
    }

    public String getProgramCode() {
        return programCode;
    }

    /**
     * Same value as getProgramCode, because the single constructor argument serves both names.
     */
    public String getSeriesProgramCode() {
        return programCode;
    }

    /**
     * Content code, media services and bind user are always empty strings.
     */
    public String getContentCode() {
        return "";
    }

    public String getColumnCode() {
        return columnCode;
    }

    public String getMediaServices() {
        return "";
    }

    public String getBindUserId() {
        return "";
    }

    public String getFilterRatingId() {
        return "0";
    }

    public String getIsFilterRatingId() {
        return getFilterRatingId();
    }

    /**
     * The 3S bookmark and favourite checks are fixed at "0", while the plain bookmark and
     * favourite checks are fixed at "1".
     */
    public String isCheck3SBookmark() {
        return "0";
    }

    public String getIsCheck3SBookmark() {
        return isCheck3SBookmark();
    }

    public String isCheck3SFavorite() {
        return "0";
    }

    public String getIsCheck3SFavorite() {
        return isCheck3SFavorite();
    }

    public String isCheckBookmark() {
        return "1";
    }

    public String getIsCheckBookmark() {
        return isCheckBookmark();
    }

    public String isCheckFavorite() {
        return "1";
    }

    public String getIsCheckFavorite() {
        return isCheckFavorite();
    }

    public String isCheckLock() {
        return "0";
    }

    public String getIsCheckLock() {
        return isCheckLock();
    }

    public String isPurchase() {
        return "1";
    }

    public String getIsPurchase() {
        return isPurchase();
    }

    public String isQueryStarRating() {
        return "1";
    }

    public String getIsQueryStarRating() {
        return isQueryStarRating();
    }
}
