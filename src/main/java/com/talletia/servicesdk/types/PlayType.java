/*
 * Play modes coded 1 to 3 in declaration order and read back through getValue; no lookup from a
 * code is provided.
 */
package com.talletia.servicesdk.types;

public enum PlayType {
    /**
     * 直播
     */
    TYPE_PLAYTYPE_TV(1),

    /**
     * 时移播放
     */
    TYPE_PLAYTYPE_SHIFTTIME(2),

    /**
     * 点播
     */
    TYPE_PLAYTYPE_TVOD(3);

    private final int value;

    private PlayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
