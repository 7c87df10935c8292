/*
 * Data-free event type; with no fields, it works only as a signal.
 */
package com.duowan.kiwi.roomaudit.api.event;

public class CloseRoomManagerRnEvent {

    public CloseRoomManagerRnEvent() {

    }
}
