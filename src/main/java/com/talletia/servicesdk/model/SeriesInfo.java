/*
 * Program data with a series id and title; with no setters here, both getters return "".
 */
package com.talletia.servicesdk.model;

public class SeriesInfo extends ProgramInfo {
    private String seriesId = "";
    private String seriesTitle = "";

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }
}
