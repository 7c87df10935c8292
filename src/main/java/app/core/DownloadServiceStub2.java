/*
 * Implements the IDownloadService AIDL stub by forwarding each remote call to the shared
 * DownloadManagerHolder singleton. Every method first checks isInitialized() and, while the
 * manager is not ready, returns a neutral default (zero speed, a {0, 0} progress pair, false)
 * without touching it.
 */
package app.core;

import android.os.RemoteException;

import com.dallevex.downloadmanager.aidl.IDownloadService;

public class DownloadServiceStub2 extends IDownloadService.Stub {
    @Override
    public float getGlobalSpeed() throws RemoteException {
        if (!DownloadManagerHolder.getInstance().isInitialized()) {
            return 0.0f;
        }
        return DownloadManagerHolder.getInstance().getGlobalSpeed();
    }

    @Override
    public long[] getTaskProgress(String url) throws RemoteException {
        if (!DownloadManagerHolder.getInstance().isInitialized()) {
            // Answers with a two-element zero array, so the result has the same pair form it has
            // after initialization.
            return new long[]{0, 0};
        }
        return DownloadManagerHolder.getInstance().getTaskProgress(url);
    }

    @Override
    public boolean isTaskExist(String url) throws RemoteException {
        if (!DownloadManagerHolder.getInstance().isInitialized()) {
            return false;
        }
        return DownloadManagerHolder.getInstance().isTaskExist(url);
    }

    @Override
    public boolean isTaskRunning(String url) throws RemoteException {
        if (!DownloadManagerHolder.getInstance().isInitialized()) {
            return false;
        }
        return DownloadManagerHolder.getInstance().isTaskRunning(url);
    }

    @Override
    public boolean logCurrentTasks() throws RemoteException {
        if (!DownloadManagerHolder.getInstance().isInitialized()) {
            return false;
        }
        DownloadManagerHolder.getInstance().logCurrentTasks();
        // Flushes DownloadLog2 right after the task dump, so true is reported only once both calls
        // have returned.
        DownloadLog2.flush();
        return true;
    }
}
