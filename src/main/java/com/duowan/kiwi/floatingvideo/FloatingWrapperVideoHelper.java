/*
 * Exposes floating-video tips and voice-only helpers as a service. Tip display and the voice-only
 * check are forwarded to the FloatingVideoHelper singleton, and the voice duration report goes to
 * VoiceHelper. It holds no state, and its start and stop hooks do nothing.
 */
package com.duowan.kiwi.floatingvideo;

import com.duowan.kiwi.floatingvideo.api.IFloatingHelper;
import com.duowan.kiwi.floatingvideo.audioplay.VoiceHelper;
import com.duowan.kiwi.floatingvideo.utils.FloatingVideoHelper;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingWrapperVideoHelper extends AbsXService implements IFloatingHelper {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean isNeedOpenOnlyVoice() {
        return FloatingVideoHelper.getInstance().isNeedOpenOnlyVoice();
    }

    @Override
    public void reportVoicePlayingLength() {
        // The interface method is named for the voice playing length, but it calls
        // reportOnlyVoiceDuration, the voice-only duration report.
        VoiceHelper.getInstance().reportOnlyVoiceDuration();
    }

    @Override
    public void showVivoNoVideoTipIfNeed(boolean needShow) {
        // Each tip method passes its needShow flag through unchanged; whether a tip appears is
        // decided inside FloatingVideoHelper.
        FloatingVideoHelper.getInstance().showVivoNoVideoTipIfNeed(needShow);
    }

    @Override
    public void showOppoNoVideoTipIfNeed(boolean needShow) {
        FloatingVideoHelper.getInstance().showOppoNoVideoTipIfNeed(needShow);
    }

    @Override
    public void showTipCloseFloatingFirstTime() {
        FloatingVideoHelper.getInstance().showTipCloseFloatingFirstTime();
    }
}
