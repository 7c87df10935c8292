/*
 * Turns event-bus notices (gifts, large consumption, lottery results, hand-drawn gifts, noble
 * promotions, DIY mounts, revenue activities and virtual-room entry) into EffectInfo entries and
 * queues them on an effect UI. That UI is created lazily and draws into this presenter's
 * ViewGroup. Most handlers are gated on the abstract needShowGiftEffect and isEffectEnable hooks.
 * onResume registers the presenter on the bus and cancels any pending clear. onPause unregisters
 * it. onStop, also reached by leaving the channel, schedules clearEffectRunnable with a 1000
 * delay, so a resume inside that window keeps running effects. onDetach stops, cancels and
 * releases the UI.
 */
package com.duowan.kiwi.channel.effect.api.gift;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.HUYA.VirtualGiftMessageEffect;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.api.IEffectUI;
import com.duowan.kiwi.channel.effect.api.IViewFinder;
import com.duowan.kiwi.channel.effect.api.base.GamePresenter;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.channel.effect.api.effect.LotteryItem;
import com.duowan.kiwi.channel.effect.api.effect.NoblePromoteItem;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.noble.api.INobleInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.SpecialNoticeWrapper;
import app.core.LotteryNoEffectEvent;
import app.core.GiftMessage;
import app.core.DiyPetMountsInfo;
import app.core.LargeConsumeNotify;
import app.core.DiyMountsChangedEvent;
import app.core.VirtualRoomEnterEvent;
import app.core.LotterySubInfo;
import app.core.NewNoblePromotionEvent;
import app.core.ServiceCenter2;
import app.core.NoblePromotionInfo;
import app.core.HandDrawnGiftEvent;
import app.core.LotterySubEvent;

public abstract class BaseGiftEffectPresenter extends GamePresenter<ViewGroup> {

    public static final String TAG = "BaseGiftEffectPresenter";

    public IEffectUI mEffectUI = null;

    /**
     * Read when the effect UI is created to pick its style; it also makes lottery notices skip and
     * lets virtual-room entry show.
     */
    public boolean mIsLandScape = false;

    public boolean isShowVirtualRoomGiftEffect() {
        return true;
    }

    /**
     * Style and force-volume are applied only when the UI is created, so changing mIsLandScape
     * later does not restyle an existing UI.
     */
    private void addAsEffect(@NonNull EffectInfo item) {
        if (mEffectUI == null) {
            mEffectUI = ServiceCenter2.getService(IEffectComponent.class).createEffectUI();
            mEffectUI.bindViewFinder(new IViewFinder<ViewGroup>() {
                @Override
                public ViewGroup getView() {
                    return BaseGiftEffectPresenter.this.getView();
                }
            });
            mEffectUI.setStyle(mIsLandScape);
            mEffectUI.setForceVolumeEnable(isForceVolumeEnable());
        }
        mEffectUI.insert(item);
    }

    /**
     * Stops and cancels the queue but keeps the UI for reuse; clearAndRemove also releases it.
     */
    public void clearAllEffect() {
        if (mEffectUI != null) {
            mEffectUI.stop();
            mEffectUI.cancel();
        }
    }

    public void clearAndRemove() {
        if (mEffectUI != null) {
            mEffectUI.stop();
            mEffectUI.cancel();
            mEffectUI.release();
        }
    }

    public abstract boolean isEffectEnable();

    public abstract boolean needShowGiftEffect();

    public boolean isForceVolumeEnable() {
        return false;
    }

