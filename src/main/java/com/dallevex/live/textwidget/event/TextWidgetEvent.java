package com.dallevex.live.textwidget.event;

/**
 * Events of the text widget (sticker layer) of the live screen.
 */
public class TextWidgetEvent {

    /**
     * The saved stickers changed; TextWidgetManager rebuilds the widget.
     */
    public static class OnUpdateTextWidgetEvent {
    }

    /**
     * The gift count sticker was removed; its layer is cleared.
     */
    public static class OnClearGiftCount {
    }
}
