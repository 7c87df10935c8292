/*
 * Event carrying whether to show the warning notice and its text.
 */
package com.duowan.kiwi.roomaudit.api.event;

public class LiveWarningNoticeEvent {
    public boolean show;
    public String text;

    public LiveWarningNoticeEvent(boolean show, String text) {
        this.show = show;
        this.text = text;
    }

}
