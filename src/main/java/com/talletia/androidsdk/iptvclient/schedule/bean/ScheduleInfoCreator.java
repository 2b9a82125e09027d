/*
 * Rebuilds ScheduleInfo objects from a Parcel by passing the parcel to ScheduleInfo's parcel
 * constructor, and allocates empty arrays of the requested length.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduleInfoCreator implements Parcelable.Creator<ScheduleInfo> {
    ScheduleInfoCreator() {
    }

    @Override
    public ScheduleInfo createFromParcel(Parcel parcel) {
        return new ScheduleInfo(parcel);
    }

    @Override
    public ScheduleInfo[] newArray(int i) {
        return new ScheduleInfo[i];
    }
}
