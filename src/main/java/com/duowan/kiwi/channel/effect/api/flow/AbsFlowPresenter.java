/*
 * Collects flow items (fan entries, VIP entries, gift sends and order-stream pushes) and feeds
 * them to one flow UI, which is created on the first item and draws into this presenter's
 * FlowContainer. Event-bus handlers run on the main thread and check overridable hooks before
 * calling addAsEffect. The push watcher is registered in onAttach and unregistered in onDetach.
 * Push data is matched against the current presenter uid and posted to the main thread before
 * being added. onDetach releases and clears the flow UI after the base detach.
 */
package com.duowan.kiwi.channel.effect.api.flow;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACOrderStreamNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.channel.effect.api.EffectStartListener;
import com.duowan.kiwi.channel.effect.api.FlowChannelInfo;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.api.IFlowUI;
import com.duowan.kiwi.channel.effect.api.IViewFinder;
import com.duowan.kiwi.channel.effect.api.base.GamePresenter;
import com.duowan.kiwi.channel.effect.api.effect.FlowOrderInfo;
import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.userpet.api.IUserPetComponent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import app.core.FacePidFansEnterHolder;
import app.core.FmFanEnterEvent;
import app.core.GiftMessage;
import app.core.ServiceCenter2;
import app.core.VipEnterEvent;
import app.core.VipEnterNotice;

/**
 * Subclasses supply the room type and may override the hooks isFlowEffect, isFansEnterEnable,
 * isFlowLightDisable, handleOnChannelStateChange and preCheckVipEnter to filter or adjust items.
 */
public abstract class AbsFlowPresenter extends GamePresenter<FlowContainer> {
    public static final String TAG = "AbsFlowPresenter";
    public EffectStartListener mListener;
    public IFlowUI mFlowUI;

    /**
     * The room type, listener and channel-state callback are passed to the UI only when it is
     * created here, so addListener must be called before the first item arrives for the listener
     * to be attached.
     */
    public void addAsEffect(@NonNull FlowItem item) {
        if (mFlowUI == null) {
            mFlowUI = ServiceCenter2.getService(IEffectComponent.class).createFlowUI();
            mFlowUI.bindViewFinder(new IViewFinder<FlowContainer>() {
                @Override
                public FlowContainer getView() {
                    // Resolved on each call rather than captured, so the UI always draws into the
                    // view the presenter currently holds.
                    return AbsFlowPresenter.this.getView();
                }
            });
            mFlowUI.setLiveRoomType(getLiveRoomType());
            mFlowUI.addListener(mListener);
            mFlowUI.addFlowChannelStateListener(channelInfo -> handleOnChannelStateChange(channelInfo));
        }

        mFlowUI.addItem(item);
    }

    public abstract LiveRoomType getLiveRoomType();

    /**
     * Only stores the listener; it reaches the flow UI when addAsEffect first creates that UI.
     */
    public void addListener(EffectStartListener listener) {
        mListener = listener;
    }

    public void clearAllEffect() {
        if (mFlowUI != null) {
            mFlowUI.clear();
        }
    }

    public void clearViewCache() {
        if (mFlowUI != null) {
            mFlowUI.release();
        }
    }

    /**
     * Default rule: a gift becomes a flow item only when its isShown flag is set.
     */
    public boolean isFlowEffect(GiftMessage gift) {
        return gift.isShown();
    }

    public boolean isFansEnterEnable() {
        return true;
    }

    public boolean isFlowLightDisable() {
        return false;
    }

    /**
     * No-op by default; called through the flow UI's channel-state listener with the current
     * channel list.
     */
    public void handleOnChannelStateChange(@NonNull List<FlowChannelInfo> infoList) {
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // 6339: order stream notice push
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(watcher, 6339, ACOrderStreamNotice.class);
    }

    @Override
    public void onDetach() {
        // Unregistered before the base detach so that no push arrives to add items while the UI is
        // being released.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(watcher);
        super.onDetach();
        clearViewCache();
        clearAllEffect();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFanEnter(FacePidFansEnterHolder fansEnter) {
        if (isFansEnterEnable()) {
            addAsEffect(new FlowItem(fansEnter, FlowItem.FANS_ENTER));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFmFanEnter(FmFanEnterEvent event) {
        if (isFansEnterEnable()) {
            addAsEffect(new FlowItem(event, FlowItem.FM_FANS_ENTER));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        // Clears queued items but keeps the flow UI, so the next item reuses it.
        clearAllEffect();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGameItemSuccess(GiftMessage gift) {
        // When flow light is disabled, no gift is checked or logged.
        if (isFlowLightDisable()) {
            return;
        }
        if (isFlowEffect(gift)) {
            KLog.info(TAG, "add gift flow [%s] %d x %d", gift.id, gift.itemCount, gift.itemGroup);
            addAsEffect(new FlowItem(gift, FlowItem.SEND_GIFT));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVipEnter(VipEnterEvent item) {
        if (item == null) {
            KLog.info(TAG, "[onVipEnter] item == null");
            return;
        }

        VipEnterNotice notice = item.enterNotice;
        // A disabled flow light also drops VIP entries, but only after a null event has been
        // logged separately.
        if (isFlowLightDisable() || notice == null) {
            KLog.info(TAG, "[onVipEnter] flowlight disable or notice == null");
            return;
        }
        if (null != notice.petInfo) {
            // Requests the pet data for the entering user before the item is queued.
            ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(notice.petInfo.lPetId);
        }

        // Runs before the item is queued so that subclasses can rewrite the notice that the flow
        // UI will read; the default sets customRank to -1.
        preCheckVipEnter(notice);
        KLog.info(TAG, "[onVipEnter] add flow item");
        addAsEffect(new FlowItem(item, FlowItem.VIP_ENTER));
    }

    public void preCheckVipEnter(VipEnterNotice notice) {
        notice.customRank = -1;
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        super.onOrientationChanged(isLandscape);
    }

    public void onOrderStream(@NonNull FlowOrderInfo orderInfo) {
        // Compared with the order's pid so that notices meant for another presenter are logged and
        // dropped.
        final long curPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (orderInfo.getPid() == curPid) {
            KLog.info(TAG, "kSecPackACStreamNotice: " + orderInfo.toString());
            // Posted to the Android main thread so the flow UI is touched there, like the
            // event-bus handlers marked MainThread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> addAsEffect(new FlowItem(orderInfo, FlowItem.ACC_ORDER)));
        } else{
            KLog.warn(TAG, "kSecPackACStreamNotice: pid not match, current = " + curPid + ", notice.pid = " + orderInfo.getPid());
        }
    }

    /**
     * Single watcher instance so the same object is passed to both regCastProto and
     * unRegCastProto; it ignores every other command and copies the notice fields into a
     * FlowOrderInfo.
     */
    public final IPushWatcher watcher = ((cmd, resp) -> {
        if (cmd == 6339) {
            ACOrderStreamNotice notice = (ACOrderStreamNotice) resp;
            onOrderStream(new FlowOrderInfo(notice.lPid, notice.lBossUid, notice.sBossNick, notice.sBossAvatar, notice.lMasterUid, notice.sMasterNick, notice.sMasterAvatar, notice.iSkillId, notice.sSkillName, notice.sSkillIcon, notice.iNum, notice.iLevel, notice.iDuration));
        }
    });
}
