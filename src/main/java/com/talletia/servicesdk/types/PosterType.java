package com.talletia.servicesdk.types;

/**
 * Position of a poster in a ";"-separated poster file list.
 */
public enum PosterType {
    TYPE_POSTER_MOBILE_ORDINARY(0);

    private final int value;

    private PosterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
