/*
 * Routes flow items into two lazily built schedulers, using views from the bound FlowContainer.
 * Types 0, 1, 3 and 4 go to a light scheduler with three channels, ordered by a weight that
 * applyWeight sets. Type 2 goes to a fans-enter scheduler. The start listener, channel-state
 * listener and room type only reach the light scheduler if they are set before its first item.
 * clear stops and cancels both schedulers; release only empties texture caches.
 */
package com.duowan.kiwi.channel.effect.impl;

import android.view.ViewGroup;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.channel.effect.api.EffectStartListener;
import com.duowan.kiwi.channel.effect.api.FlowChannelStateListener;
import com.duowan.kiwi.channel.effect.api.IFlowUI;
import com.duowan.kiwi.channel.effect.api.IViewFinder;
import com.duowan.kiwi.channel.effect.api.effect.FlowOrderInfo;
import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.channel.effect.impl.flowlight.executor.FlowLightExecutor;
import com.duowan.kiwi.channel.effect.impl.flowlight.fansenter.FansFlowExecutor;
import com.duowan.kiwi.channel.effect.impl.flowlight.scheduler.FlowFansEnterScheduler;
import com.duowan.kiwi.channel.effect.impl.flowlight.scheduler.FlowLightScheduler;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.INobleInfo;

import java.util.Comparator;

import app.core.FMFlowExecutor;
import app.core.FlowLightChannel;
import app.core.GiftMessage2;
import app.core.ServiceCenter2;
import app.core.VipEnterEvent;
import app.core.FacePidFansEnterHolder;

public class FlowUI implements IFlowUI {

    public FlowLightScheduler lightScheduler;

    public FlowFansEnterScheduler fansEnterScheduler;

    public IViewFinder<FlowContainer> containerViewFinder;

    public EffectStartListener startListener;

    public FlowChannelStateListener channelStateListener;

    public LiveRoomType liveRoomType;

    public final FlowLightExecutor createLightExecutor() {
        // Each call returns a new executor, so every channel gets its own, and FM rooms get the FM
        // variant.
        if (liveRoomType == LiveRoomType.FM_ROOM) {
            return new FMFlowExecutor();
        }
        return new FlowLightExecutor();
    }

    @Override
    public void addFlowChannelStateListener(FlowChannelStateListener listener) {
        // Only one listener is kept, and a new call replaces the old one.
        this.channelStateListener = listener;
    }

    @Override
    public void addItem(FlowItem item) {
        // Without a container finder or view, the item is dropped.
        if (containerViewFinder == null) {
            return;
        }

        FlowContainer flowContainer = containerViewFinder.getView();
        if (flowContainer == null) {
            return;
        }

        // type 0: gift message
        if (item.getType() == 0) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            GiftMessage2 giftMessage = (GiftMessage2) item.getItem();

            // When the lucky switch is off, a gift message is dropped if its count is 3 and its
            // presenterUid differs from the logged-in uid.
            if (!ServiceCenter2.getService(ILiveCommon.class).isLuckySwitchOn()) {
                if (giftMessage.presenterUid != uid && giftMessage.count == 3) {
                    return;
                }
            }
        }

