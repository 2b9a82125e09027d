/*
 * Carries one order or video detail record as strings, plus a creation Date and an extra-parameter
 * map. Many accessors don't use the field their name suggests: values are stored in fields of
 * other names, and several setters share one field, so the last write wins and every getter on
 * that field sees it. The notes below record which accessors share a field;
 * PurchaseAuthenticator.authWithOrder reads getSeriesName, getPrice and getAssetId, so writes to
 * those fields change what is authenticated.
 */
package com.talletia.iptvclient.android.baseclient.model;

import java.util.Date;
import java.util.HashMap;

public class OrderInfo {

    /**
     * A field's name doesn't say what it carries; find the accessors that read and write it below.
     */
    String programId;
    String programName;
    String seriesName;
    String episodeId;
    String episodeName;
    String columnId;
    String columnName;
    String serviceId;
    String resultCode;
    String resultMsg;
    String channelName;
    String channelId;
    String productId;
    String productName;
    String token2;
    String sessionKey;
    String assetId;
    String assetName;
    String serviceName;
    String payUrl;
    String returnUrl;
    String createdAt;
    String vendorId;
    String vendorName;
    String updateTime;
    String extraParams;
    String notifyUrl;
    String description;
    String endTime;
    String bizCode;
    String bizMsg;
    String price;
    String currency;
    String orderId;
    String orderStatus;
    String payType;
    String ratingCode;
    String category;
    String actor;
    String tags;
    String publishTime;
    String playUrl;
    String posterUrl;
    String regionCode;
    String language;

    String videoElapsedTime;
    String cpCode;
    String priceText;
    String durationText;
    String thumbImage;
    String purchaseState;
    /**
     * No setter here writes favoriteType, so getFavoriteType returns "1" unless code in this
     * package assigns the field.
     */
    String favoriteType = "1";
    String extraParam;
    String mediaCode;

    /**
     * getCreatedAt and getExtraParams return these two, not the String fields createdAt and
     * extraParams, which other setters fill.
     */
    Date createdAt2;
    HashMap<String, String> extraParams2;


