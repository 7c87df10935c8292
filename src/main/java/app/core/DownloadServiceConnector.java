/*
 * Keeps one bound connection to DownloadService for the app. getInstance lazily builds a connector
 * on BaseApp.gContext. bindDownloadService starts the service when Utils.isServiceRunning reports
 * it is not running, then binds. The ServiceConnection stores the service taken from its
 * LocalBinder. A bind that throws, or a disconnect reported by the system, leads to
 * scheduleReconnect, which calls bindDownloadService again 500 ms later. unbindDownloadService
 * drops both the binding and the cached service.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.services.downloadservice.DownloadService;
import com.dallevex.mtp.utils.Utils;

public class DownloadServiceConnector {
    /**
     * Null until a LocalBinder connection arrives, and set back to null on disconnect or unbind.
     */
    private DownloadService downloadService = null;
    private ServiceConnection serviceConnection;
    /**
     * Caps retries on the exception path only; a disconnect schedules a reconnect without checking
     * it, and a LocalBinder connection resets it to zero.
     */
    private int retryCount;
    private boolean bound;
    private static DownloadServiceConnector instance;
    private Context context;

    public static DownloadServiceConnector getInstance() {
        if (instance == null) {
            instance = new DownloadServiceConnector(BaseApp.gContext);
        }
        return instance;
    }

    public DownloadServiceConnector(Context context) {
        this.serviceConnection =  new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                KLog.info(this, "service connected");
                // Any other binder type leaves both the field and retryCount unchanged.
                if (service instanceof DownloadService.LocalBinder) {
                    downloadService = ((DownloadService.LocalBinder)service).getService();
                    retryCount = 0;
                }

            }

            public void onServiceDisconnected(ComponentName name) {
                KLog.info(this, "Service has unexpectedly disconnected");
                downloadService = null;
                scheduleReconnect();
            }
        };
        this.context = context;
    }

    public void bindDownloadService() {
        try {
            Intent startIntent = new Intent(this.context, DownloadService.class);
            if(!Utils.isServiceRunning(this.context, DownloadService.class.getName())) {
                this.context.startService(startIntent);
            }

            if (this.bound) {
                this.context.unbindService(this.serviceConnection);
                this.bound = false;
            }
            // bound holds what bindService returned, so a refused bind leaves it false and
            // unbindDownloadService then does nothing.
            this.bound = this.context.bindService(startIntent, this.serviceConnection, 1);
        } catch (Exception exception) {
            // Counts 0, 1 and 2 each schedule a retry, so at most three retries follow the first
            // failure before the error is only logged.
            if(this.retryCount < 3) {
                KLog.error("connect service fail, retry count = " + this.retryCount);
                ++this.retryCount;
                this.scheduleReconnect();
            } else {
                KLog.error("connect service failed after retry 3 times, DownloadService connect fail");
            }
        }

    }

    /**
     * The no-argument Handler uses the calling thread's Looper, so the delayed bind runs on that
     * thread and the caller must have a Looper.
     */
    private void scheduleReconnect() {
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                DownloadServiceConnector.this.bindDownloadService();
            }
        }, 500L);
    }

    public void unbindDownloadService() {
        // Unbinding happens only while a binding is held.
        if(this.bound) {
            this.context.unbindService(this.serviceConnection);
            this.bound = false;
            this.downloadService = null;
        }

    }


}
