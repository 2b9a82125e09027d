/*
 * Holds string fields for a detail item or a home banner. Detail setters write their own fields,
 * while the banner setters reuse the detail fields, so a banner object is read through the detail
 * getters. setBannerSequence, setTabletBanner, setSourceType and setBannerType write fields of
 * their own.
 */
package com.talletia.iptvclient.android.baseclient.model;

/**
 * 详情实体类
 */
public class DetailInfo {

    String code;
    String label;
    String price;
    String startTime;
    String endTime;
    String director;
    String producer;
    String cover;
    String ranking;
    String bannerSequence;
    String tabletBanner;
    String sourceType;
    String bannerType;

    public String getCode() {
        return code;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getRanking() {
        return ranking;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCover() {
        return cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDirector() {
        return director;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    // A home banner's names for the fields above: the title is read with getCode, the phone image
    // with getPrice, the link type with getCover, the link source with getDirector, the order with
    // getRanking.

    public void setBannerName(String value) {
        // setBannerName and setCode write the same field, so on one object whichever runs last is
        // what getCode returns; the same holds for each banner setter and its detail twin.
        this.code = value;
    }

    public void setPhoneBanner(String value) {
        // For example setPhoneBanner("a.png") followed by setPrice("8") leaves getPrice returning
        // "8".
        this.price = value;
    }

    public void setLinkType(String value) {
        this.cover = value;
    }

    public void setLinkSource(String value) {
        this.director = value;
    }

    public void setSortNum(String value) {
        this.ranking = value;
    }

    public void setBannerSequence(String value) {
        this.bannerSequence = value;
    }

    public void setTabletBanner(String value) {
        this.tabletBanner = value;
    }

    public void setSourceType(String value) {
        this.sourceType = value;
    }

    public void setBannerType(String value) {
        this.bannerType = value;
    }
}
