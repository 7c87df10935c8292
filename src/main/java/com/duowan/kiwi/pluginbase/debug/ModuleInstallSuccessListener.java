/*
 * Success callback for a split-install task that shows a toast with "onSuccess" and the module
 * names of the request it was built with, on the given debug activity.
 */
package com.duowan.kiwi.pluginbase.debug;

import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.tasks.OnSuccessListener;

public class ModuleInstallSuccessListener implements OnSuccessListener<Integer> {
    private final PluginDebugActivity activity;
    private final SplitInstallRequest request;

    public ModuleInstallSuccessListener(PluginDebugActivity activity,
                                        SplitInstallRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(Integer sessionId) {
        PluginDebugActivity.postToast(activity, "onSuccess " + request.getModuleNames());
    }
}
