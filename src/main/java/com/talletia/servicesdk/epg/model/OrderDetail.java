/*
 * Holds one order or content record as string fields. Each field starts as "" except status, so a
 * getter returns "" until something writes it. The constructor fills status and price, and a few
 * setters fill the rest. A second block of getters reads some of those same fields under
 * search-condition names: callers fill the record through the ordinary setters, and the search
 * request reads the values back by condition name. The last block returns fixed empty strings.
 */
package com.talletia.servicesdk.epg.model;

public class OrderDetail {
    private String tag = "";
    private String remark = "";
    private String name = "";

    private String fee = "";
    private String title = "";
    /**
     * The "0" default is replaced by whatever the only constructor passes, so getStatus and
     * getPlatformId return the constructor's first argument, null included.
     */
    private String status = "0";
    private String price = "";
    private String amount = "";
    private String currency = "";
    private String duration = "";
    private String orderType = "";
    private String startTime = "";
    private String endTime = "";
    private String expireTime = "";
    private String remainDays = "";
    private String orderNo = "";
    private String payType = "";
    private String payStatus = "";
    private String productName = "";
    private String productCode = "";
    private String vendorCode = "";
    private String serviceName = "";
    private String serviceCode = "";
    private String channel = "";
    private String region = "";
    private String description = "";
    private String contentName = "";
    private String contentCode = "";
    private String categoryName = "";
    private String categoryCode = "";
    private String coverUrl = "";
    private String previewUrl = "";
    private String bitrate = "";
    private String resolution = "";
    private String language = "";
    private String subtitle = "";
    private String extra = "";

    /**
     * The first argument also serves as the platform id and the second as the language type: new
     * OrderDetail("1", "zh") makes getPlatformId return "1" and getLanguageType return "zh".
     */
    public OrderDetail(String status, String price) {
        this.status = status;
        this.price = price;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getRemainDays() {
        return remainDays;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPrice() {
        return price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDuration() {
        return duration;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    /**
     * Nothing in this class assigns expireTime, or any other field whose getter has no matching
     * setter, so these getters return the initial "".
     */
    public String getExpireTime() {
        return expireTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getRegion() {
        return region;
    }

    public String getDescription() {
        return description;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getResolution() {
        return resolution;
    }

    public String getLanguage() {
        return language;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExtra() {
        return extra;
    }

    // The search requests (9001) read these; the screens fill the fields under the names above.

    public String getCondition() {
        // Reads the field written by setName, so setName("news") makes the search condition
        // "news".
        return name;
    }

    public String getPlatformId() {
        return status;
    }

    public String getLanguageType() {
        return price;
    }

    public String getSearchType() {
        // The search type is whatever setContentName stored; there is no separate setter for it.
        return contentName;
    }

    public String getSortType() {
        // The sort type is whatever setTitle stored.
        return title;
    }

    public String getRecordNumPerPage() {
        // This getter and getPageRows both read the duration field, so setDuration("20") gives
        // "20" for records per page and for page rows alike.
        return duration;
    }

    public String getPageRows() {
        return duration;
    }

    public String getCpCode() {
        // The content provider code is the value passed to setVendorCode.
        return vendorCode;
    }

    // Search conditions that no screen sets: sent empty.

    public String getFilterType() {
        // Each getter in this block returns the empty-string literal, so no setter or constructor
        // argument changes these conditions.
        return "";
    }

    public String getGenre() {
        return "";
    }

    public String getSubGenre() {
        return "";
    }

    public String getKeywords() {
        return "";
    }

    public String getTags() {
        return "";
    }

    public String getUnContentCode() {
        return "";
    }

    public String getShowTime() {
        return "";
    }

    public String getMediaServices() {
        return "";
    }

    public String getSubType() {
        return "";
    }

    public String getContentHeadLengthMin() {
        return "";
    }

    public String getContentHeadLengthMax() {
        return "";
    }

    public String getActor() {
        return "";
    }

    public String getDirector() {
        return "";
    }

    public String getPrevueCode() {
        return "";
    }

    public String getCountryName() {
        return "";
    }

    public String getReleaseYear() {
        return "";
    }

    public String getReleaseYearMin() {
        return "";
    }

    public String getReleaseYearMax() {
        return "";
    }

    public String getOperatorFlag() {
        return "";
    }

    public String getRspField() {
        return "";
    }
}
