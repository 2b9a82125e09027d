package com.telvinex.OSMPPlayer;

/**
 * Stand-in for the player SDK's event listener: the engine stand-in (CPlayer) raises these events.
 * Events that reach the screen carry the numbers of CPlayer.APP_UI_EVENT_ID.
 */
public interface VOCommonPlayerListener {

    enum VO_OSMP_CB_EVENT_ID {
        VO_OSMP_CB_PLAY_COMPLETE(1),
        VO_OSMP_CB_VIDEO_START_BUFFER(3),
        VO_OSMP_CB_VIDEO_STOP_BUFFER(4),
        VO_OSMP_CB_AUDIO_START_BUFFER(5),
        VO_OSMP_CB_AUDIO_STOP_BUFFER(6),
        VO_OSMP_CB_VIDEO_RENDER_START(7),
        VO_OSMP_CB_CODEC_NOT_SUPPORT(8),
        VO_OSMP_CB_SEEK_COMPLETE(13),
        VO_OSMP_CB_VIDEO_ASPECT_RATIO(14),
        VO_OSMP_CB_VIDEO_SIZE_CHANGED(15),
        VO_OSMP_SRC_CB_SEEK_COMPLETE(13),
        VO_OSMP_SRC_CB_OPEN_FINISHED(33554448),
        VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO(33554480),
        VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_SEEK2LASTCHUNK(33554481),
        VO_OSMP_SRC_CB_DRM_FAIL(33554482),
        VO_OSMP_SRC_CB_PREFERRED_AUDIO_LANGUAGE(33554483),
        VO_OSMP_SRC_CB_PREFERRED_SUBTITLE_LANGUAGE(33554484),
        VO_OSMP_SRC_CB_PROGRAM_CHANGED(33554545),
        VO_OSMP_SRC_CB_PROGRAM_RESET(33554546),
        VO_OSMP_SRC_CB_PD_DOWNLOAD_POSITION(33554549),
        VO_OSMP_SRC_CB_PD_BUFFERING_PERCENT(33554550),
        VO_OSMP_AD_CB_AD_START(50331653),
        VO_OSMP_AD_CB_AD_END(50331654),
        VO_OSMP_AD_CB_VIDEO_PROGRESS(50331655),
        VO_OSMP_AD_CB_PLAYBACKINFO(50331658),
        VO_OSMP_AD_CB_SKIPPABLE(-2097151984);

        private final int value;

        VO_OSMP_CB_EVENT_ID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    enum VO_OSMP_CB_SYNC_EVENT_ID {
        VO_OSMP_SRC_CB_DRM_INIT_DATA
    }

    VOOSMPType.VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID id, int param1, int param2, Object obj);

    VOOSMPType.VO_OSMP_RETURN_CODE onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID id, int param1, int param2, Object obj);
}
