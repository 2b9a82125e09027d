package com.zenbevex.useetv.model;

/**
 * What a screen hands the player for a movie or an episode: its caption (content code) and text.
 */
public class CaptionInfo {
    private String caption;
    private String text;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
