/*
 * Schedules flow items onto several flow channels, using MultiChannelScheduler's queue mQueue and
 * channel list mChannels. A new element goes through onExecuteElement, which either merges it into
 * a busy channel through jumpQueue or runs it on the free channel of highest priority. Freed
 * channels pull from the queue through findElementForFreeChannel. Subclasses decide what can
 * merge, how merges are gathered and run, and how a channel is marked; markChannel follows each
 * run, each merge and each empty fetch.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.scheduler;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.base.AnimationItem;
import com.duowan.kiwi.channel.effect.api.effect.FlowOrderInfo;
import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.impl.flowlight.channel.FlowChannel;
import com.duowan.kiwi.common.schedule.IElementMatcher;
import com.duowan.kiwi.common.schedule.extension.MultiChannelScheduler;

import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.GiftMessage2;
import app.core.ListUtils;

public abstract class BaseFlowLightScheduler extends MultiChannelScheduler<FlowChannel, FlowItem> {

    public BaseFlowLightScheduler(int maxElementSize, Comparator<FlowItem> comparator) {
        super(maxElementSize, comparator);
    }

    public abstract boolean isMergeable(FlowItem flowItem);

    @NotNull
    public abstract List<FlowItem> findMerges(FlowItem flowItem);

    /**
     * 队列中是否没有高等级礼物和高等级订单
     */
    private boolean hasNoHighNobleInQueue() {
        // Matches gift items (type 0) with sequence 3 or more and order items (type 3) above level
        // 3, and ignores every other type; for example, a queue holding only a gift with sequence
        // 2 and an order at level 3 gives true.
        return mQueue.find(new IElementMatcher<FlowItem>() {
            @Override
            public boolean matchUp(FlowItem flowItem) {
                if (flowItem.getType() == 0) {
                    GiftMessage2 giftItem = (GiftMessage2) flowItem.getItem();
                    if (giftItem.sequence < 3) {
                        return false;
                    }
                } else if (flowItem.getType() == 3) {
                    FlowOrderInfo flowOrderInfo = (FlowOrderInfo) flowItem.getItem();
                    if (flowOrderInfo.getLevel() <= 3) {
                        return false;
                    }
                } else {
                    return false;
                }

                return true;
            }
        }) == null;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void executeElement(final FlowChannel channel, FlowItem element) {
        // For a mergeable element, the first item of findMerges' list starts on the channel and
        // the rest go to mergeItem, so matching pending items are taken into this channel instead
        // of waiting in the queue.
        if (isMergeable(element)) {
            List<FlowItem> flowItems = findMerges(element);
            super.executeElement(channel, ListUtils.get(flowItems, 0, null));
            for (int i = 1; i < flowItems.size(); i++) {
                FlowItem item = ListUtils.get(flowItems, i, null);
                mergeItem(channel, item);
            }
        } else {
            super.executeElement(channel, element);
        }
        // The channel is marked with the element passed in, not with the first item of the merge
        // list.
        markChannel(channel, element);
    }

    public abstract void markChannel(FlowChannel channel, @Nullable FlowItem element);

    /**
     * 插队：可合并时与当前执行中的做合并
     *
     * @return 是否成功
     */
    @Override
    public boolean jumpQueue(FlowChannel channel, @NotNull FlowItem flowItem) {
        // A merge only counts when mergeItem accepts the item; otherwise the base scheduler's
        // jumpQueue decides.
        if (isMergeable(flowItem) && mergeItem(channel, flowItem)) {
            markChannel(channel, flowItem);
            return true;
        }
        return super.jumpQueue(channel, flowItem);
    }

    public abstract boolean mergeItem(FlowChannel channel, FlowItem flowItem);

    @Nullable
    @Override
    public FlowItem findElementForFreeChannel(FlowChannel channel) {
        // The last channel gets nothing while no high-level item is queued, which keeps it free
        // for those items; this relies on each channel's position matching its index in mChannels.
        int position = channel.getPosition();
        if (position == mChannels.size() - 1 && hasNoHighNobleInQueue()) {
            return null;
        }
        boolean hasEnterFlowItemYet = false;
        // Every channel is checked, busy or not, for a running item of type 1 or 4; if one is
        // found, the matcher skips queued items of those types so a second one is not fetched.
        for (FlowChannel flowChannel : mChannels) {
            AnimationItem executeItem = flowChannel.getExecuteItem();
            if (executeItem != null && (executeItem.getType() == 1 ||
                    executeItem.getType() == 4)) {
                hasEnterFlowItemYet = true;
                break;
            }
        }
        final boolean finalHasEnterFlowItemYet = hasEnterFlowItemYet;
        return mQueue.find(new IElementMatcher<FlowItem>() {
            @Override
            public boolean matchUp(FlowItem flowItem) {
                if (!channel.isAvailable(flowItem)) {
                    return false;
                }
                if (finalHasEnterFlowItemYet && (flowItem.getType() == 1
                        || flowItem.getType() == 4)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("MultiChannelScheduler", "no second vip enter is allow");
                    }
                    return false;
                }
                return true;
            }
        });
    }


    @Override
    public void onChannelNoneFetch(FlowChannel channel) {
        super.onChannelNoneFetch(channel);
        // After the base handling, the channel is marked with null, which markChannel reads as
        // nothing loaded.
        markChannel(channel, null);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean onExecuteElement(Void data, @NonNull FlowItem element) {
        FlowChannel free = null;
        /**
         * 是否已经执行了贵族进场座驾动画
         */
        boolean hasEnterFlowItemYet = false;
        // Only channels that accept the element count: free ones compete by priority, busy ones
        // get a merge attempt, and each one is checked for a running item of type 1 or 4.
        for (int i = 0; i < mChannels.size(); i++) {
            FlowChannel channel = ListUtils.get(mChannels, i, null);
            if (!channel.isAvailable(element)) {
                continue;
            }
            if (channel.isFree()) {
                // A later free channel replaces the pick only if its priority is strictly higher,
                // so ties keep the earlier one; if the new pick is the last channel and no
                // high-level item is queued, the method returns false at once and the element
                // stays queued.
                if (free == null || channel.getPriority() > free.getPriority()) {
                    if (i == mChannels.size() - 1 && hasNoHighNobleInQueue()) {
                        return false;
                    }
                    free = channel;
                }
            } else {
                boolean ret = jumpQueue(channel, element);
                // A successful merge takes the element off the queue and ends the call before the
                // free-channel path.
                if (ret) {
                    mQueue.remove(element);
                    if (ArkValue.debuggable()) {
                        KLog.debug("MultiChannelScheduler", "No.%d merge", channel.getId());
                    }
                    return true;
                }
            }
            AnimationItem executeItem = channel.getExecuteItem();
            if (executeItem != null && (executeItem.getType() == 1 ||
                    executeItem.getType() == 4)) {
                hasEnterFlowItemYet = true;
            }
        }

        boolean needExecute = true;

        // Without a free channel needExecute becomes false; with one, an element of type 1 or 4
        // still waits while such an item runs on a scanned channel.
        if (free == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("MultiChannelScheduler", "No channel found !!!!");
            }
            needExecute = free != null;
        } else if (hasEnterFlowItemYet && (element.getType() == 1
                || element.getType() == 4)) {
            if (ArkValue.debuggable()) {
                KLog.debug("MultiChannelScheduler", "no second vip enter is allow");
            }
            needExecute = false;
        }

        // The element leaves the queue before executeElement so it is not picked again; the return
        // value says whether it was started.
        if (needExecute) {
            mQueue.remove(element);
            executeElement(free, element);
        }
        return needExecute;
    }
}
