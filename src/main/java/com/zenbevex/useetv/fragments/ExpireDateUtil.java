/*
 * Reports whether a date's month has passed, comparing year and month only, never the day.
 */
package com.zenbevex.useetv.fragments;

import java.util.Calendar;
import java.util.Date;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;

public class  ExpireDateUtil
{
    private static final String TAG = ExpireDateUtil.class.getSimpleName();

    public static boolean isExpired(Date date)
    {
        boolean flag = true;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Packed as year*100 + zero-based month, so April of year Y gives 100Y+3; a date in the
        // current month is not greater than now, so it counts as expired.
        int j = calendar.get(1) * 100 + calendar.get(2);
        calendar.setTime(TimeUtils.getCurrentDate());
        int p = calendar.get(1);
        int q = 100 * p + calendar.get(2);
        Logger.debug(TAG, (new StringBuilder()).append("expireTime:").append(j).append("nowTime:").append(q).toString());
        if(j > q)
            flag = false;
        return flag;
    }
}
