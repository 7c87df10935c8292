/*
 * Base bridge between the voice chat room and shared live features: it mutes or unmutes the
 * current user's mic seat when music playback or enabled state changes, forwards share counts and
 * cover popups, and builds interaction entries for launched extensions. The IASlot handlers
 * receive events only between onCreate, which registers the instance with ArkUtils, and onDestroy,
 * which unregisters it. The liveApiOption given to the constructor is the route to the order and
 * interact APIs, and onDestroy sets it to null.
 */
package com.duowan.live.voicechat.bridge;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CoverHostInfo;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoEvent;
import com.duowan.live.music.callback.IMusicCallback;
import com.duowan.live.ordercover.IOrder;
import com.duowan.live.ordercover.OrderCoverHelper;
import com.duowan.live.voicechat.R;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.hyext.api.HYExtLiveCallback;
import com.dallevex.live.hyext.api.IHYExtSub;
import com.dallevex.live.hyext.ui.HYExtSub;
import com.dallevex.live.interact.IInteract;
import com.dallevex.live.interact.IInteractFastEntrance;
import com.dallevex.live.liveroom.baselive.LiveApiOption;
import com.dallevex.live.liveroom.baselive.helper.PopupHelper;
import com.dallevex.live.room.api.LiveApiOptionHelper;
import com.dallevex.live.service.IManager;
import com.dallevex.live.share.api.IShareCallback;
import com.dallevex.live.share.event.ShareEvent;

import java.lang.ref.WeakReference;

import core.CoverEvent;
import app.core.LiveConfigManager;
import app.core.MicSeatController;
import app.core.MusicMuteModeEvent;

/**
 * Description: 语音房桥接LiveBridge
 */
public abstract class BaseVoiceChatBridgeImpl extends IManager implements LiveBridgeApi, IShareCallback, IMusicCallback, HYExtLiveCallback {

    /**
     * Held weakly so this bridge does not keep the activity alive; get() can return null once the
     * activity is collected.
     */
    public WeakReference<FragmentActivity> activityRef;

    @NonNull
    public LiveApiOption liveApiOption;

    public BaseVoiceChatBridgeImpl(@NonNull LiveApiOption liveApiOption, FragmentActivity activity) {
        this.liveApiOption = liveApiOption;
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Maps playback to the mic: playing true mutes the user's seat, false unmutes it, both tagged
     * with the current session time.
     */
    @Override
    public void onPlayingChanged(boolean playing) {
        if (!playing) {
            MicSeatController.unMuteMic(LoginApi.getUid(), LiveConfigManager.getInstance().getSessionTime(), -1, null);
        } else {
            MicSeatController.muteMic(LoginApi.getUid(), LiveConfigManager.getInstance().getSessionTime(), -1, null);
        }
    }

    /**
     * Passes enabled straight through as the playing flag, so enabled true mutes the mic and false
     * unmutes it.
     */
    @IASlot(executorID = 1)
    public void onSwitchMuteModeEventFromMusic(MusicMuteModeEvent musicMuteModeEvent) {
        onPlayingChanged(musicMuteModeEvent.enabled);
    }


    /**
     * Opposite polarity to onPlayingChanged: enabled true unmutes the mic, false mutes it.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            MicSeatController.unMuteMic(LoginApi.getUid(), LiveConfigManager.getInstance().getSessionTime(), -1, null);
        } else {
            MicSeatController.muteMic(LoginApi.getUid(), LiveConfigManager.getInstance().getSessionTime(), -1, null);
        }
    }

    @Override
    public void notifyAddShareCount(ShareEvent.ShareCodeEvent shareCodeEvent) {
        //分享成功处理
        ArkUtils.send(new AnchorInfoEvent.ShareCountEvent(shareCodeEvent.code));
    }

    /**
     * Ignores null events, events without host info, and calls made when the order API is
     * unavailable. Otherwise it picks the landscape or vertical background by current orientation
     * and, when the popup fires, shows the host's title, warning text and buttons.
     */
    @IASlot(executorID = 1)
    public void onReceivedCover(CoverEvent coverEvent) {
        if (coverEvent == null || coverEvent.coverHostInfo == null ||
                !LiveApiOptionHelper.isApiOptionAvailable(liveApiOption, IOrder.class)){
            return;
        }
        liveApiOption.getApi(IOrder.class).dispatchCoverInfo(coverEvent.coverHostInfo,
            LiveConfigManager.getInstance().isLandscape() ? R.drawable.poptype_interaction_bg : R.drawable.music_poptype_interaction_vertical_bg, new OrderCoverHelper.OnPopupListener() {
            @Override
            public void onPopup(Activity activity, CoverHostInfo coverHostInfo) {
                PopupHelper.showPopup(activity, coverHostInfo.sTitle, coverHostInfo.sWarnTips, coverHostInfo.vButtonInfo);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        liveApiOption = null;
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Returns null when the interact API is unavailable or extMain is null; otherwise wraps a fast
     * entrance built from the extension's uuid, icon and name together with extMain.
     */
    @Override
    public IHYExtSub onHYExtLaunch(ExtMain extMain) {
        if (!LiveApiOptionHelper.isApiOptionAvailable(liveApiOption, IInteract.class)) {
            return null;
        }
        if (extMain != null) {
            IInteractFastEntrance fastEntrance =
                    liveApiOption.getApi(IInteract.class)
                            .createFastEntrance(extMain.extUuid, extMain.extVersionDetail.extIcon, extMain.extVersionDetail.extName);
            return new HYExtSub(fastEntrance, extMain);
        }
        return null;
    }
}
