/*
 * Lazily created singleton that fronts the Play Core SplitInstallManager for the plugin-manager
 * interface. initPlugin must run before install, uninstall or listener calls, because those use
 * the manager field directly. Before that, getInstalledModules returns an empty set.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.pluginbase.qigmodule.api.IKiwiPluginManager;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PluginInstallManager implements IKiwiPluginManager {

    public static volatile PluginInstallManager INSTANCE;

    /**
     * Double-checked locking on the class, with the volatile field, creates exactly one instance
     * even with concurrent callers and makes it visible to all threads.
     */
    public static PluginInstallManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PluginInstallManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PluginInstallManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Null until initPlugin creates it from the given context.
     */
    public SplitInstallManager splitInstallManager;

    @Override
    public void initPlugin(Context context) {
        splitInstallManager = SplitInstallManagerFactory.create(context);
    }

    @Override
    public Task<Void> deferredInstall(List<String> moduleNames) {
        // Deferred requests return a Task that only confirms the request was accepted, not that
        // the modules are installed.
        return splitInstallManager.deferredInstall(moduleNames);
    }

    @Override
    public Task<Void> deferredUninstall(List<String> moduleNames) {
        return splitInstallManager.deferredUninstall(moduleNames);
    }

    @Override
    public Task<Integer> startInstall(SplitInstallRequest request) {
        // The Integer in the returned Task is the session id, which state updates delivered to
        // registered listeners refer to.
        return splitInstallManager.startInstall(request);
    }

    @Override
    public Set<String> getInstalledModules() {
        if (splitInstallManager == null) {
            // Returns a new empty set on each call until initPlugin has run.
            return new HashSet<>();
        }
        return splitInstallManager.getInstalledModules();
    }

    @Override
    public void register(SplitInstallStateUpdatedListener listener) {
        // Listeners receive state updates for install sessions; unregister needs the same instance
        // that was registered.
        splitInstallManager.registerListener(listener);
    }

    @Override
    public void unregister(SplitInstallStateUpdatedListener listener) {
        splitInstallManager.unregisterListener(listener);
    }
}
