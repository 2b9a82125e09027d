package com.talletia.servicesdk.vod;

import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

import java.util.List;

/**
 * Gets the play URLs of a VOD item; the list is null when the request failed.
 */
public interface MultiplePlayUrlListener {
    void onListResult(int code, String msg, List<MultiplePlayUrl> urls);
}
