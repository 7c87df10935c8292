package com.duowan.live.webview.event;

/**
 * Empty marker type with no members.
 */
public interface WebViewEvent {
    class Marker{
    }

    /**
     * Sent when a component web dialog is dismissed.
     */
    class Marker2{
    }
}