    /**
     * getRatingCode and setRatingCode share programId; the ratingCode field is written only by
     * setSeriesId.
     */
    public String getRatingCode() {
        return programId;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * getCategory and setCategory share programName.
     */
    public String getCategory() {
        return programName;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    /**
     * getActor, setActor and getIsProtection share columnId, so getIsProtection returns the actor
     * value.
     */
    public String getActor() {
        return columnId;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    /**
     * getTags and setTags share columnName; the tags field belongs to getEpisodeName.
     */
    public String getTags() {
        return columnName;
    }

    /**
     * setProgramId writes description, which getProgramId and getContentCode read and
     * setContentCode also writes.
     */
    public void setProgramId(String programId) {
        this.description = programId;
    }

    /**
     * getDescription reads vendorId, which setVendorId and setDescription both write: after
     * setVendorId("v1"), getDescription returns "v1".
     */
    public String getDescription() {
        return vendorId;
    }

    /**
     * setProgramName writes extraParams, read by getProgramName and also written by setRatingSum,
     * so a later setRatingSum replaces the name.
     */
    public void setProgramName(String programName) {
        this.extraParams = programName;
    }

    /**
     * setColumnId writes createdAt, read by getColumnId and also written by setRatingNum.
     */
    public void setColumnId(String columnId) {
        this.createdAt = columnId;
    }

    public void setColumnName(String columnId) {
        this.episodeName = columnId;
    }

    public void setContentType(String contentType) {
        this.episodeId = contentType;
    }

    /**
     * setEndTime and getEndTime share seriesName; setEndTime2 writes the endTime field instead.
     */
    public void setEndTime(String endTime) {
        this.seriesName = endTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setRatingCode(String ratingCode) {
        this.programId = ratingCode;
    }

    public void setCategory(String category) {
        this.programName = category;
    }

    public void setActor(String actor) {
        this.columnId = actor;
    }

    public void setTags(String tags) {
        this.columnName = tags;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setEndTime2(String endTime) {
        this.endTime = endTime;
    }

    public HashMap<String, String> getExtraParams() {
        return extraParams2;
    }

    /**
     * setEpisodeName writes tags, which getEpisodeName and getAuthCode both read.
     */
    public void setEpisodeName(String episodeName) {
        this.tags = episodeName;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt2 = createdAt;
    }

    public void setExtraParamsMap(HashMap<String, String> extraParams) {
        this.extraParams2 = extraParams;
    }

    public Date getCreatedAt() {
        return createdAt2;
    }

    public void setEpisodeId(String episodeId) {
        this.actor = episodeId;
    }

    public String getEpisodeName() {
        return tags;
    }

    /**
     * setSeriesName writes category, also written by setProgramType and read by getSeriesName and
     * getVideoType; if setProgramType("movie") runs after it, authWithOrder sends "movie" as the
     * auth type.
     */
    public void setSeriesName(String seriesName) {
        this.category = seriesName;
    }

    public String getEpisodeId() {
        return actor;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getSeriesName() {
        return category;
    }

    public void setSeriesId(String seriesId) {
        this.ratingCode = seriesId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLanguage() {
        return language;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * assetId is read by getAssetId, getVideoId, getContentId and getProgramCode and written by
     * setAssetId, setId and setProgramCode.
     */
    public String getAssetId() {
        return assetId;
    }

    public void setToken2(String token2) {
        this.token2 = token2;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getProductId() {
        return productId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    /**
     * getPrice and getColumnCode read price, written by setPrice2 and setColumnCode, not by
     * setPrice.
     */
    public String getPrice() {
        return price;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProgramId() {
        return description;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProgramName() {
        return this.extraParams;
    }

    /**
     * Writes price, the field getPrice returns. PurchaseAuthenticator.authWithOrder sends that
     * value as the column code.
     */
    public void setPrice2(String price) {
        this.price = price;
    }

    public String getColumnId() {
        return this.createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getContentType() {
        return this.episodeId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEndTime() {
        return this.seriesName;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPosterUrl() {
        return this.posterUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    // The detail's names for the fields above: each reads and writes the field that the
    // detail reply's key is stored in (QueryVideoDetailCallback), e.g. director in serviceId.

    public String getDirector() {
        return serviceId;
    }

    public void setDirector(String value) {
        this.serviceId = value;
    }

    /**
     * getActors reads vendorName, shared with setActors, setVendorName and getVendorName.
     */
    public String getActors() {
        return vendorName;
    }

    public void setActors(String value) {
        this.vendorName = value;
    }

    public void setDescription(String value) {
        this.vendorId = value;
    }

    /**
     * getDuration reads bizCode, written by setLength and setBizCode and read by getBizCode.
     */
    public String getDuration() {
        return bizCode;
    }

    public void setLength(String value) {
        this.bizCode = value;
    }

    public String getReleaseDate() {
        return notifyUrl;
    }

    /**
     * setReleaseDate, setYear and setNotifyUrl all write notifyUrl, so the last of them decides
     * getReleaseDate.
     */
    public void setReleaseDate(String value) {
        this.notifyUrl = value;
    }

    public void setYear(String value) {
        this.notifyUrl = value;
    }

    /**
     * setCountry, setRegion and setServiceName all write serviceName, which getCountry reads.
     */
    public String getCountry() {
        return serviceName;
    }

    public void setCountry(String value) {
        this.serviceName = value;
    }

    public void setRegion(String value) {
        this.serviceName = value;
    }

    public String getPriceAmount() {
        return channelId;
    }

    /**
     * setPrice writes channelId, not price: after setPrice("9.9"), getPriceAmount and getChannelId
     * return "9.9" while getPrice is unchanged.
     */
    public void setPrice(String value) {
        this.channelId = value;
    }

    /**
     * getName, getContentName, getCaption and getSaveDir all return assetName, which setTitle and
     * setAssetName write.
     */
    public String getName() {
        return assetName;
    }

    public String getContentName() {
        return assetName;
    }

    public String getCaption() {
        return assetName;
    }

    public void setTitle(String value) {
        this.assetName = value;
    }

    public String getVideoId() {
        return assetId;
    }

    public String getContentId() {
        return assetId;
    }

    public void setId(String value) {
        this.assetId = value;
    }

    public String getContentCode() {
        return description;
    }

    public void setContentCode(String value) {
        this.description = value;
    }

    public String getTrailerUrl() {
        return regionCode;
    }

    public String getIsProtection() {
        return columnId;
    }

    public String getAuthCode() {
        return tags;
    }

    public String getDefinition() {
        return updateTime;
    }

    public String getVideoType() {
        return category;
    }

    public void setProgramType(String value) {
        this.category = value;
    }

    /**
     * getRating and getPosterUrl read posterUrl, written by setStarLevel and setPosterUrl.
     */
    public String getRating() {
        return posterUrl;
    }

    public void setStarLevel(String value) {
        this.posterUrl = value;
    }

    public void setRatingNum(String value) {
        this.createdAt = value;
    }

    public void setRatingSum(String value) {
        this.extraParams = value;
    }

    /**
     * setPosterImage and setPoster both write returnUrl, which getReturnUrl reads.
     */
    public void setPosterImage(String value) {
        this.returnUrl = value;
    }

    public void setPoster(String value) {
        this.returnUrl = value;
    }

    /**
     * getDownloadUrl reads bizMsg, written by setStreamingUrl and setBizMsg.
     */
    public String getDownloadUrl() {
        return bizMsg;
    }

    public void setStreamingUrl(String value) {
        this.bizMsg = value;
    }

    /**
     * Each of these setters writes a field that a setter of its own name also writes:
     * setSmallImage1 orderId, setSmallImage2 orderStatus, setBigImage1 payType, setParentCategory
     * currency, setPackageCode sessionKey, setPackage token2, setGenre productId.
     */
    public void setSmallImage1(String value) {
        this.orderId = value;
    }

    public void setSmallImage2(String value) {
        this.orderStatus = value;
    }

    public void setBigImage1(String value) {
        this.payType = value;
    }

    public void setParentCategory(String value) {
        this.currency = value;
    }

    public void setPackageCode(String value) {
        this.sessionKey = value;
    }

    public void setPackage(String value) {
        this.token2 = value;
    }

    public void setGenre(String value) {
        this.productId = value;
    }

    public String getColumnCode() {
        return price;
    }

    public void setColumnCode(String value) {
        this.price = value;
    }

    public String getVideoElapsedTime() {
        return videoElapsedTime;
    }

    public void setVideoElapsedTime(String value) {
        this.videoElapsedTime = value;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String value) {
        this.cpCode = value;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String value) {
        this.priceText = value;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String value) {
        this.durationText = value;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String value) {
        this.thumbImage = value;
    }

    // A list's program code is the id that the detail queries by (getAssetId).
    public String getProgramCode() {
        return assetId;
    }

    public void setProgramCode(String value) {
        this.assetId = value;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(String value) {
        this.purchaseState = value;
    }

    public String getFavoriteType() {
        return favoriteType;
    }

    /**
     * No setter here writes extraParam or mediaCode, so these return null unless code in this
     * package assigns the fields.
     */
    public String getExtraParam() {
        return extraParam;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public String getSaveDir() {
        return assetName;
    }
}
