/*
 * Implements the DebugApi crash-if-debug hooks by forwarding each of the three overloads, with
 * arguments unchanged, to the matching ArkUtils.crashIfDebug.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.api.DebugApi;

public class DebugApiImpl implements DebugApi {

    @Override
    public void crashIfDebug(String format, Object... args) {
        ArkUtils.crashIfDebug(format, args);
    }

    @Override
    public void crashIfDebug(Throwable t, String format, Object... args) {
        ArkUtils.crashIfDebug(t, format, args);
    }

    @Override
    public void crashIfDebug(boolean cond, String format, Object... args) {
        ArkUtils.crashIfDebug(cond, format, args);
    }

}
