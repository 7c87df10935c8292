/*
 * Plays gift and activity effects through a GiftEffectScheduler that is built lazily on the first
 * insert, from the root view of the bound finder. Orientation and force-volume settings are taken
 * in at that moment, so bindViewFinder and setStyle must come before the first insert to take
 * effect. The scheduler's comparator puts higher-priority events first. Ties between two
 * REVENUE_ACTIVITY items are broken by the items' own ordering.
 */
package com.duowan.kiwi.channel.effect.impl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.IEffectUI;
import com.duowan.kiwi.channel.effect.api.IViewFinder;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.channel.effect.api.effect.LotteryItem;
import com.duowan.kiwi.channel.effect.api.effect.NoblePromoteItem;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.channel.effect.impl.effect.GiftEffectLandExecutor;
import com.duowan.kiwi.channel.effect.impl.effect.GiftEffectPortraitExecutor;
import com.duowan.kiwi.channel.effect.impl.effect.GiftEffectScheduler;

import java.util.Comparator;

import app.core.DiyPetMountsInfo;
import app.core.NoblePromotionInfo;

public class EffectUI implements IEffectUI {
    public boolean landscape;
    public IViewFinder<ViewGroup> viewFinder;
    public boolean forceVolumeEnable;
    public GiftEffectScheduler scheduler;

    @Override
    public void bindViewFinder(IViewFinder<ViewGroup> finder) {
        viewFinder = finder;
    }

    @Override
    public void cancel() {
        if (scheduler != null) {
            scheduler.cancel();
        }
    }

    @Override
    public void insert(EffectInfo event) {
        // With no finder or no root view, the event is dropped rather than kept, and the next
        // insert tries to build the scheduler again.
        if (scheduler == null) {
            if (viewFinder == null) {
                return;
            }

            ViewGroup root = viewFinder.getView();
            if (root == null) {
                return;
            }

            // getPriority(o2) minus getPriority(o1) sorts higher priorities first: for o1 at 6 and
            // o2 at 5, 5 - 6 = -1, so o1 comes first.
            scheduler = new GiftEffectScheduler(root, new Comparator<EffectInfo>() {
                @Override
                public int compare(EffectInfo o1, EffectInfo o2) {
                    int ret = getPriority(o2) - getPriority(o1);
                    if (ret == 0) {
                        // o2 is passed as queuing and o1 as current, which yields o2.compareTo(o1)
                        // for revenue items, reversing their natural order.
                        ret = getPrioritySame(o2, o1);
                    }
                    return ret;
                }
            });

            // The executor is picked once, so a later setStyle call does not switch an existing
            // scheduler's orientation.
            if (landscape) {
                scheduler.applyEffectExecutor(new GiftEffectLandExecutor());
            } else {
                scheduler.applyEffectExecutor(new GiftEffectPortraitExecutor());
            }

            // Passes along a force-volume value stored before the scheduler existed, so an earlier
            // setForceVolumeEnable call is not lost.
            scheduler.getEffectExecutor().setForceEnableVolume(forceVolumeEnable);
        }

        scheduler.insert(event);
    }

    /**
     * Returns false before any successful insert, when no scheduler exists yet.
     */
    @Override
    public boolean isQueueNotEmptyOrRunning() {
        if (scheduler == null) {
            return false;
        }
        // True while an effect plays or while events wait in the queue.
        return scheduler.isRunning() || !scheduler.isQueueEmpty();
    }

    @Override
    public void release() {
        if (null != scheduler) {
            scheduler.release();
        }
    }

    @Override
    public void setForceVolumeEnable(boolean forceVolumeEnable) {
        // Stored even when no scheduler exists yet, so that the lazy build in insert can pick it
        // up.
        this.forceVolumeEnable = forceVolumeEnable;
        if (null != scheduler) {
            if (null != scheduler.getEffectExecutor()) {
                scheduler.getEffectExecutor().setForceEnableVolume(forceVolumeEnable);
            }
        }
    }

    @Override
    public void setStyle(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public void stop() {
        if (scheduler != null) {
            scheduler.stop();
        }
    }

    //level越高，优先级越高
    private int getPriority(@NonNull EffectInfo event) {
        // Results range from 0 to 6, and any type not listed stays at 0. VIRTUAL_ROOM_OPEN gets 6,
        // REVENUE_ACTIVITY 5, NOBLE_PROMOTE up to 4, gifts up to 3, DIY_PET_MOUNTS up to 2 and
        // GIFT_LOTTERY up to 1.
        int priority = 0;
        EffectInfo.Type type = event.getType();
        switch (type) {
            case REVENUE_ACTIVITY:
                priority = 5;
                break;
            case VIRTUAL_ROOM_OPEN:
                priority = 6;
                break;
            case DIY_PET_MOUNTS:
                // Each cast relies on the event's item matching its type.
                DiyPetMountsInfo petInfo = (DiyPetMountsInfo) event.getItem();
                priority = petInfo.isEnabled ? 2 : 0;
                break;

            case GIFT_LOTTERY:
                LotteryItem lotteryItem = (LotteryItem) event.getItem();
                priority = lotteryItem.isOwner ? 1 : 0;
                break;

            case GIFT_VIRTUAL_ROOM:
            case GIFT_NORMAL:
                GiftItem giftItem = (GiftItem) event.getItem();
                // The itemType test runs before isOwner, so an owner's gift with itemType 12 gets
                // 3, not 1.
                if (giftItem.itemType == 12) {
                    priority = 3;
                } else if (giftItem.isOwner) {
                    priority = 1;
                }
                break;

            case NOBLE_PROMOTE:
                NoblePromoteItem promoteItem = (NoblePromoteItem) event.getItem();
                NoblePromotionInfo info = promoteItem.mNoblePromotion;
                // A promote item without promotion info keeps priority 0.
                if (info == null) {
                    break;
                }
                if (info.nobleLevel == 6) {
                    priority = 4;
                } else if (info.isPromoted) {
                    priority = 2;
                }
                break;
        }
        return priority;
    }


    private int getPrioritySame(@NonNull EffectInfo queuing, @NonNull EffectInfo current) {
        // Events of different types compare as equal, so the comparator returns 0 for them.
        if (current.getType() != queuing.getType()) {
            return 0;
        }
        EffectInfo.Type type = current.getType();
        int priority = 0;
        switch (type) {
            case REVENUE_ACTIVITY:
                RevenueActivityItem activityItem = (RevenueActivityItem) current.getItem();
                RevenueActivityItem activityItem2 = (RevenueActivityItem) queuing.getItem();
                // If either item is null, the result stays 0 and the pair ties.
                if (null != activityItem && null != activityItem2) {
                    priority = activityItem2.compareTo(activityItem);
                }
                break;
        }
        return priority;
    }
}
