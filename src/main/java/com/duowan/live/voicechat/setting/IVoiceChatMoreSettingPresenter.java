package com.duowan.live.voicechat.setting;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.common.framework.IPresenter;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;

/**
 * Actions the more-settings panel delegates; the panel only calls them after checking that its
 * presenter exists.
 */
public interface IVoiceChatMoreSettingPresenter extends IPresenter {
    /**
     * sessionTime is the session the heartbeat clear applies to, read from the live config
     * manager.
     */
    void clearHeartbeat(long sessionTime);

    void showPlayAccompany(FragmentManager supportFragmentManager);

    void showBeginLiveNotice(FragmentManager supportFragmentManager, ComponentInfo componentInfo, RecyclerView.Adapter settingAdapter);

    void openMessage(FragmentActivity activity);

    void clearBeckoning();

    void showRoomIntroduction2();
}
