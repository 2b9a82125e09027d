/*
 * Executes player commands sent as messages to a VideoView4DVB, but only once its surfaceView
 * exists; the boolean result reports whether the message was taken.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class VideoView4DVBHandlerCallback implements Handler.Callback{
	final VideoView4DVB owner;
	VideoView4DVBHandlerCallback(VideoView4DVB owner){
		this.owner=owner;
	}

	public boolean handleMessage(Message paramMessage)
    {
        boolean handleOK = false;
        int seekTo;
		String url;
		
		Logger.debug("VideoView4DVB","paramMessage what: "+paramMessage.what +"; video: " + owner.surfaceView);
		
        // Without a surface, the message is only logged as an error and false is returned.
        if(owner.surfaceView == null)
        {
            handleOK = false;
            Logger.error("VideoView4DVB","surfaceview is not created");
        }else{
            handleOK = true;
            
            // Codes: 1 opens the String URL in obj, 2 starts, 3 stops the player, 4 stops
            // playback, 5 reports readiness, 6 seeks to arg1, 7 pauses and 8 resumes; any other
            // code is ignored but still returns true.
            switch (paramMessage.what) {
            case 1:
            	url = (String)paramMessage.obj;
            	owner.openUrl (url);
            	break;

            case 2:
            	owner.startPlayer();
            	 
            	break;

            case 3:
            	owner.stopPlayer();
            	
            	break;

            case 4:
            	owner.stopPlayback();
            	break;
            case 5:
            	owner.onPlaybackReady();
            	
            	break;    

            case 6:
            	seekTo = paramMessage.arg1;
            	owner.seekPosition (seekTo);
            	
            	break;
            case 7:
            	owner.pausePlayer();
            	
            	break;
            case 8:
            	owner.resumePlayer();
            	break;
            }
            
            }      
        return handleOK;
        
    }
}