    /**
     * False while no UI exists, so this also covers the case where no effect has been queued yet.
     */
    public boolean isQueueNotEmptyOrRunning() {
        return mEffectUI != null && mEffectUI.isQueueNotEmptyOrRunning();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDIYMountsChanged(DiyMountsChangedEvent event) {
        DiyPetMountsInfo holder = event.mounts;
        if (holder.type == 2) {
            return;
        }
        // The type check comes first, so a type-2 mounts event is dropped even when effects are
        // enabled.
        if (!needShowGiftEffect() || !isEffectEnable()) {
            return;
        }
        addAsEffect(parse2EffectInfo(holder));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearAndRemove();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetLotterySubNotice(LotterySubEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetLotterySubNotice, LotterySubInfo:%s", event.info);
        }
        // 横屏不显示
        if (mIsLandScape) {
            return;
        }
        // When effects are off in portrait, the lottery info is sent on as a LotteryNoEffectEvent
        // so it is not lost; in landscape it is dropped without that event.
        if (!needShowGiftEffect() || !isEffectEnable()) {
            ArkUtils.send(new LotteryNoEffectEvent(event.info));
            return;
        }
        addAsEffect(parse2EffectInfo(event.info));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHandDrawnGift(HandDrawnGiftEvent event) {
        if (!needShowGiftEffect() || !isEffectEnable()) {
            return;
        }
        addAsEffect(new EffectInfo(EffectInfo.Type.GIFT_HAND_DRAWN, event));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        // Defers the clear through onStop instead of clearing at once.
        onStop();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNewNoblePromotion(NewNoblePromotionEvent event) {
        NoblePromotionInfo info = event.promotionInfo;
        if (!needShowGiftEffect() || !isEffectEnable() || !info.inChannel) {
            return;
        }
        // Promotions of any type other than 1 show whenever the user is in the channel. Type 1
        // shows only when status is 1 or the owner is the logged-in user; for example, type 1 with
        // status 0 and another owner is skipped.
        if (info.type != 1) {
            addAsEffect(parse2EffectInfo(info));
        } else if (info.status == 1
                || info.ownerUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            addAsEffect(parse2EffectInfo(info));
        }
    }

    /**
     * After this the bus handlers stop receiving events until onResume registers the presenter
     * again.
     */
    public void onPause() {
        ArkUtils.unregister(this);
    }

    public void onResume() {
        ArkUtils.register(this);
        // Cancels the clear that onStop scheduled, if it has not run yet, so resuming soon after
        // stopping keeps the current effects.
        BaseApp.removeRunOnMainThread(clearEffectRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRevenueActivityNotice(SpecialNoticeWrapper event) {
        if (!needShowGiftEffect() || !isEffectEnable()) {
            return;
        }
        addAsEffect(new EffectInfo(EffectInfo.Type.REVENUE_ACTIVITY, new RevenueActivityItem(event.packet, event.noticeType)));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGameItemSuccess(GiftMessage gift) {
        if (!needShowGiftEffect()) {
            return;
        }
        // Checked before isEffectEnable, so with effects disabled a gift whose virtual effect has
        // iShowLiveEffect 1 still plays as GIFT_VIRTUAL_ROOM. With iShowLiveEffect 0 it falls
        // through and is shown only if effects are enabled and isEffectGift is set.
        if (gift.hasEffect && isShowVirtualRoomGiftEffect()) {
            VirtualGiftMessageEffect effect = gift.virtualGiftEffect;
            if (effect != null && effect.iShowLiveEffect == 1) {
                addAsEffect(parse2EffectInfo(gift, true));
                return;
            }
        }

        if (!isEffectEnable()) {
            return;
        }

        if (gift.isEffectGift) {
            addAsEffect(parse2EffectInfo(gift, false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendOrderItemSuccess(LargeConsumeNotify event) {
        if (!needShowGiftEffect() || !isEffectEnable()) {
            return;
        }

        addAsEffect(parse2EffectInfo(event));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowVirtualLiveRoomEnter(VirtualRoomEnterEvent holder) {
        // Requires the room to be live and the virtual-room start resource to exist, and shows
        // only in landscape when the event is enabled; the effect-enable hooks are not consulted
        // here.
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving()) {
            return;
        }
        KLog.info(TAG, "onShowVirtualLiveRoomEnter ： " + holder.enabled);
        if(!ServiceCenter2.getService(INobleInfo.class).isVirtualRoomStartResExist()){
            return;
        }
        if (holder.enabled && mIsLandScape) {
            addAsEffect(parse2EffectInfo(holder));
        }
    }

    public void onStop() {
        // Runs the shared clearEffectRunnable instance so that onResume can remove exactly this
        // posting.
        BaseApp.runOnMainThreadDelayed(clearEffectRunnable, 1000L);
    }

    /*
     * exchange raw data to info
     */
    private EffectInfo parse2EffectInfo(@NonNull GiftMessage gift, boolean isVirtualRoom) {
        GiftItem item = new GiftItem();
        item.senderUid = gift.senderUid;
        item.presenterUid = gift.presenterUid;
        item.senderNick = gift.senderNick;
        item.presenterNick = gift.presenterNick;
        item.senderAvatar = gift.senderAvatar;
        item.supportId = gift.supportId;
        item.nobleLevel = gift.nobleLevel;
        item.nobleAttrType = gift.nobleAttrType;
        item.itemType = gift.itemType;
        // The message's itemCount is stored as the count per group; itemGroup is copied alongside
        // it.
        item.itemCountByGroup = gift.itemCount;
        item.itemGroup = gift.itemGroup;
        item.isOwner = gift.isOwner;
        item.byBatch = gift.byBatch;
        item.halfTreasure = gift.halfTreasure;
        item.totalTreasure = gift.totalTreasure;
        item.content = gift.content;
        item.customMp4 = gift.customMp4;
        item.comboId = gift.comboId;
        item.avatarDecoId = gift.avatarDecoId;
        item.vrEffect = gift.virtualGiftEffect;
        item.sourceId = gift.sourceId;
        EffectInfo.Type type = EffectInfo.Type.GIFT_NORMAL;
        if (isVirtualRoom) {
            type = EffectInfo.Type.GIFT_VIRTUAL_ROOM;
        }
        return new EffectInfo(type, item);
    }

    /**
     * Maps customer to sender and recipient to presenter, and uses effectId as the item type;
     * fields not set here keep GiftItem's defaults, and the type is always GIFT_NORMAL.
     */
    private EffectInfo parse2EffectInfo(@NonNull LargeConsumeNotify event) {
        GiftItem item = new GiftItem();
        item.senderUid = event.customerUid;
        item.presenterUid = event.recipientUid;
        item.senderNick = event.customerNick;
        item.presenterNick = event.recipientNick;
        item.senderAvatar = event.customerAvatar;
        item.itemType = event.effectId;
        item.itemName = event.itemName;
        item.itemCountByGroup = event.itemCountByGroup;
        item.itemGroup = event.itemGroup;
        return new EffectInfo(EffectInfo.Type.GIFT_NORMAL, item);
    }

    private EffectInfo parse2EffectInfo(@NonNull LotterySubInfo item) {
        LotteryItem info = new LotteryItem();
        info.senderUid = item.senderUid;
        info.presenterUid = item.presenterUid;
        info.senderNick = item.senderNick;
        info.presenterNick = item.presenterNick;
        info.senderAvatar = item.senderAvatar;
        // Support id and group are fixed for lottery items (-1 and 1), so the count per group is
        // the whole lottery item count.
        info.supportId = -1L;
        info.nobleLevel = item.nobleLevel;
        info.nobleAttrType = item.nobleAttrType;
        info.itemType = item.itemType;
        info.itemCountByGroup = item.itemCount;
        info.itemGroup = 1;
        info.isOwner = item.isOwner;

        // 中奖礼物类型
        info.lotteryItemType = item.lotteryItemType;
        // Keeps the original notice on the item so the effect can read fields not copied above.
        info.lotterySubInfo = item;
        return new EffectInfo(EffectInfo.Type.GIFT_LOTTERY, info);
    }

    private EffectInfo parse2EffectInfo(@NonNull VirtualRoomEnterEvent item) {
        return new EffectInfo(EffectInfo.Type.VIRTUAL_ROOM_OPEN, item);
    }

    private EffectInfo parse2EffectInfo(@NonNull NoblePromotionInfo item) {
        return new EffectInfo(EffectInfo.Type.NOBLE_PROMOTE, new NoblePromoteItem(item));
    }

    private EffectInfo parse2EffectInfo(@NonNull DiyPetMountsInfo item) {
        return new EffectInfo(EffectInfo.Type.DIY_PET_MOUNTS, item);
    }

    /**
     * Held in a field so the same instance is both posted by onStop and removed by onResume; a new
     * lambda each time could not be cancelled.
     */
    public Runnable clearEffectRunnable = () -> clearAllEffect();
}
