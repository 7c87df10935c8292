/*
 * Abstract base that keeps the MiniAppInfo given at construction and exposes some of its fields.
 * Each getter reads through getMiniAppInfo and returns null or 0 when that is null, while
 * subclasses define checkReady.
 */
package app.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class MiniAppBase2 {

    public final MiniAppInfo miniAppInfo;

    public MiniAppBase2(String appId, MiniAppInfo miniAppInfo) {
        this.miniAppInfo = miniAppInfo;
    }

    public String getExtType() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.getExtType() : null;
    }

    public String getExtUuid() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.getExtUuid() : null;
    }

    public int getAppTypeCode() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.getExtVersionType() : 0;
    }

    public MiniAppInfo getMiniAppInfo() {
        return miniAppInfo;
    }

    public abstract boolean checkReady();
}
