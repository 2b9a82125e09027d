/*
 * Routes the player engine's asynchronous callbacks to two consumers held by the shared CPlayer:
 * its behavior manager, through processEvent with the raw integer id, and its UI listener, through
 * onEvent with an APP_UI_EVENT_ID built from that same integer. Depending on the event, it goes to
 * one consumer, to both, or only to the log. Timing checkpoints for open, seek, buffering, render
 * and play completion are recorded through TimeCal along the way. Codec-unsupported events also
 * read and set flags on CPlayer. Synchronous events are not handled, and onVOSyncEvent returns
 * null.
 */
package com.telvinex.AppPlayerCommonFeatures;

import android.os.Build;
import android.widget.Toast;

import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_SYNC_EVENT_ID;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_DECODER_TYPE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPUtils.voLog;

class CPlayerEventListener implements VOCommonPlayerListener {
    /**
     * The player whose decoder types, context, flags and consumers this listener reads and writes.
     * It is set once in the constructor.
     */
    final CPlayer cPlayer;

    CPlayerEventListener(CPlayer cPlayer) {
        this.cPlayer = cPlayer;
    }

	@Override
	public VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID id, int nParam1,
                                         int nParam2, Object obj) {
        voLog.d("@@@VOCommonPlayerListener", "CPlayer onVOEvent::VO_OSMP_CB_EVENT_ID ==  " + id + " - " + id.getValue());
        voLog.d("@@@VOCommonPlayerListener", "CPlayer onVOEvent::nParam1 == " + nParam1);
        // Any event not listed below falls to the default branch, which forwards it with its obj
        // to the behavior manager only.
        switch (id) {
            case VO_OSMP_AD_CB_AD_START:
            case VO_OSMP_AD_CB_AD_END:
            case VO_OSMP_AD_CB_VIDEO_PROGRESS:
            case VO_OSMP_AD_CB_PLAYBACKINFO:
            case VO_OSMP_AD_CB_SKIPPABLE:
                cPlayer.m_appBehavior.processEvent(id.getValue(), nParam1, nParam2, obj);
                // The UI id is looked up from the same numeric value, so both consumers see the
                // identical event code.
                cPlayer.m_UIListener.onEvent(CPlayer.APP_UI_EVENT_ID.valueOf(id.getValue()), nParam1, nParam2, obj);
                break;
            case VO_OSMP_SRC_CB_OPEN_FINISHED:
                TimeCal.printUsingTime(TimeCal.API_TIME_TYPE.OPEN_COMPLETE_TIME);
                // The behavior manager gets the open result even on failure, with obj replaced by
                // null. The UI is told only when nParam1 equals the no-error code.
                cPlayer.m_appBehavior.processEvent(id.getValue(), nParam1, nParam2, null);
                if (nParam1 == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue())
                    cPlayer.m_UIListener.onEvent(CPlayer.APP_UI_EVENT_ID.valueOf(id.getValue()), nParam1, nParam2, obj);
                break;
            case VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO:
                cPlayer.m_UIListener.onEvent(CPlayer.APP_UI_EVENT_ID.valueOf(id.getValue()), nParam1, nParam2, obj);
                break;
            case VO_OSMP_SRC_CB_PREFERRED_AUDIO_LANGUAGE:
                // The preferred-language and DRM-failure events are only logged, and neither
                // consumer receives them.
                voLog.d("@@@AppBehaviorManager", "[APP][EVENT]Received the preferred audio language, language is %s", obj);
                break;
            case VO_OSMP_SRC_CB_PREFERRED_SUBTITLE_LANGUAGE:
                voLog.d("@@@AppBehaviorManager", "[APP][EVENT]Received the preferred subtitle language, language is %s", obj);
                break;
            case VO_OSMP_SRC_CB_DRM_FAIL:
                voLog.d("@@@VOCommonPlayerListener", "[APP][EVENT]Received the drm error, error code is %d", nParam1);
                break;
            case VO_OSMP_CB_PLAY_COMPLETE:
                TimeCal.printUsingTime(TimeCal.API_TIME_TYPE.PLAY_COMPLETE);
                cPlayer.m_UIListener.onEvent(CPlayer.APP_UI_EVENT_ID.valueOf(id.getValue()), nParam1, nParam2, obj);
                break;
            // There is no break here: a start-buffer event starts the buffer timer, then falls
            // through the stop-buffer case into the shared UI dispatch.
            case VO_OSMP_CB_VIDEO_START_BUFFER:
                TimeCal.printStartTime(TimeCal.API_TIME_TYPE.BUFFER_TIME);
            case VO_OSMP_CB_VIDEO_STOP_BUFFER:
                // Only a real stop-buffer event reads the elapsed buffer time. A start-buffer
                // event that fell through skips this step.
                if ((id == VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_VIDEO_STOP_BUFFER)) {
                    TimeCal.printUsingTime(TimeCal.API_TIME_TYPE.BUFFER_TIME);
                }
            // Every case from here to the break, including the two buffering events that fall
            // through, is forwarded only to the UI listener.
            case VO_OSMP_CB_SEEK_COMPLETE:
            case VO_OSMP_CB_AUDIO_START_BUFFER:
            case VO_OSMP_CB_AUDIO_STOP_BUFFER:
            case VO_OSMP_CB_VIDEO_SIZE_CHANGED:
            case VO_OSMP_CB_VIDEO_ASPECT_RATIO:
            case VO_OSMP_SRC_CB_PD_DOWNLOAD_POSITION:
            case VO_OSMP_SRC_CB_PD_BUFFERING_PERCENT:
            case VO_OSMP_SRC_CB_PROGRAM_CHANGED:
            case VO_OSMP_SRC_CB_PROGRAM_RESET:
                cPlayer.m_UIListener.onEvent(CPlayer.APP_UI_EVENT_ID.valueOf(id.getValue()), nParam1, nParam2, obj);
                break;
            case VO_OSMP_SRC_CB_SEEK_COMPLETE:
                // The UI is notified before the seek time is printed and before the behavior
                // manager, which receives null in place of obj.
                cPlayer.m_UIListener.onEvent(CPlayer.APP_UI_EVENT_ID.valueOf(id.getValue()), nParam1, nParam2, obj);
                TimeCal.printUsingTime(TimeCal.API_TIME_TYPE.SEEK_COMPLETE_TIME);
                cPlayer.m_appBehavior.processEvent(id.getValue(), nParam1, nParam2, null);
                break;
            case VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_SEEK2LASTCHUNK:
                TimeCal.printUsingTime(TimeCal.API_TIME_TYPE.SEEK_TO_LATEST_TRUNK);
                cPlayer.m_appBehavior.processEvent(id.getValue(), nParam1, nParam2, null);
            break;
            case VO_OSMP_CB_VIDEO_RENDER_START:
                TimeCal.printUsingTime(TimeCal.API_TIME_TYPE.OPEN_RENDER_TIME);
                cPlayer.m_appBehavior.processEvent(id.getValue(), nParam1, nParam2, null);
                break;
            case VO_OSMP_CB_CODEC_NOT_SUPPORT:
                // Because && binds tighter than ||, this is true when both decoders are software,
                // or on any API level below ICE_CREAM_SANDWICH whatever the decoder types.
                if (cPlayer.m_videoDecoderType == VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW &&
                        cPlayer.m_audioDecoderType == VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW ||
                        android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // In both branches an nParam1 of 0 shows a long toast every time it arrives.
                    // m_bisToast is only set here, never read.
                    if (nParam1 == 0) {
                        if (!cPlayer.m_bisToast) {
                            cPlayer.m_bisToast = true;
                        }
                        Toast.makeText(cPlayer.m_context, "Audio not supported", Toast.LENGTH_LONG).show();
                    } else {
                        // The software path reports a fixed numeric event id to the behavior
                        // manager instead of id.getValue().
                        int VO_EVENTID_WRN_AUDIO_CODEC_NOT_SUPPORTED = -1979711487;
                        cPlayer.m_appBehavior.processEvent(VO_EVENTID_WRN_AUDIO_CODEC_NOT_SUPPORTED, nParam1, nParam2, null);
                    }
                } else {
                    if (nParam1 == 0) {
                        if (!cPlayer.m_bisToast) {
                            cPlayer.m_bisToast = true;
                        }
                        Toast.makeText(cPlayer.m_context, "Audio not supported", Toast.LENGTH_LONG).show();
                    } else {
                        // The hardware path forwards the event only while m_bIsHWCodecNotSupport
                        // is still false. Later reports are dropped until something else clears
                        // the flag.
                        if (!cPlayer.m_bIsHWCodecNotSupport) {
                            cPlayer.m_bIsHWCodecNotSupport = true;
                            cPlayer.m_appBehavior.processEvent(id.getValue(), nParam1, nParam2, null);
                        }
                    }
                }
                break;
            default:
                cPlayer.m_appBehavior.processEvent(id.getValue(), nParam1, nParam2, obj);
                break;
        }
		// Every asynchronous event is acknowledged with the no-error code, whatever branch ran.
		return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
	}

	@Override
	public VO_OSMP_RETURN_CODE onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID id,
			int nParam1, int nParam2, Object obj) {
		return null;
	}
}
