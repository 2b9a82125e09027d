package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

/**
 * What the current drag moves: nothing, the pull area (DRAGSTART) or the header (DRAGHEADER).
 */
public enum TouchState
{
  NULL, DRAGSTART, DRAGHEADER;
}
