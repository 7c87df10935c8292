package com.dallevex.hydt.modules.StreamManagement;

public class StreamController {

    /**
     * Enum to describe which SDK shoud be used
     */
    public enum INTERACTIVE_SDK_TYPE {
        SDK_HY(0),
        SDK_SW(1),
        SDK_UNDEFINE(2);

        /**
         * The -1 initializer is always overwritten by the constructor; value stays public and mutable.
         */
        public int value = -1;
        private INTERACTIVE_SDK_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Enum to describe which live mode shoud be used
     */
    public enum LIVE_MODE_TYPE {
        DEFAULT_LIVE(0),
        LIVEPLAY_LIVE(1);

        /**
         * Value is public and not final, so any assignment changes it for every user.
         */
        public int value = -1;
        private LIVE_MODE_TYPE(int value){
            this.value = value;
        }
    }

    public enum LiveType {
        LIVE_TYPE_VIDEO_LIVE(0),
        LIVE_TYPE_AUDIO_LIVE(1),
        LIVE_TYPE_PLAYBACK_LIVE(2),
        LIVE_TYPE_MULTIAUDIO_LIVE(3),
        LIVE_TYPE_ONETOONEAUDIO_LIVE(4);
        /**
         * Value runs 0 to 4 in declaration order; the -1 default never outlives construction.
         */
        public int value = -1;
        private LiveType(int value){
            this.value = value;
        }
    }
}
