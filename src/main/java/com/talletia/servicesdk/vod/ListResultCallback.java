package com.talletia.servicesdk.vod;

import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

import java.util.ArrayList;

/**
 * Delivers a list of play URLs together with the result code and message.
 */
public interface ListResultCallback {

    /**
     * @param errorCode Error code
     * @param strErrorMsg Error message
     * @param result the actual list
     */
    public void onListResult( int errorCode, final String strErrorMsg, final ArrayList<MultiplePlayUrl> result);
}
