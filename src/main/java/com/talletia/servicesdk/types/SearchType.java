package com.talletia.servicesdk.types;

/**
 * 查询维度 SearchType of the search server's requests.
 */
public enum SearchType {
    TYPE_SEARCHTYPE_WORDS_CBT(4);

    private final int value;

    private SearchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
