/*
 * On each successful login, logs the event and asks RedDotManager to update red-dot state for the
 * logged-in uid, with the handler bound to executor 1.
 */
package com.dallevex.live.reddot;

import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.ciku.reddot.RedDotManager;
import com.dallevex.component.login.api.LoginEvent;

public class RedDotModule extends ArkModule {
    public static final String TAG = "RedDotModule";

    @IASlot(executorID = 1)
    public void onLogSuccess(LoginEvent.LoginSuccess event) {
        L.info(TAG, "onLogSuccess: ");
        RedDotManager.getInstance().update(event.uid);
    }
}
