/*
 * Schedules gift effects over a ViewGroup, ordering EffectInfo with the given comparator and
 * keeping the applied GiftEffectExecutor so release reaches its container. isDuplicate decides
 * whether an incoming effect matches the previous one. It checks normal and virtual-room gifts
 * against one set of fields and revenue activity against another. Every other type is never a
 * duplicate. getInterval returns a fixed 100.
 */
package com.duowan.kiwi.channel.effect.impl.effect;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.common.schedule.assemble.AssembleScheduler;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public class GiftEffectScheduler extends AssembleScheduler<ViewGroup, EffectInfo> {

    public GiftEffectExecutor mEffectExecutor;

    public GiftEffectScheduler(ViewGroup batchWorker, Comparator<EffectInfo> comparator) {
        super(batchWorker, comparator);
    }

    public void applyEffectExecutor(@NotNull GiftEffectExecutor executor) {
        // The base scheduler gets the executor first; the field only serves getEffectExecutor and
        // release, so release before any apply does nothing.
        applyExecutor(executor);
        mEffectExecutor = executor;
    }

    public GiftEffectExecutor getEffectExecutor() {
        return mEffectExecutor;
    }

    public void release() {
        if (mEffectExecutor != null) {
            mEffectExecutor.release();
        }
    }

    @Override
    public boolean isDuplicate(@NonNull EffectInfo schedulerState, @Nullable EffectInfo lastState) {
        // No previous state, or a different type, is never a duplicate.
        if (lastState != null && (schedulerState.getType() == lastState.getType())) {
            if (EffectInfo.Type.GIFT_NORMAL.equals(schedulerState.getType())
                || EffectInfo.Type.GIFT_VIRTUAL_ROOM.equals(schedulerState.getType())) {
                // The casts assume these two types always carry a GiftItem.
                GiftItem giftItem = (GiftItem) schedulerState.getItem();
                GiftItem lastGiftItem = (GiftItem) lastState.getItem();
                if (giftItem != null && lastGiftItem != null) {
                    // Matching needs the same sender, itemType, content (TextUtils.equals counts
                    // two nulls as equal) and comboId, plus the same presenter or both sent by
                    // batch. Example: one combo to two presenters matches when both have byBatch,
                    // but not if either lacks it.
                    return giftItem.senderUid == lastGiftItem.senderUid &&
                        giftItem.itemType == lastGiftItem.itemType
                        && TextUtils.equals(giftItem.content, lastGiftItem.content)
                        && giftItem.comboId == lastGiftItem.comboId
                        && (giftItem.presenterUid == lastGiftItem.presenterUid || (giftItem.byBatch && lastGiftItem.byBatch));
                }
            } else if (EffectInfo.Type.REVENUE_ACTIVITY.equals(schedulerState.getType())) {
                RevenueActivityItem curItem = (RevenueActivityItem) schedulerState.getItem();
                RevenueActivityItem lastItem = (RevenueActivityItem) lastState.getItem();
                if (curItem != null && lastItem != null) {
                    // All four ids must match and both items must be folded; if either isFold is
                    // false, the result is false.
                    return curItem.resourceId == lastItem.resourceId
                        && curItem.senderUid == lastItem.senderUid
                        && curItem.comboSeqId == lastItem.comboSeqId
                        && curItem.presenterUid == lastItem.presenterUid
                        && curItem.isFold && lastItem.isFold;
                }
            }
        }
        // Null items on either side also end up here as not duplicate.
        return false;
    }

    @Override
    public long getInterval() {
        return 100;
    }
}
