/*
 * Implements ILogger by forwarding each log call to the ILiveSDKLogger that BaseApi.getApi returns
 * at the time of the call, and drops the call when that lookup gives null. The debugSuppressed
 * flag is set at construction but stays publicly writable; it silences every verbose and debug
 * overload, while info, warn and error still pass through. Lifecycle and configuration methods
 * store nothing, and the enabled-state queries report false, so the adapter only routes messages.
 */
package app.core;

import android.content.Context;

import com.duowan.auk.util.ILogger;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.sdk.log.ILiveSDKLogger;

import java.util.Objects;

public class LiveSdkLoggerAdapter implements ILogger {

    /**
     * Checked at the start of each verbose and debug overload before any lookup; it has no effect
     * on info, warn or error.
     */
    public boolean debugSuppressed;

    public LiveSdkLoggerAdapter(boolean debugSuppressed) {
        this.debugSuppressed = debugSuppressed;
    }

    /**
     * Stores nothing; since every logging method looks up the SDK logger itself, logging works
     * whether or not init was called.
     */
    @Override
    public void init(Context context, String fileDirectory, boolean isDebug) {

    }

    @Override
    public void uncaughtException(Throwable throwable) {

    }

    /**
     * Gives an empty string rather than null when no SDK logger is registered.
     */
    @Override
    public String getLogPath() {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            return api.getLogPath();
        }
        return "";
    }

    @Override
    public void flushToDisk() {

    }

    /**
     * Returns false for every level, regardless of debugSuppressed and of whether an SDK logger is
     * registered, even though info, warn and error calls are still forwarded.
     */
    @Override
    public boolean isLogLevelEnabled(int level) {
        return false;
    }

    @Override
    public boolean isLogEnable() {
        return false;
    }

    /**
     * Stores nothing, so isLogEnable keeps returning false after any call here.
     */
    @Override
    public void setLogEnable(boolean enable) {

    }

    /**
     * The lookup is repeated on every call rather than cached, so each message goes to whatever
     * logger BaseApi returns at that moment.
     */
    @Override
    public void verbose(Object tag, String msg, Object... args) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.verbose(tag, msg, args);
        }
    }

    @Override
    public void debug(Object tag, String msg, Object... args) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.debug(tag, msg, args);
        }
    }

    /**
     * No suppression check here: info messages are forwarded whatever debugSuppressed holds.
     */
    @Override
    public void info(Object tag, String msg, Object... args) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.info(tag, msg, args);
        }
    }

    @Override
    public void warn(Object tag, String msg, Object... args) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.warn(tag, msg, args);
        }
    }

    @Override
    public void error(Object tag, String msg, Object... args) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.error(tag, msg, args);
        }
    }

    @Override
    public void verbose(Object tag, String msg) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.verbose(tag, msg);
        }
    }

    @Override
    public void debug(Object tag, String msg) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.debug(tag, msg);
        }
    }

    @Override
    public void info(Object tag, String msg) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.info(tag, msg);
        }
    }

    @Override
    public void warn(Object tag, String msg) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.warn(tag, msg);
        }
    }

    @Override
    public void error(Object tag, String msg) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.error(tag, msg);
        }
    }

    @Override
    public void verbose(String msg) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.verbose(msg);
        }
    }

    @Override
    public void debug(String msg) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.debug(msg);
        }
    }

    @Override
    public void info(String msg) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.info(msg);
        }
    }

    @Override
    public void warn(String msg) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.warn(msg);
        }
    }

    @Override
    public void error(String msg) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.error(msg);
        }
    }

    /**
     * The SDK method takes a string tag, so the tag is converted with Objects.toString, which
     * turns a null tag into the text "null".
     */
    @Override
    public void debug(Object tag, Throwable throwable) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.debug(Objects.toString(tag), throwable);
        }
    }

    /**
     * Same tag conversion as the debug variant above, but without the debugSuppressed check.
     */
    @Override
    public void error(Object tag, Throwable throwable) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.error(Objects.toString(tag), throwable);
        }
    }

    @Override
    public void debug(String msg, Throwable throwable) {
        if (debugSuppressed) {
            return;
        }
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.debug(msg, throwable);
        }
    }

    @Override
    public void error(String msg, Throwable throwable) {
        ILiveSDKLogger api = BaseApi.getApi(ILiveSDKLogger.class);
        if (api != null) {
            api.error(msg, throwable);
        }
    }

    /**
     * This and the setters below accept their values and discard them, so file size, file count,
     * level and system-log settings have no effect through this adapter.
     */
    @Override
    public void setMaxFileSize(int maxSize) {

    }

    @Override
    public void setMaxFileCount(int maxCount) {

    }

    @Override
    public void setWrapperCount(int maxCount) {

    }

    @Override
    public void setLogLevel(int logLevel) {

    }

    @Override
    public void setSysLogEnabled(boolean enable) {

    }
}
