package com.talletia.servicesdk.types;

/**
 * Kind of a parental lock (limittype of 4502-4506).
 */
public enum LimitType {
    TYPE_LIMIT_PROGRAM(1);

    private final int value;

    private LimitType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
