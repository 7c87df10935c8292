package androidx.window;

import android.content.Context;

import androidx.core.util.Consumer;

import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.window:window's alpha WindowManager (the served 1.0.0 has another API).
 * This runs on devices without folding displays: the layout reports no display features and the
 * device posture stays unknown, so a registered callback is never called.
 */
public class WindowManager {

    public WindowManager() {
    }

    public WindowManager(Context context, WindowBackend windowBackend) {
    }

    public WindowLayoutInfo getWindowLayoutInfo() {
        return new WindowLayoutInfo(Collections.<DisplayFeature>emptyList());
    }

    public DeviceState getDeviceState() {
        return new DeviceState.Builder().setPosture(DeviceState.POSTURE_UNKNOWN).build();
    }

    public void registerDeviceStateChangeCallback(Executor executor, Consumer<DeviceState> callback) {
    }

    public void unregisterDeviceStateChangeCallback(Consumer<DeviceState> callback) {
    }
}