        // Types outside 0 to 4 match no case and are ignored.
        switch (item.getType()) {
            case 0:
            case 1:
            case 3:
            case 4:
                if (lightScheduler == null) {

                    // Sorts by descending weight: for weights 40 and 30, 30 - 40 = -10, so the 40
                    // item comes first.
                    lightScheduler = new FlowLightScheduler(256, new Comparator<FlowItem>() {
                        @Override
                        public int compare(FlowItem o1, FlowItem o2) {
                            return  o2.getWeight() - o1.getWeight();
                        }
                    });

                    lightScheduler.setChannelStateListener(channelStateListener);
                    // Channels numbered 1 to 3 map to the first, second and third channel views;
                    // prepare runs only after all three are added.
                    lightScheduler.addChannel(new FlowLightChannel(1, flowContainer.getFirstChannel(), createLightExecutor()));
                    lightScheduler.addChannel(new FlowLightChannel(2, flowContainer.getSecondChannel(), createLightExecutor()));
                    lightScheduler.addChannel(new FlowLightChannel(3, flowContainer.getThirdChannel(), createLightExecutor()));
                    lightScheduler.prepare();

                    // A listener added after this point never reaches the existing scheduler.
                    if (startListener != null) {
                        lightScheduler.setEffectStartListener(startListener);
                    }
                }
                // The weight is applied on each insert, so the comparator sees computed weights
                // rather than the caller's.
                lightScheduler.insert(applyWeight(item));

                break;

            // type 2: fans enter
            case 2:
                // Built from the fans channel view on the first type 2 item.
                if (fansEnterScheduler == null) {
                    ViewGroup channel = flowContainer.getFansChannel();
                    fansEnterScheduler = new FlowFansEnterScheduler(channel);
                    fansEnterScheduler.setExecutor(new FansFlowExecutor());
                }
                fansEnterScheduler.insert((FacePidFansEnterHolder) item.getItem());

                break;
        }
    }

    /**
     * Computes a type-specific weight and returns the result of withWeight. Types without a case,
     * including 2, come back unchanged. For a type 3 item at level 3 the weight is 30; for a gift
     * with sequence 2 and sendCount 5 it is 25.
     */
    public final FlowItem applyWeight(FlowItem item) {
        int weight = 0;

        switch (item.getType()) {
            case 3:
                FlowOrderInfo order = (FlowOrderInfo) item.getItem();
                weight = order.getLevel() * 10;
                break;

            case 0:
                GiftMessage2 gift = (GiftMessage2) item.getItem();
                weight = gift.sequence * 10 + gift.sendCount;
                break;

            case 1:

                VipEnterEvent enter = (VipEnterEvent) item.getItem();

                INobleInfo nobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule();

                // The super-god check comes first, so such an entry gets 50 even when its
                // nobleLevel is 5 or higher.
                if (nobleInfo.isSuperGod(enter.enterNotice.nobleLevel, enter.enterNotice.nobleAttrType)) {
                    weight = 50;
                } else if (enter.enterNotice.nobleLevel >= 5) {
                    weight = 40;
                } else {
                    weight = 30;
                }

                if (!enter.enterNotice.isVisible) {
                    // A hidden level-5 entry gets 1040, so under the descending comparator it
                    // outranks any visible VIP entry, whose weight is at most 50.
                    weight = weight + 1000;
                }
                break;

            case 4:
                weight = 30;
                break;

            default:
                return item;
        }
        return item.withWeight(weight);
    }

    @Override
    public void addListener(EffectStartListener listener) {
        this.startListener = listener;
    }

    @Override
    public void bindViewFinder(IViewFinder<FlowContainer> finder) {
        containerViewFinder = finder;
    }

    @Override
    public void clear() {
        // Each scheduler is stopped and then cancelled but kept, so later items reuse it.
        if (lightScheduler != null) {
            lightScheduler.stop();
            lightScheduler.cancel();
        }

        if (fansEnterScheduler != null) {
            fansEnterScheduler.stop();
            fansEnterScheduler.cancel();
        }
    }

    @Override
    public void release() {
        if (containerViewFinder == null) {
            return;
        }

        FlowContainer flowContainer = containerViewFinder.getView();

        if (flowContainer == null) {
            return;
        }

        // The DIY texture container is optional and is cleared only when present; the schedulers
        // are left untouched.
        flowContainer.getTextureContainer().clearEffectCache();

        if (flowContainer.getDIYTextureContainer() != null) {
            flowContainer.getDIYTextureContainer().clearEffectCache();
        }
    }

    @Override
    public void setLiveRoomType(LiveRoomType liveRoomType) {
        // Affects only the executors made when the light scheduler is first built.
        this.liveRoomType = liveRoomType;
    }
}
