/*
 * Exposes the saved floating-window preferences as a service by forwarding each read and write to
 * the FloatingPreferences singleton. It holds no state, and its start and stop hooks do nothing.
 */
package com.duowan.kiwi.floatingvideo;

import com.duowan.kiwi.floatingvideo.api.IFloatingPreferences;
import com.duowan.kiwi.floatingvideo.utils.FloatingPreferences;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingWrapperPreference extends AbsXService implements IFloatingPreferences {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean isNeedShowFloating() {
        return FloatingPreferences.getInstance().isNeedShowFloating();
    }

    @Override
    public boolean isFloatingShowOtherApp() {
        return FloatingPreferences.getInstance().isFloatingShowOtherApp();
    }

    /**
     * Saving the close prompt and checking whether it is needed are separate calls to the
     * preferences object; this class does not link them.
     */
    @Override
    public void saveShowFloatingClosePrompt() {
        FloatingPreferences.getInstance().saveShowFloatingClosePrompt();
    }

    @Override
    public boolean isNeedShowFloatingClosePrompt() {
        return FloatingPreferences.getInstance().isNeedShowFloatingClosePrompt();
    }

    @Override
    public void saveFloatingPositionInfo(String info) {
        // The position is handled as one string and passed through without being parsed.
        FloatingPreferences.getInstance().saveFloatingPositionInfo(info);
    }
}
