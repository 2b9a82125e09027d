/*
 * Holds a title, subtitle and image URL as strings; StreamInfo extends it and stores schedule
 * posters in imageUrl.
 */
package com.talletia.iptvclient.android.baseclient.model;

public class ShareInfo {

    String title;
    String subtitle;
    String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
