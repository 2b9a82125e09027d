/*
 * Callbacks a VerticalSeekBarNew reports: the start of a drag, each progress change flagged by
 * user origin, and the end of the drag.
 */
package com.talletia.iptvclient.android.baseclient.ui;

public interface VerticalSeekBarListener{  
    public void onStartTrackingTouch(VerticalSeekBarNew seekBarNew);  

    public void onProgressChanged(VerticalSeekBarNew seekBarNew, int progress,  
            boolean fromUser);  

    public void onStopTrackingTouch(VerticalSeekBarNew seekBarNew);  
}
