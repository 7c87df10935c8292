/*
 * Posts a new CloseEvent through ArkUtils.send.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ecommerce.api.event.CloseEvent;

public class ArkEventSender {
    public static void sendDefaultEvent() {
        ArkUtils.send(new CloseEvent());
    }
}
