package com.duowan.live.webview.event;

/**
 * Empty marker type with no members.
 */
public interface WebViewEvent {
    class Marker{
    }
}
