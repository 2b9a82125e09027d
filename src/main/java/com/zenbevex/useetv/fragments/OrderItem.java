package com.zenbevex.useetv.fragments;

import org.json.JSONObject;

/**
 * One product of the order service's answer (userOrderProductQuery), as the purchase records page
 * lists it and hands it to the payment page.
 */
class OrderItem {
    private final String productCode;
    private final String productName;
    private final String productDesc;
    private final String orderType;
    private final float fee;
    private final float listPrice;
    private final int purchaseType;
    private final int autoContinueOption;
    private final int rentalTerm;
    private final int limitTimes;

    /** Reads one entry of the answer's orderArray; absent numbers are 0, an absent limit is -1 (none). */
    OrderItem(JSONObject json) {
        productCode = json.optString("productID");
        productName = json.optString("productName");
        productDesc = json.optString("itemName");
        orderType = json.optString("orderType");
        fee = (float) json.optDouble("fee", 0);
        listPrice = (float) json.optDouble("listPrice", 0);
        purchaseType = json.optInt("purchaseType");
        autoContinueOption = json.optInt("productFlag");
        rentalTerm = json.optInt("rentalTerm");
        limitTimes = json.optInt("limitTimes", -1);
    }

    String getProductCode() {
        return productCode;
    }

    String getProductName() {
        return productName;
    }

    String getProductDesc() {
        return productDesc;
    }

    String getOrderType() {
        return orderType;
    }

    float getFee() {
        return fee;
    }

    float getListPrice() {
        return listPrice;
    }

    int getPurchaseType() {
        return purchaseType;
    }

    int getAutoContinueOption() {
        return autoContinueOption;
    }

    int getRentalTerm() {
        return rentalTerm;
    }

    int getLimitTimes() {
        return limitTimes;
    }
}
