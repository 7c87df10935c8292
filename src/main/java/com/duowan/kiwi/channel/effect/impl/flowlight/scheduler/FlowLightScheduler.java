/*
 * Concrete flow scheduler in which only gift items (type 0) merge; merging gathers pending copies
 * of the same gift in bundle-size order, and marking a channel loads or unloads it. When gravity
 * changes it reorders channels to match, then reports each channel's position, height, top margin
 * and busy state to a state listener. Starting a type 1 item passes its replace flow id to the
 * start listener.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.scheduler;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.EffectStartListener;
import com.duowan.kiwi.channel.effect.api.FlowChannelInfo;
import com.duowan.kiwi.channel.effect.api.FlowChannelStateListener;
import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.impl.flowlight.channel.Elevator;
import com.duowan.kiwi.channel.effect.impl.flowlight.channel.FlowChannel;
import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.IElementMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.GiftMessage2;
import app.core.ListUtils;
import app.core.VipEnterEvent;

public class FlowLightScheduler extends BaseFlowLightScheduler {

    /**
     * Both listeners are optional; while one is null, its notifications are skipped.
     */
    public EffectStartListener startListener;

    public FlowChannelStateListener channelStateListener;

    public FlowLightScheduler(int maxElementSize, Comparator<FlowItem> comparator) {
        super(maxElementSize, comparator);
    }

    @NotNull
    @Override
    public List<FlowItem> findMerges(final FlowItem flowItem) {
        List<FlowItem> merges = new ArrayList<>();
        // removePending moves every pending item of the same type whose GiftMessage2 is the same
        // gift into merges; the casts assume gift items, and isMergeable limits merging to those.
        removePending(new IElementMatcher<FlowItem>() {
            @Override
            public boolean matchUp(FlowItem element) {
                if (flowItem.getType() != element.getType()) {
                    return false;
                }
                return ((GiftMessage2) flowItem.getItem()).isSameGift((GiftMessage2) element.getItem());
            }
        }, merges);
        // The item itself is always added, so the list has at least one entry.
        ListUtils.add(merges, flowItem);
        if (merges.size() > 1) {
            // Sorting ascends by bundleSize: pending bundles 10 and 1 plus the item's 66 give 1,
            // 10, 66, so the smallest bundle starts and the others queue behind it.
            Collections.sort(merges, new Comparator<FlowItem>() {
                @Override
                public int compare(FlowItem flowItem, FlowItem t1) {
                    GiftMessage2 gift0 = (GiftMessage2) flowItem.getItem();
                    GiftMessage2 gift1 = (GiftMessage2) t1.getItem();
                    return gift0.bundleSize - gift1.bundleSize;
                }
            });
        }
        return merges;
    }

    public void setEffectStartListener(EffectStartListener listener) {
        startListener = listener;
    }

    public final void notifyEffectStart(FlowItem flowItem) {
        if (startListener == null) {
            return;
        }
        // Only type 1 items notify, passing the replace flow id from their enter notice.
        if (flowItem.getType() == 1) {
            VipEnterEvent vipEnterEvent = (VipEnterEvent) flowItem.getItem();
            startListener.effectStart(vipEnterEvent.enterNotice.replaceFlowId);
        }
    }

    public final void notifyChannelStates() {
        List<FlowChannelInfo> channelInfoList = new ArrayList<>();
        // One entry per channel in current list order; a channel counts as busy while it has an
        // execute item.
        for (FlowChannel channel : mChannels) {
            int topMarginsInPx = channel.getTopMargin();
            int height = channel.getHeight();
            int position = channel.getPosition();
            boolean isBusy = channel.getExecuteItem() != null;
            KLog.debug("MultiChannelScheduler", "onGravityChange>>flowChannel height=%d topMargin=%d pos=%d isBusy=%b", height, topMarginsInPx, position, isBusy);
            ListUtils.add(channelInfoList, new FlowChannelInfo(position, height, topMarginsInPx, isBusy));
        }
        // The listener is read once into a local so the null check and the call use the same
        // reference.
        FlowChannelStateListener stateListener = channelStateListener;
        if (stateListener != null) {
            stateListener.onChannelStateChange(channelInfoList);
        }
    }

    @Override
    public boolean isMergeable(FlowItem flowItem) {
        return flowItem.getType() == 0;
    }

    public void setChannelStateListener(FlowChannelStateListener channelStateListener) {
        this.channelStateListener = channelStateListener;
    }

    @Override
    public void markChannel(FlowChannel channel, @Nullable FlowItem element) {
        if (element != null) {
            channel.load(element);
        } else {
            channel.unload();
        }
    }

    @Override
    public boolean mergeItem(final FlowChannel channel, final FlowItem flowItem) {
        return channel.queueUp(flowItem);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void prepare() {
        // Positions are set to list indexes, and BaseFlowLightScheduler uses position to find the
        // last channel, so call this after all channels are added.
        for (int i = 0; i < mChannels.size(); i++) {
            FlowChannel flowChannel = ListUtils.get(mChannels, i, null);
            flowChannel.setPosition(i);
        }
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void addChannel(FlowChannel channel) {
        super.addChannel(channel);
        channel.setGravityListener(new Elevator.GravityListener() {
            @Override
            public void onGravityChanged(int id) {
                // This pairwise pass moves channels of higher gravity toward the front, and the
                // list swaps only when FlowChannel.trySwap succeeds; with gravities 1, 3, 2 and
                // every swap allowed, 1 and 3 swap to give 3, 1, 2, then 3 and 2 stay, then 1 and
                // 2 swap to give 3, 2, 1.
                for (int i = 0; i < mChannels.size() - 1; i++) {
                    for (int j = i + 1; j < mChannels.size(); j++) {
                        FlowChannel flowChannel = ListUtils.get(mChannels, i, null);
                        FlowChannel nextFlowChannel = ListUtils.get(mChannels, j, null);
                        if (flowChannel.getGravity() < nextFlowChannel.getGravity()) {
                            if (FlowChannel.trySwap(flowChannel, nextFlowChannel)) {
                                Collections.swap(mChannels, i, j);
                            }
                        }
                    }
                }
                // The listener gets the new layout after every gravity change, even when nothing
                // was swapped.
                notifyChannelStates();
            }
        });
    }

    @Override
    public void executeItem(FlowChannel channel, FlowItem element, IActionExecutor.ExecutorListener<FlowItem> listener) {
        channel.execute(element, listener);
        // The start listener is told only after the channel has been asked to execute the item.
        notifyEffectStart(element);
    }

    @Override
    public long getPendingInterval() {
        return 100L;
    }
}
