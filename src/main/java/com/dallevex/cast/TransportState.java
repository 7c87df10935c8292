package com.dallevex.cast;

/**
 * AVTransport 服务的 TransportState 取值
 */
public enum TransportState {
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING,
    NO_MEDIA_PRESENT;

    /**
     * 不认识的取值返回 null
     */
    public static TransportState lookup(String value) {
        if (value == null) {
            return null;
        }
        for (TransportState state : values()) {
            if (state.name().equalsIgnoreCase(value.trim())) {
                return state;
            }
        }
        return null;
    }
}
