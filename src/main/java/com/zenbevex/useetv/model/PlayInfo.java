package com.zenbevex.useetv.model;

import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

/**
 * One pre-roll advert slot: its name (the video code asked for), its description (the advert
 * URL) and the loader that asked for it.
 */
public class PlayInfo {
    private String name;
    private String description;
    private CommonDataLoader view;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CommonDataLoader getView() {
        return view;
    }

    public void setView(CommonDataLoader view) {
        this.view = view;
    }
}
