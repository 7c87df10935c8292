package com.duowan.kiwi.live.api.voiceplay;

import com.duowan.ark.bind.ViewBinder;

/**
 * The dual audio track ("only voice") choice of the live room: the stored user choice and whether
 * it applies to the current room.
 */
public interface IVoiceModule {
    <V> void bindingIsSelectedOnlyVoice(V container, ViewBinder<V, Boolean> viewBinder);

    boolean hasOpenVoicePlay();

    boolean isNeedOpenVoicePlay(boolean hasYYLine, boolean isGameLive);

    void onClosedVoicePlay();

    void onSelectedVoicePlay();

    void resetRealNeedVoicePlay();

    <V> void unbindingSelectedOnlyVoice(V container);

    boolean getChannelConfig();

    boolean setChannelCofig(boolean state);
}
