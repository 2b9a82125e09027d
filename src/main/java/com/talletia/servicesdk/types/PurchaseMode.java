package com.talletia.servicesdk.types;

/**
 * 购买类型 How a purchase is made; PurchaseInfo carries it as the subscribe request's action.
 */
public enum PurchaseMode {
    ;

    public int getValue() {
        return ordinal();
    }
}
