package com.talletia.servicesdk.types;

/**
 * 购买类型 How a purchase is made; PurchaseInfo only carries it.
 */
public enum PurchaseMode {
}
