package com.dallevex.mint.decode;

public class MediaPlayer {

    /**
     * Declares no methods, so it only serves as a marker type.
     */
    public interface Callback {

    }
}
