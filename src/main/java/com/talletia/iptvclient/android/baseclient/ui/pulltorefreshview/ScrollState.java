package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

/**
 * Edge a drag started from; Initial means no drag has set it yet.
 */
public enum ScrollState
{
    ScrollState_Initial,
    ScrollState_FromStart,
    ScrollState_FromEnd;
}
