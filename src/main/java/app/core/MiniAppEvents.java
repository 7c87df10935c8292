package app.core;

import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.facebook.react.bridge.Promise;

/**
 * Requests a mini app makes to the room it runs in.
 */
public class MiniAppEvents {

    /**
     * 打开房间的发言输入框
     */
    public static class RoomTextInputEvent {
    }

    /**
     * A mini app asks its entry button to show the activity dot; the button that matches extUuid
     * answers through callback.
     */
    public static class ShowActivityBadge {
        public final String extUuid;
        public final Promise promise;

        public ShowActivityBadge(String extUuid, Promise promise) {
            this.extUuid = extUuid;
            this.promise = promise;
        }

        public void callback(String result) {
            ReactPromiseUtils.resolve(promise, result);
        }
    }

    /**
     * A mini app asks its entry button to show the corner image at url.
     */
    public static class ShowCornerMask {
        public final String extUuid;
        public final String url;

        public ShowCornerMask(String extUuid, String url) {
            this.extUuid = extUuid;
            this.url = url;
        }
    }
}
