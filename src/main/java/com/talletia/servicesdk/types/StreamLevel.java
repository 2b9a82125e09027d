/*
 * Stream quality levels coded 1 to 5, from automatic through high definition, each code being one
 * more than the constant's ordinal(); getValue returns it.
 */
package com.talletia.servicesdk.types;

public enum StreamLevel {
    /**
     * 自动
     */
    TYPE_STREAMLEVEL_AUTO(1),
    /**
     * 低
     */
    TYPE_STREAMLEVEL_LOW(2),
    /**
     * 中
     */
    TYPE_STREAMLEVEL_MEDIUM(3),
    /**
     * 高
     */
    TYPE_STREAMLEVEL_HIGH(4),
    /**
     * 高清
     */
    TYPE_STREAMLEVEL_HD(5);

    private final int value;

    private StreamLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
