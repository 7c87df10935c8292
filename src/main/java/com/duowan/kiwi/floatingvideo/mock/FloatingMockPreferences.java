/*
 * Implements IFloatingPreferences without storing anything. Each method writes its name through
 * KLog.error under TAG, every boolean query returns false, and the two save methods discard their
 * input. Because nothing is kept, saving a position or the close prompt never changes what a later
 * query reports.
 */
package com.duowan.kiwi.floatingvideo.mock;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.api.IFloatingPreferences;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingMockPreferences extends AbsMockXService implements IFloatingPreferences {

    public static final String TAG = "FloatingMockPreferences";

    @Override
    public boolean isFloatingShowOtherApp() {
        KLog.error(TAG, "isFloatingShowOtherApp com.duowan.kiwi.floatingvideo.mock");
        return false;
    }

    @Override
    public boolean isNeedShowFloating() {
        KLog.error(TAG, "isNeedShowFloating com.duowan.kiwi.floatingvideo.mock");
        return false;
    }

    @Override
    public boolean isNeedShowFloatingClosePrompt() {
        KLog.error(TAG, "isNeedShowFloatingClosePrompt com.duowan.kiwi.floatingvideo.mock");
        return false;
    }

    /**
     * The position string s is ignored, whether it holds text, is empty or is null.
     */
    @Override
    public void saveFloatingPositionInfo(String s) {
        KLog.error(TAG, "saveFloatingPositionInfo com.duowan.kiwi.floatingvideo.mock");
    }

    @Override
    public void saveShowFloatingClosePrompt() {
        KLog.error(TAG, "saveShowFloatingClosePrompt com.duowan.kiwi.floatingvideo.mock");
    }
}
