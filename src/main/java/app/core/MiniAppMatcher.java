/*
 * Base for matchers holding one MiniAppInfo to compare against.
 */
package app.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class MiniAppMatcher {
    public final MiniAppInfo oMiniAppInfo;

    public MiniAppMatcher(MiniAppInfo info) {
        this.oMiniAppInfo = info;
    }

    /**
     * Equality check; false whenever the held info is null.
     */
    public boolean isMatch(MiniAppInfo info) {
        return oMiniAppInfo != null && oMiniAppInfo.equals(info);
    }
}
