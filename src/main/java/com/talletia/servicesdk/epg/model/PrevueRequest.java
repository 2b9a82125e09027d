package com.talletia.servicesdk.epg.model;

/**
 * What a programme query (3006) asks for: the channel and programme, the extra fields and the
 * media services.
 */
public class PrevueRequest {
    private String channelCode;

    private String prevueCode;

    private String prevueId;

    private String extendsFields;

    private String mediaServices;

    public String getChannelCode() {
        return channelCode;
    }

    public String getPrevueCode() {
        return prevueCode;
    }

    public String getPrevueId() {
        return prevueId;
    }

    public String getExtendsFields() {
        return extendsFields;
    }

    public String getMediaServices() {
        return mediaServices;
    }
}
