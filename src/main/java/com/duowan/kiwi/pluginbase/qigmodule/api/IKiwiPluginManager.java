/*
 * Plugin manager contract built on Play Core split installs: a Context-based init, listener
 * registration for install state updates, the set of installed modules, and install requests
 * returning Play Core Tasks, with deferred install and uninstall taking lists of module names.
 */
package com.duowan.kiwi.pluginbase.qigmodule.api;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Set;

public interface IKiwiPluginManager {

    void initPlugin(Context context);

    void register(SplitInstallStateUpdatedListener listener);

    void unregister(SplitInstallStateUpdatedListener listener);

    Set<String> getInstalledModules();

    Task<Integer> startInstall(SplitInstallRequest request);

    Task<Void> deferredInstall(List<String> modules);

    Task<Void> deferredUninstall(List<String> modules);
}
