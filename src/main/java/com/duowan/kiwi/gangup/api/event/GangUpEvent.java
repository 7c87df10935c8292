/*
 * Groups the gang-up event types as static nested classes, so each can be created without an outer
 * instance.
 */
package com.duowan.kiwi.gangup.api.event;

public class GangUpEvent {

    /**
     * A marker event with no fields; only its type carries meaning.
     */
    public static class TryCloseComponentPanel {
    }

    public static class ShowGangUpMediaAlertView {

    }

    public static class SwitchMedia {
        public final boolean on;

        public SwitchMedia(boolean on) {
            this.on = on;
        }
    }

    public static class GangUpPermissionDialogEvent {
        /**
         * Unlike the final fields of the other events, these two are public and mutable, so any
         * holder of the event can change them.
         */
        public boolean mHasVoicePermission;
        public boolean mHasFloatWindowPermission;

        public GangUpPermissionDialogEvent(boolean hasVoicePermission, boolean hasFloatWindowPermission) {
            mHasVoicePermission = hasVoicePermission;
            mHasFloatWindowPermission = hasFloatWindowPermission;
        }
    }

    public static class OnUserAudio {
        public final long uid;

        public OnUserAudio(long uid) {
            this.uid = uid;
        }
    }

}
