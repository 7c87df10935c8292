/*
 * Declares operations for a log manager: initializing from an Android context, setting directory,
 * level, console and file output, and querying enablement.
 */
package com.duowan.ark;

import android.content.Context;

public interface KLogMgrWrapper {
    public abstract void InitLog(Context context);

    public abstract void setLogDirectory(String directory);

    public abstract void setLogLevel(int level);

    public abstract void setConsoleLogEnabled(boolean enabled);

    public abstract void setFileLogEnabled(boolean enabled);

    public abstract boolean isLogEnabled();
}
