/*
 * Maps each portal content type to its numeric code, which getValue returns as an int.
 */
package com.talletia.servicesdk.types;

/**
 * 内容类型枚举类 Content type of the portal, by its numeric code.
 */
public enum ContentType {
    TYPE_CONTENT_NORMAL_VOD(1),
    TYPE_CONTENT_TV(2),
    TYPE_CONTENT_PVR(3),
    TYPE_CONTENT_TVOD(4),
    TYPE_CONTENT_LOOKBACK(5),
    TYPE_CONTENT_STARTOVER(6),
    TYPE_CONTENT_SERIES(10),
    TYPE_CONTENT_SIMPLE_TRAILER(11),
    TYPE_CONTENT_SENIOR_TRAILER(12),
    TYPE_CONTENT_TV_SERIES_HEAD(14),
    TYPE_CONTENT_IPPV(18),
    TYPE_CONTENT_VAS(26),
    TYPE_CONTENT_ALL(100);

    private final int value;

    private ContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * toString returns the code rather than the constant's name, so string concatenation of
     * TYPE_CONTENT_SERIES yields "10".
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
