/*
 * Handles messages by their what code, passing each payload to the RemoteClient singleton. Code 0
 * connects to a device and reports back, and codes 1 and 10 send text. Codes 2, 3, 5 and 6 send a
 * control command, picture request, touch event or key event, and report what 4 when the call
 * returns nonzero. Other codes are ignored.
 */
package com.zenbevex.useetv.remote.client;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class SendHandler extends Handler{

	final SendThread sendThread;
	
	SendHandler(SendThread thread){
		sendThread = thread;
	}
	
	@Override
	public void handleMessage(Message msg) {	
		int messageWhat = msg.what;
		Log.d("RemoteIME:SendThread", "SendThread, handleMessage, what:" + String.valueOf(messageWhat));
		switch(messageWhat){
		case 0:{ // connect device
			DeviceInfo deviceInfo = (DeviceInfo)msg.obj;
			deviceInfo = RemoteClient.getInstance().connectDevice(deviceInfo);
			// The reply keeps what 0 and carries the DeviceInfo that connectDevice returned.
			sendThread.sendResult(msg.what, 0, 0, deviceInfo);
		}
			break;
			
		case 1: { // send text
		    String text = (String) msg.obj;
		    RemoteClient.getInstance().sendText(text);
		}
		    break;
		case 6: { // send key event
			KeyEvent2 keyEvent = (KeyEvent2)msg.obj;
			Log.d("RemoteIME:SendThread", "CMD_SEND_KEY_MODE:" + String.valueOf(keyEvent.getMode()));
			if(RemoteClient.getInstance().sendKeyEvent(keyEvent)!= 0){
				// 4: device disconnected
				sendThread.sendResult(4, 0, 0, 0);
			}
		}
			break;			
		case 2: {
			ControlCommand cmd = (ControlCommand)msg.obj;
			if(RemoteClient.getInstance().sendSensorEvent(cmd) != 0){
				sendThread.sendResult(4, 0, 0, 0);
			}
		}
			break;
			
		case 3:{
			PictureRequest request = (PictureRequest)msg.obj;
			if(RemoteClient.getInstance().sendPictureRequest(request) != 0){
				sendThread.sendResult(4, 0, 0, 0);
			}
		}
			break;
			
		case 5:{
			TouchEvent event = (TouchEvent)msg.obj;
			if(RemoteClient.getInstance().sendTouchEvent(event) != 0){
				sendThread.sendResult(4, 0, 0, 0);
			}
		}
			break;
		case 10: { // send string buffer
		    // toString() lets obj be any object, such as a builder; a null obj throws here.
		    String text = msg.obj.toString();
		    RemoteClient.getInstance().sendText(text);
		}
		    break;
		}
	}
}
