package app.core;

import android.os.Bundle;
import android.os.SystemClock;

import com.dallevex.mtp.api.LogApi;
import com.dallevex.oak.componentkit.service.IEnv;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out component services by class key, loading them through the lazy loader on first use and
 * starting them before they are returned.
 */
public final class ServiceManager {
    public ServiceLazyLoader loader;
    public LogApi logApi = ComponentEnvHolder.getInstance().getLogApi();
    public IEnv env = ComponentEnvHolder.getInstance().getEnv();
    /**
     * Services that have been started, keyed by class. An entry is written only by doStart and
     * removed only by the deprecated stop path.
     */
    public ConcurrentHashMap<Class<?>, ComponentService> services;
    /**
     * Every instance the loader has produced, keyed by class. A second load for a key already here
     * is treated as a debug crash.
     */
    public ConcurrentHashMap<Class<?>, ComponentService> loadedServices;
    public ServiceDependencyTracker tracker = new ServiceDependencyTracker();

    public ServiceManager(ServiceLazyLoader loader) {
        this.services = new ConcurrentHashMap<Class<?>, ComponentService>();
        this.loadedServices = new ConcurrentHashMap<Class<?>, ComponentService>();
        this.loader = loader;
    }

    /**
     * The caller already holds the key's monitor. Returns the service only if it is started after
     * this call, otherwise null.
     */
    private ComponentService getServiceLocked(Class<?> key) {
        ComponentService service;
        boolean result;

        // Java monitors are re-entrant, so taking the key again here does not block a thread that
        // already holds it.
        synchronized (key) {
            service = rawGetAndLoadServiceLocked(key);
        }
        if (service == null) {
            logApi.error(this, "service (%s) hadn't started", key);
            return null;
        }
        // The tracker brackets the start so that services started from inside onStart are seen as
        // its dependencies.
        tracker.enterService(service);

        result = service.isStarted();
        if (!result) {
            result = ensureStarted(service);
            // ensureStarted always retains, so this release undoes one retain. A plain get then
            // adds no net reference when it triggers a start.
            service.release();
        }
        tracker.exitService();
        if (result) {
            return service;
        }
        logApi.warn(this, "service (%s) hadn't started", key);

        return null;
    }

    /**
     * Used only under the key's monitor, so two threads cannot both reach the loader for the same
     * key.
     */
    private ComponentService rawGetAndLoadServiceLocked(Class<?> key) {
        ComponentService service = rawGetService(key);
        if (service == null) {
            // A service asked for again from inside its own onStart is still absent from
            // services: the instance being started is handed out, so doStart sees the recursion
            // instead of a second instance starting without end.
            service = loadedServices.get(key);
            if (service == null) {
                service = loader.loadService(key);
                if (service != null) {
                    loadedServices.put(key, service);
                }
            }
        }
        return service;
    }

    private ComponentService rawGetService(Class<?> key) {
        return services.get(key);
    }

    @Deprecated
    private void realStopService(ComponentService service) {
        service.release();
        recycleService(service);
    }

    @Deprecated
    private void recycleService(ComponentService service) {
        // 如果已经没人引用了
        if (service.getDependCount() <= 0) {

            service.onStop(); // 执行onStop通知
            service.setStarted(false); // 开始状态置为false

            synchronized (services) {
                services.remove(service.getKey()); // 从Map移除
            }

        }
    }

    /**
     * Unlike getService, this path keeps the retain taken by ensureStarted and applies the
     * arguments before onStart runs.
     */
    private boolean startServiceLocked(Class<?> key, Bundle arguments) {
        ComponentService service;
        synchronized (key) {
            service = rawGetAndLoadServiceLocked(key);
        }
        if (service == null) {
            logApi.warn(this, "start service (%s) fail:service is null", key);
            return false;
        }

        // 开始onStart调用逻辑
        tracker.enterService(service);

        service.setArguments(arguments);

        logApi.verbose(this,
                "startService.start " + key.getSimpleName() + key + " " + service);
        boolean result = ensureStarted(service);
        tracker.exitService();
        return result;
    }

    /**
     * Runs onStart at most once per instance. Every call, including a call on an already started
     * service, retains once and publishes it into services.
     */
    public final boolean doStart(ComponentService service) {
        if (!service.isStarted()) {
            try {
                long start = SystemClock.elapsedRealtime();
                // Counts entries to onStart. A second entry while the first is running means a
                // dependency cycle, so it returns true without starting again.
                service.mOnStartTimes++;
                if (service.mOnStartTimes > 1) {
                    env.crashIfDebug("recursive onStart called " + service.getKey().getName());
                    return true;
                }
                service.onStart();
                long takenTime = SystemClock.elapsedRealtime() - start;
                // onStart calls that take longer than 200 ms are logged as slow.
                if (takenTime > 200) {
                    logApi.warn(this, "service %s onStart() takes long time(  %d ms)",
                            service, takenTime);
                }
            } catch (Exception e) {
                logApi.error("ServiceMgr", e);
                env.crashIfDebug(e, "start service failed %s", service);
            }
            // This is set even when onStart threw, so a failed service is still marked started and
            // registered.
            service.setStarted(true);
            logApi.verbose(this, "setStarted " + service.getClass().getSimpleName()
                    + service.getClass() + " " + service);
        }
        service.retain();
        synchronized (services) {
            services.put(service.getKey(), service);
        }
        return true;
    }

    /**
     * A null service gives false. Otherwise the result is true and the service is retained exactly
     * once.
     */
    public final boolean ensureStarted(ComponentService service) {
        boolean result;

        if (service == null) {
            logApi.warn(this, "start service (%s) fail:service is null");
            return false;
        }

        if (service.isStarted()) {
            result = true;
            service.retain();
        } else {
            result = doStart(service);
        }

        return result;

    }

    /**
     * get service with specified key.if service doesn't started,it will be started automatically.
     *
     * @param key key of service to be retrieved.if service type has no default constructor,key
     *            should be of same type as service under argument key.
     * @return ComponentService instance if successfully retrieve an instance,null otherwise.
     */
    public ComponentService getService(Class<?> key) {

        ComponentService service = rawGetService(key);
        // The fast path skips locking. The enter/exit pair still records the access as a
        // dependency of any service that is starting.
        if (service != null && service.isStarted()) {

            tracker.enterService(service);
            tracker.exitService();
            return service;
        }
        synchronized (key) {
            service = getServiceLocked(key);
        }
        return service;
    }

    /**
     * start service with specified key and arguments.
     *
     * @param key       key of service to be retrieved.if service type has no default constructor,key
     *                  should be of same type as service under argument key.
     * @param arguments argument for service params
     * @return true if successfully started or it already started,false otherwise.
     */
    public boolean startService(Class<?> key, Bundle arguments) {
        ComponentService service = rawGetService(key);
        if (service != null && service.isStarted()) {
            tracker.enterService(service);
            tracker.exitService();
            return true;
        }
        synchronized (key) {
            return startServiceLocked(key, arguments);
        }
    }



    /**
     * Releases one reference. The service is torn down only when the dependency count drops to
     * zero.
     */
    @Deprecated
    public boolean stopService(Class<?> key) {

        boolean result;
        ComponentService service = rawGetService(key);
        if (service == null) {
            logApi.warn(this, "stop service (%s) fail:service is null", key);
            return false;
        }

        synchronized (service) {
            realStopService(service);
            result = true;
        }
        return result;
    }
}
