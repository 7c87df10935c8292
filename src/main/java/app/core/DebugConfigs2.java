/*
 * Supplies the key suffix "-1" when ArkValue.debuggable() is true and "-2" otherwise.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.live.config.IConfigs;

public class DebugConfigs2 implements IConfigs {
    @Override
    public String getKeySuffix() {
        return "" + (ArkValue.debuggable() ? -1 : -2);
    }
}
