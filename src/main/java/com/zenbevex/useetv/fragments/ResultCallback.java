/*
 * Receives a list of OrderInfo results: one method gets the picked item, the other the loaded list
 * along with an ErrorInfo.
 */
package com.zenbevex.useetv.fragments;

import java.util.ArrayList;

import com.zenbevex.useetv.model.ErrorInfo;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

public interface ResultCallback
{
    public abstract void onItemSelected(OrderInfo orderinfo);

    public abstract void onListLoaded(ErrorInfo user, ArrayList<OrderInfo> arraylist);
}
