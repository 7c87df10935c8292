/*
 * Implements IFloatingHelper with methods that only write their own name and package through
 * KLog.error under TAG and otherwise do nothing. The one query, isNeedOpenOnlyVoice, always
 * answers false, and no fields or state are kept, so the calls may come in any order.
 */
package com.duowan.kiwi.floatingvideo.mock;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.api.IFloatingHelper;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingMockHelper extends AbsMockXService implements IFloatingHelper {

    /**
     * Log tag shared by every method in this class; the message text after it names the method
     * that was called.
     */
    public static final String TAG = "FloatingMockHelper";

    @Override
    public boolean isNeedOpenOnlyVoice() {
        KLog.error(TAG, "isNeedOpenOnlyVoice com.duowan.kiwi.floatingvideo.mock");
        return false;
    }

    @Override
    public void reportVoicePlayingLength() {
        KLog.error(TAG, "reportVoicePlayingLength com.duowan.kiwi.floatingvideo.mock");
    }

    @Override
    public void showOppoNoVideoTipIfNeed(boolean b) {
        KLog.error(TAG, "showOppoNoVideoTipIfNeed com.duowan.kiwi.floatingvideo.mock");
    }

    @Override
    public void showTipCloseFloatingFirstTime() {
        KLog.error(TAG, "showTipCloseFloatingFirstTime com.duowan.kiwi.floatingvideo.mock");
    }

    @Override
    public void showVivoNoVideoTipIfNeed(boolean b) {
        KLog.error(TAG, "showVivoNoVideoTipIfNeed com.duowan.kiwi.floatingvideo.mock");
    }
}
