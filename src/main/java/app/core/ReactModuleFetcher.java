package app.core;

import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;

/**
 * Fetches a module's React config from the dynamic config ("rn." keys), null on timeout.
 */
public class ReactModuleFetcher implements IReactModuleFetcher {
    private static final String TAG = "ReactModuleFetcher";

    @Override
    public void fetch(final String moduleName, final OnFetcherCallback callback) {
        if (callback == null) {
            ReactLog.error(TAG, "callback is null?");
            return;
        }
        if (TextUtils.isEmpty(moduleName)) {
            callback.onResult(null);
            return;
        }
        new ReactNativeStartupAction.ModuleConfigFetcher().start(moduleName, new ReactNativeStartupAction.ModuleConfigFetcher.FetchCallback() {
            @Override
            public void success(String config) {
                callback.onResult(config);
            }

            @Override
            public void timeout() {
                callback.onResult(null);
            }
        });
    }
}
