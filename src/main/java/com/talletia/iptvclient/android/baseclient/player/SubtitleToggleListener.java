/*
 * Callback told whether subtitles have been switched on (true) or off (false).
 */
package com.talletia.iptvclient.android.baseclient.player;

public interface SubtitleToggleListener
{
	void onSubtitleToggled(boolean isOpen);
}
