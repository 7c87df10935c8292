/*
 * Keeps the IFMProvider given to init until release clears it, and answers userGender through it.
 * When no provider is held, userGender falls back to 1. All three methods lock on this instance,
 * and debuggable builds log init and release.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.meeting.api.IFMProvider;
import com.duowan.kiwi.meeting.api.IFMProviderModule;

public class FMProviderModuleImpl implements IFMProviderModule {

    private static final String TAG = "FMProviderModule";

    public IFMProvider provider = null;

    @Override
    public synchronized void init(IFMProvider provider) {
        this.provider = provider;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "==FMProviderModule init===");
        }
    }

    @Override
    public synchronized void release() {
        provider = null;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "==FMProviderModule release===");
        }
    }

    @Override
    public synchronized int userGender() {
        // Returns 1 before init, after release, or when init was given null.
        if (provider != null) {
            return this.provider.userGender();
        } else {
            return 1;
        }
    }
}
