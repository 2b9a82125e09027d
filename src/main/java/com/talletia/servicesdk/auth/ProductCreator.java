/*
 * Parcelable creator that rebuilds a Product through its Parcel constructor and allocates the
 * typed arrays used in unparcelling.
 */
package com.talletia.servicesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Product from a Parcel.
 */
final class ProductCreator implements Parcelable.Creator<Product> {
    @Override
    public Product createFromParcel(Parcel source) {
        return new Product(source);
    }

    @Override
    public Product[] newArray(int size) {
        return new Product[size];
    }
}
