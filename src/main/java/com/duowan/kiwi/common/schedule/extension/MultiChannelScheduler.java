/*
 * Spreads queued elements over several channels, with one running element per channel. An element
 * goes to the highest-priority free channel that accepts it, or to a busy one whose jumpQueue
 * takes it; otherwise it waits in the queue. The subclass's executeItem reports start and end
 * through a listener, which occupies the channel at start and at end releases it and refills it
 * from the queue. mFreeCount tracks the free channels, and the schedule stops once the queue is
 * empty and all channels are free.
 */
package com.duowan.kiwi.common.schedule.extension;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.IElementMatcher;
import com.duowan.kiwi.common.schedule.scheduler.AbstractScheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.ListUtils;

public abstract class MultiChannelScheduler<CHANNEL extends IChannel<E>, E> extends AbstractScheduler<Void, E> {

    public static final String TAG = "MultiChannelScheduler";

    public final List<CHANNEL> mChannels = new ArrayList<>();

    public int mFreeCount = 0;

    public MultiChannelScheduler(int capacity, Comparator<E> comparator) {
        super(null, capacity, comparator);
    }

    /**
     * call this method to fetch item only when the given channel is free right now.
     */
    private void fetchItemForFreeChannel(CHANNEL freeChannel) {
        // find removes the match from the queue, and the match goes straight to this channel
        // without comparing it against other free channels; with no match the schedule keeps
        // running.
        if (mQueue.isEmpty()) {
            onChannelNoneFetch(freeChannel);
            stopIfAllFree();
        } else {
            E item = findElementForFreeChannel(freeChannel);
            if (item == null) {
                onChannelNoneFetch(freeChannel);
            } else {
                executeElement(freeChannel, item);
            }
        }
    }

    private void stopIfAllFree() {
        if (mFreeCount == mChannels.size()) {
            KLog.info(TAG, "All channel release !!!!");
            stopSchedule();
        }
    }

    public void addChannel(CHANNEL channel) {
        if (isRunning()) {
            ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException("adding channel is forbidden while running"));
        } else {
            ListUtils.add(mChannels, channel);
            mFreeCount++;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Busy channels are released and counted as free again; the schedule itself is not stopped
        // here.
        for (CHANNEL channel : mChannels) {
            if (!channel.isFree()) {
                channel.onRelease();
                mFreeCount++;
            }
        }
    }

    public void executeElement(final CHANNEL channel, final E item) {
        executeItem(channel, item, new IActionExecutor.ExecutorListener<E>() {
            @Override
            public void onExecuteStart(E e) {
                occupyChannel(channel);
            }

            @Override
            public void onExecuteEnd(E e) {
                // Releasing first makes the channel free and mFreeCount current before
                // stopIfAllFree compares it with the channel count.
                releaseChannel(channel);
                fetchItemForFreeChannel(channel);
            }
        });
    }

    public E findElementForFreeChannel(final CHANNEL channel) {
        return mQueue.find(new IElementMatcher<E>() {
            @Override
            public boolean matchUp(E item) {
                return channel.isAvailable(item);
            }
        });
    }

    public abstract void executeItem(CHANNEL channel, E item, IActionExecutor.ExecutorListener<E> executorListener);

    public abstract long getPendingInterval();

    /**
     * Peeks rather than polls, so an element stays queued until onExecuteElement dispatches it.
     */
    @Override
    public E getFirstElement() {
        // no need to remove on fetching
        return mQueue.peek();
    }

    @Override
    public void insert(@NonNull E item) {
        // An element that no channel takes now is queued, and fetchItemForFreeChannel picks it up
        // when a channel finishes.
        if (isRunning()) {
            if (onExecuteElement(mContext, item)) {
                return;
            }
            mQueue.add(item);
        } else {
            super.insert(item);
            // This also posts checkAndExecute right away, since super.insert has already left the
            // scheduler running.
            postponeNextFetch(0);
        }
    }

    /**
     * Earlier posted fetches are kept when postponeNextFetch posts another.
     */
    @Override
    public boolean isMultiFetchDisable() {
        return false;
    }

    /**
     * @return true if this job has been handled
     */
    public boolean jumpQueue(CHANNEL channel, @NotNull E item) {
        return false;
    }

    public void onChannelNoneFetch(CHANNEL channel) {
        // optional
    }

    public final void occupyChannel(CHANNEL channel) {
        channel.onOccupy();
        mFreeCount--;
        KLog.info(TAG, "No.%d occupy", channel.getId());
    }

    public final void releaseChannel(CHANNEL channel) {
        channel.onRelease();
        mFreeCount++;
        KLog.info(TAG, "No.%d release", channel.getId());
    }

    @Override
    public boolean onExecuteElement(Void context, @NonNull E item) {
        // Example: free channels A (priority 1) and B (priority 3) both accept the element, so B
        // wins; on a tie the earlier channel stays. A busy accepting channel whose jumpQueue
        // returns true ends the search at once, even before a later free channel is seen.
        CHANNEL targetChannel = null;
        for (CHANNEL channel : mChannels) {
            if (channel.isAvailable(item)) {
                if (channel.isFree()) {
                    if ((targetChannel == null) || (channel.getPriority() > targetChannel.getPriority())) {
                        targetChannel = channel;
                    }
                } else {
                    if (jumpQueue(channel, item)) {
                        mQueue.remove(item);
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "No.%d merge", channel.getId());
                        }
                        return true;
                    }
                }
            }
        }
        // No accepting channel is free, so the element is left for the queue.
        if (targetChannel == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "No channel found !!!!");
            }
            return false;
        }
        mQueue.remove(item);
        executeElement(targetChannel, item);
        return true;
    }
}
