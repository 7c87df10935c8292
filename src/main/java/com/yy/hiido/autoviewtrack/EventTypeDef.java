package com.yy.hiido.autoviewtrack;

/**
 * Event type strings sent in ActEvent. The screen types are raised by AutoTrack itself, and the
 * view types come from callers of sendViewEvent.
 */
public class EventTypeDef {
    public static final String VIEW_CLICK_EVENT = "Click";               // control click
    public static final String VIEW_LONG_CLICK_EVENT = "LongClick";           // control long click
    public static final String SCREEN_SHOW_EVENT = "ActShow";            // screen show
    public static final String SCREEN_HIDE_EVENT = "ActHide";            // screen hide
    public static final String SCREEN_FRAGMENT_SHOW_EVENT = "FmgShow";            // screen show
    public static final String SCREEN_FRAGMENT_HIDE_EVENT = "FmgHide";

}
