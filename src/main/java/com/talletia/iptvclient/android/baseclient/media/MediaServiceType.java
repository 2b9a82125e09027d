/*
 * Media streaming service kinds, each mapped to an integer code.
 */
package com.talletia.iptvclient.android.baseclient.media;

public enum MediaServiceType {
    
    /**
     * RTSP
     */
    TYPE_MEDIASERVICE_RTSP(1),
    
    TYPE_MEDIASERVICE_HLS(2),
    
    TYPE_MEDIASERVICE_HLS_RTSP(3),
    
    TYPE_MEDIASERVICE_SILVERLIGHT(4),
    
    TYPE_MEDIASERVICE_ADOBE(8);
    
    private final int value;
    
    private MediaServiceType(int value) {
        this.value = value;
    }
    
    /**
     * toString gives the code as text, for example "2" for HLS, so string concatenation yields the
     * number; name() still gives the constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

}
