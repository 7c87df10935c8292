/*
 * Groups two immutable event payloads as static nested classes: one pairs a success flag and
 * result text with a long id, the other carries only a landscape orientation flag.
 */
package com.duowan.kiwi.tipoff.api.event;

public final class TipOffEvent {

    public static class MuteRoomUserResult {
        public final boolean success;
        public final String result;
        public final long barrageId;

        public MuteRoomUserResult(boolean success, String result, long barrageId) {
            this.success = success;
            this.result = result;
            this.barrageId = barrageId;
        }
    }

    public static class ShowReportedMessage {
        public final boolean landscape;

        public ShowReportedMessage(boolean landscape) {
            this.landscape = landscape;
        }
    }
}
