/*
 * Sort orders with sparse codes 3, 5 and 13, which is why each constant stores its own value for
 * getValue instead of using ordinal().
 */
package com.talletia.servicesdk.types;

public enum SortType {
    /**
     * 名称正序(Name asc)
     */
    NAME_UP(3),

    /**
     * 集序倒序(Episode desc)
     */
    INDEX_DOWN(5),
    
    /**
     * 名称正序(编目信息)
     */
    SORT_NAME_UP(13);
    

    private final int value;

    private SortType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
