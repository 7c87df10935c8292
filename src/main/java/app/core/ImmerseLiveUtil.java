/*
 * Static shortcut to the shared ImmerseState instance's immersive-live flag.
 */
package app.core;

import com.duowan.kiwi.liveutil.ImmerseState;

public class ImmerseLiveUtil {
    public static boolean isInImmerseLive() {
        return ImmerseState.INSTANCE.isInImmerseLive();
    }
}
