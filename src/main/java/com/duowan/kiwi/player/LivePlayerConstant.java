package com.duowan.kiwi.player;

/**
 * Constants of the live player component.
 */
public class LivePlayerConstant {

    /**
     * How the loudspeaker is driven: following the system, forced on or off, or on while the
     * built-in device plays.
     */
    public enum AudioSpeakerStatus {
        STATUS_DEFAULT,
        STATUS_FOCUS_ON,
        STATUS_FOCUS_OFF,
        STATUS_ON_IF_BUILD_IN_DEVICE
    }
}
