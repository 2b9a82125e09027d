package com.telvinex.AppPlayerCommonFeatures;

import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_RETURN_CODE;

/**
 * Both methods receive an event ID, two ints and an object, and must return a
 * VOOSMPType$VO_OSMP_RETURN_CODE.
 */
public abstract interface CPlayer$APPUIEventListener
{
	public abstract VOOSMPType$VO_OSMP_RETURN_CODE onDownloadEvent( CPlayer$APP_UI_EVENT_ID appUIEvent, final int param1, final int param2, final Object obj);
	public abstract VOOSMPType$VO_OSMP_RETURN_CODE onEvent( CPlayer$APP_UI_EVENT_ID appUIEvent, final int param1, final int param2, final Object obj);
}
