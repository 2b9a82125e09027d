package com.telvinex.AppPlayerCommonFeatures;

public enum CPlayer$APP_UI_EVENT_ID
{
	APP_UI_EVENT_PLAY_COMPLETE(1),
	APP_UI_EVENT_VIDEO_SEEK_COMPLETE(13),
	APP_UI_EVENT_VIDEO_ASPECT_RATIO(14),
	APP_UI_EVENT_VIDEO_SIZE_CHANGED(15),
	APP_UI_EVENT_VIDEO_STOP_BUFFER(4),
	APP_UI_EVENT_AUDIO_STOP_BUFFER(6),
	APP_UI_EVENT_VIDEO_START_BUFFER(3),
	APP_UI_EVENT_AUDIO_START_BUFFER(5),
	APP_UI_EVENT_PD_DOWNLOAD_POSITION(33554549),
	APP_UI_EVENT_PD_BUFFERING_PERCENT(33554550),
	APP_UI_EVENT_OPEN_FINISHED(33554448),
	APP_UI_EVENT_ADAPTIVE_STREAMING_INFO(33554480),
	APP_UI_EVENT_PROGRAM_CHANGED(33554545),
	APP_UI_EVENT_PROGRAM_RESET(33554546),
	APP_UI_EVENT_STREAMING_DOWNLOADER_OPEN_COMPLETE(268435457),
	APP_UI_EVENT_STREAMING_DOWNLOADER_MANIFEST_OK(268435458),
	APP_UI_EVENT_AD_START(50331653),
	APP_UI_EVENT_AD_END(50331654),
	APP_UI_EVENT_VIDEO_PROGRESS(50331655),
	APP_UI_EVENT_AD_PLAYBACKINFO(50331658),
	APP_UI_EVENT_AD_SKIPPABLE(-2097151984),
	
	/**
	 * Returned by valueOf(int) for any id that matches no constant.
	 */
	APP_UI_EVENT_ID_UNDEFINED(-1);
	
	private int value; 
	
	private CPlayer$APP_UI_EVENT_ID(int value)
	{
		this.value = value;
	}
	
	public int getValue()
	{
		return value;
	}
	
	/**
	 * Overloads the built-in valueOf(String). The first matching code wins, so codes must stay
	 * unique. An unknown id is logged in hex (255 as ff) and yields APP_UI_EVENT_ID_UNDEFINED,
	 * never null.
	 */
	public static CPlayer$APP_UI_EVENT_ID valueOf(int id)
	{
		int i;
		
		for( i = 0; i< values().length; i++)
		{
			if(values()[i].getValue() == id )
				return values()[i];
		}
		
		voLog.e("@@@APPUIListener","@@@APP_UI_EVENT_ID isn't match. id = " + Integer.toHexString(id) );
		return APP_UI_EVENT_ID_UNDEFINED;
	}
}
