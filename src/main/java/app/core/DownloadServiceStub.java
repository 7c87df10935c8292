package app.core;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.aidl.IDownloadDelayManagerAIDL;
import com.dallevex.downloadmanager.delay.IDownloadDelayManager;

/**
 * Binder handed to the download service so that it asks this process's delay manager how long a
 * download waits; without a delay manager there is no wait.
 */
public class DownloadServiceStub extends IDownloadDelayManagerAIDL.Stub {
    public volatile IDownloadDelayManager delayManager;

    public void setDelayManager(IDownloadDelayManager delayManager) {
        this.delayManager = delayManager;
    }

    @Override
    public long getDownloadDelayMs(NewDownloadInfo downloadInfo) {
        IDownloadDelayManager delayManager = this.delayManager;
        return delayManager == null ? 0 : delayManager.getDownloadDelayMs(downloadInfo);
    }
}
