/*
 * Callback receiving the index and view of a list row that has been chosen.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

public interface ItemSelectionListener
{
    void onItemSelected(int index, View view);
}
