package com.telvinex.OSMPPlayer;

/**
 * Stand-in for the player SDK's (OSMP) shared types, which can't be had: return codes, decoder
 * types and player states.
 */
public class VOOSMPType {

    public enum VO_OSMP_RETURN_CODE {
        VO_OSMP_ERR_NONE(0),
        VO_OSMP_ERR_UNKNOWN(1),
        VO_OSMP_ERR_IMPLEMENT(2),
        VO_OSMP_ERR_MULTIPLE_INSTANCES_NOT_SUPPORTED(3);

        private final int value;

        VO_OSMP_RETURN_CODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum VO_OSMP_DECODER_TYPE {
        VO_OSMP_DEC_VIDEO_SW,
        VO_OSMP_DEC_AUDIO_SW
    }

    public enum VO_OSMP_STATUS {
        VO_OSMP_STATUS_INITIALIZING,
        VO_OSMP_STATUS_LOADING,
        VO_OSMP_STATUS_PLAYING,
        VO_OSMP_STATUS_PAUSED,
        VO_OSMP_STATUS_STOPPED
    }
}
