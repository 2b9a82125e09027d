package com.talletia.servicesdk.types;

/**
 * Streaming protocols of the portal, by their bit value.
 */
public enum MediaServiceType {
    TYPE_MEDIASERVICE_RTSP(1),
    TYPE_MEDIASERVICE_HLS(2),
    TYPE_MEDIASERVICE_HLS_RTSP(3),
    TYPE_MEDIASERVICE_SILVERLIGHT(4),
    TYPE_MEDIASERVICE_ADOBE(8);

    private final int value;

    private MediaServiceType(int value) {
        this.value = value;
    }

    /** Null for an unknown value. */
    public static MediaServiceType fromValue(int value) {
        for (MediaServiceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
