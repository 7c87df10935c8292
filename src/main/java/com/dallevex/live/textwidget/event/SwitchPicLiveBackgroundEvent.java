package com.dallevex.live.textwidget.event;

/**
 * Switches the picture live background to the image at path; null or empty clears it.
 */
public class SwitchPicLiveBackgroundEvent {
    public final String path;

    public SwitchPicLiveBackgroundEvent(String path) {
        this.path = path;
    }
}
