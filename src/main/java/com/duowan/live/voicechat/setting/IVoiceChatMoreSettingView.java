package com.duowan.live.voicechat.setting;

/**
 * Callbacks the presenter makes into the panel; the presenter holds the panel only weakly.
 */
public interface IVoiceChatMoreSettingView {

    void updateMicItem(boolean bSpeaker);

    void showClearBeckoningConfirm();

    void showRoomIntroduction();
}
