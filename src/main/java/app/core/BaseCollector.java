package app.core;

import com.duowan.auk.util.L;
import com.duowan.monitor.core.OnStatusChangeListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * A collector of the live SDK's APM monitor: once the monitor starts it, doCollect runs every
 * interval on a collector thread until the monitor stops it.
 */
public abstract class BaseCollector implements OnStatusChangeListener {

    public static final ScheduledExecutorService sExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ApmCollector");
        thread.setDaemon(true);
        return thread;
    });

    public final long intervalMs;
    public ScheduledFuture<?> task;

    public BaseCollector(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public abstract void doCollect();

    @Override
    public synchronized void onStart() {
        if (task != null) {
            return;
        }
        task = sExecutor.scheduleAtFixedRate(() -> {
            try {
                doCollect();
            } catch (Throwable e) {
                L.error("BaseCollector", e);
            }
        }, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void onStop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    @Override
    public void onConfig(JSONObject config) {
    }
}
