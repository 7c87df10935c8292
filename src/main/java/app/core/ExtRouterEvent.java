package app.core;

import com.facebook.react.bridge.ReadableMap;

/**
 * Private invite routed to an opened mini-app: extUuid names the target extension, passParam the
 * router parameters handed to it.
 */
public class ExtRouterEvent {
    public String extUuid;
    public ReadableMap passParam;

    public ExtRouterEvent(String extUuid, ReadableMap passParam) {
        this.extUuid = extUuid;
        this.passParam = passParam;
    }
}
