package com.talletia.iptvclient.android.baseclient.model;

/**
 * 详情实体类
 */
public class DetailInfo {

    /**
     * Every field is a String stored as given, so price, start and end times and ranking must be
     * parsed by the reader. Each is null until set.
     */
    String code;
    String label;
    String price;
    String startTime;
    String endTime;
    String director;
    String producer;
    String cover;
    String ranking;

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
}
