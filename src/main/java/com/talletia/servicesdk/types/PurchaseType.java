/*
 * Purchase kinds coded 0 to 3, so each code equals the constant's ordinal(); getValue returns the
 * stored value rather than relying on that.
 */
package com.talletia.servicesdk.types;

public enum PurchaseType {
    TYPE_PURCHASE_NORMAL_PRODUCT(0), // 0普通产品购买
    TYPE_PURCHASE_PRODUCT_BY_TIME(1), // 1按次购买产品
    TYPE_PURCHASE_PRODUCT_BY_PERID(2), // 2按时段购买产品
    TYPE_PURCHASE_PPV_PRODUCT(3); // 3购买PPV节目

    private final int value;

    private PurchaseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
