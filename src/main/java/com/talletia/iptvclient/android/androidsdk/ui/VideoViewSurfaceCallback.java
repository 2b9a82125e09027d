/*
 * Forwards each surface created, changed and destroyed event from a SurfaceHolder to the
 * VideoViewEx's surfaceCallback when one is set. It holds this object's lock around each call, so
 * the forwarded calls never run at the same time.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.view.SurfaceHolder;

class VideoViewSurfaceCallback implements SurfaceHolder.Callback{

	final VideoViewEx videoView;
	
	VideoViewSurfaceCallback(VideoViewEx videoView){
		this.videoView=videoView;
	}
    	@Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    		if(videoView.surfaceCallback != null){
    			// The lock is this listener, not the video view, so it serializes only these three
    			// forwards.
    			synchronized(this){
    				videoView.surfaceCallback.surfaceChanged(holder, format, width, height);
    			}
    		}
           
        }
     	@Override
        public void surfaceCreated(SurfaceHolder holder) {
    		if(videoView.surfaceCallback != null){
    			synchronized(this){
    				videoView.surfaceCallback.surfaceCreated(holder);
    			}
    		}
            
        }
    	
    	@Override
        public void surfaceDestroyed(SurfaceHolder holder) {
    		if(videoView.surfaceCallback != null){
    			synchronized(this){
    				videoView.surfaceCallback.surfaceDestroyed(holder);
    			}
    		}
           
        }
}
