/*
 * Base holder for program metadata; every field starts as an empty string, so a fresh object
 * returns "" from each getter, not null. Category, director and cast have no accessors here, so
 * they keep "" unless code in this class changes them. ChannelInfo, SeriesInfo and ProgramDetail
 * extend it.
 */
package com.talletia.servicesdk.model;

public class ProgramInfo {
    private String code = "";
    private String name = "";
    private String category = "";
    private String director = "";
    private String cast = "";
    private String imageUrl = "";
    private String summary = "";
    private String rating = "";
    private String duration = "";
    private String releaseDate = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // Each setter stores whatever it gets, so passing null replaces the "" default with null.
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
