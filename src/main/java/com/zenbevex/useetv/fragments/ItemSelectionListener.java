/*
 * Callback contract for choosing a program, flagged when the choice comes from a notification, and
 * for refresh requests.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

public interface ItemSelectionListener {

    void onItemChosen(ProgramInfo programInfo, boolean isNotification);
    void onRefresh();
}
