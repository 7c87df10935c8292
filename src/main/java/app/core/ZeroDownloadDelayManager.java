package app.core;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.delay.IDownloadDelayManager;

/** Download delay manager that never delays. */
public class ZeroDownloadDelayManager implements IDownloadDelayManager {

    /** Get delay time */
    @Override
    public long getDownloadDelayMs(NewDownloadInfo info) {
        // Zero for every download, whatever the info.
        return 0;
    }
}
