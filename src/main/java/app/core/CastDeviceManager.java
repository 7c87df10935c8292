/*
 * Keeps a process-wide registry of discovered cast devices keyed by device id. init() builds the
 * single instance with a shared HTTP client, and the constructor starts a background thread that,
 * every 10 seconds, calls refreshOnline() on each entry and drops those returning true.
 * addDevice() runs each discovered Device through the static matchers and either records a
 * heartbeat on an entry with the same location or creates a new entry. Pruning and adding both
 * lock on remoteEquipments, so they do not interleave; getInstance() throws until init() has run.
 */
package app.core;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.install.EquipmentMatcher;
import com.dallevex.cast.log.ICastLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CastDeviceManager {
    /**
     * Set once by init(); volatile so threads calling getInstance() see the fully built instance.
     */
    public static volatile CastDeviceManager instance;
    public static final String TAG = "xm5";
    /**
     * Filled in order by the static block; addDevice tries the matchers in this order.
     */
    public static final List<EquipmentMatcher> matchers = new ArrayList<>();
    public final ConcurrentHashMap<String, DeviceAppInstaller> remoteEquipments = new ConcurrentHashMap<>();
    public final Application app;
    public final OkHttpClient httpClient;

    public static CastDeviceManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("\u672a\u521d\u59cb\u5316");
        }
        return instance;
    }

    /**
     * synchronized together with the null check, so concurrent calls build at most one instance,
     * and later calls are ignored along with their log argument.
     */
    public synchronized static void init(Application app, @NonNull ICastLog log) {
        if (instance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.connectTimeout(60, TimeUnit.SECONDS);
            // With retries disabled, a failed connection is reported to the caller instead of
            // being retried by the client; all three timeouts are 60 seconds.
            builder.retryOnConnectionFailure(false);
            OkHttpClient okHttpClient = builder.build();
            instance = new CastDeviceManager(app, okHttpClient, log);
        }
    }

    public CastDeviceManager(Application app, OkHttpClient httpClient, @NonNull ICastLog log) {
        this.app = app;
        this.httpClient = httpClient;
        // The watchdog thread is started from the constructor, so each constructed manager runs
        // its own endless thread.
        this.startWatchDog(log);
    }

    private void startWatchDog(@NonNull ICastLog log) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops forever; an interrupt only cuts the current sleep short, and the loop
                // continues.
                while (true) {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    synchronized (remoteEquipments) {
                        log.info(TAG, "start watch");
                        // Keys are collected during the scan and removed only after it finishes.
                        List<String> locations = new ArrayList<>();
                        for (String str : remoteEquipments.keySet()) {
                            if (remoteEquipments.get(str).refreshOnline()) {
                                locations.add(str);
                            }
                        }
                        log.info(TAG, "mRemoteEquipments remove = " + locations.toString());
                        for (String str : locations) {
                            remoteEquipments.remove(str);
                        }
                    }
                }
            }
        });
        thread.setName("equipment_watch_dog_thread");
        thread.start();
    }

    /**
     * Thêm thiết bị tìm thấy nếu khớp với một matcher.
     */
    public void addDevice(Device device) {
        // The lock is taken per matcher, and each matcher that accepts the device processes it.
        // For example, if two matchers accept the same device, the first creates the entry and the
        // second finds its location and only records a heartbeat.
        for (EquipmentMatcher matcher : matchers) {
            synchronized (remoteEquipments) {
                if (matcher.match(remoteEquipments.values(), device)) {
                    boolean exist = false;
                    for (DeviceAppInstaller remote : remoteEquipments.values()) {
                        // Existing entries are matched by location here, but new entries are
                        // stored by device id below.
                        if (remote.location.equals(device.getLocation())) {
                            remote.recordHeartbeat();
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        String id = device.getDeviceId();
                        // The same id at a new location: the old entry is marked offline and then
                        // replaced.
                        if (remoteEquipments.containsKey(id)) {
                            remoteEquipments.get(id).markOffline();
                        }
                        remoteEquipments.put(id, matcher.createDevice(app, device, httpClient));
                    }
                }
            }
        }
    }

    public List<DeviceAppInstaller> getRemoteEquipments() {
        // Returns a snapshot copy; later changes to the registry do not show up in it.
        return new ArrayList<>(remoteEquipments.values());
    }


    static {
        matchers.add(new EquipmentMatcher.XiaomiMatcher());
        matchers.add(new EquipmentMatcher.WhaleyTvMatcher());
        matchers.add(new EquipmentMatcher.GenericMatcher());
    }
}
