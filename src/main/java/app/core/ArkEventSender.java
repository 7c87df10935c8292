package app.core;

import com.duowan.ark.ArkUtils;

public class ArkEventSender {
    /**
     * Posts a new CloseEvent on the ark event bus.
     */
    public static void sendDefaultEvent() {
        ArkUtils.send(new CloseEvent());
    }
}
