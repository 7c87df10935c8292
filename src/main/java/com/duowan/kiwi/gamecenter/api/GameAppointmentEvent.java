/*
 * Wraps one GamePushInfo so it can be passed around as a single event object.
 */
package com.duowan.kiwi.gamecenter.api;

public class GameAppointmentEvent {
    public GamePushInfo mGamePushInfo;
    public GameAppointmentEvent(GamePushInfo mGamePushInfo) {
        this.mGamePushInfo = mGamePushInfo;
    }
}
