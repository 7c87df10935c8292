/*
 * Event that carries one public, mutable type string for the CDN panel.
 */
package com.duowan.kiwi.live.api.panel;

public class ShowCdnPanelEvent {
    public String type;
}
