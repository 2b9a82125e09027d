package com.talletia.androidsdk.iptvclient.schedule.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A schedule entry passed between components in a Parcel; ScheduleInfoCreator rebuilds it. It
 * carries no fields of its own.
 */
public class ScheduleInfo implements Parcelable
{
    public static final Creator<ScheduleInfo> CREATOR = new ScheduleInfoCreator();

    public ScheduleInfo()
    {
    }

    ScheduleInfo(Parcel source)
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}
