/*
 * Favorite kinds coded 1 to 5; the first four match BookmarkType's codes for the same kinds, and
 * the channel kind adds 5. getValue returns the code.
 */
package com.talletia.servicesdk.types;

public enum FavoriteType {
    /**
     * 点播节目
     */
    TYPE_FAVORITE_PROGRAM(1),

    /**
     * 时移回看（TVOD）
     */
    TYPE_FAVORITE_TVOD_RECORD(2),

    /**
     * 云存储（NPVR）
     */
    TYPE_FAVORITE_NPVR(3),

    /**
     * 系列节目
     */
    TYPE_FAVORITE_SERIES(4),

    /**
     * 频道
     */
    TYPE_FAVORITE_CHANNEL(5);

    private final int value;

    private FavoriteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
