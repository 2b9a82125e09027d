/*
 * Bookmark kinds, each tied to a fixed integer, 1 to 4 in declaration order, which getValue
 * returns.
 */
package com.talletia.servicesdk.types;

public enum BookmarkType {
    /**
     * 按需播放
     */
    TYPE_BOOKMARK_PROGRAM(1),

    /**
     * 时移回看（TVOD）
     */
    TYPE_BOOKMARK_TVOD_RECORD(2),

    /**
     * 云存储（NPVR）
     */
    TYPE_BOOKMARK_NPVR(3),

    /**
     * 系列节目
     */
    TYPE_BOOKMARK_SERIES(4);

    private final int value;

    private BookmarkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
