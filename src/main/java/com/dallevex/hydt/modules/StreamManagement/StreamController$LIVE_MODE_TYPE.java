package com.dallevex.hydt.modules.StreamManagement;

/**
 * Enum to describe which live mode shoud be used
 */
public enum StreamController$LIVE_MODE_TYPE {
    DEFAULT_LIVE(0),
    LIVEPLAY_LIVE(1);

    /**
     * Value is public and not final, so any assignment changes it for every user.
     */
    public int value = -1;
    private StreamController$LIVE_MODE_TYPE(int value){
        this.value = value;
    }
}
