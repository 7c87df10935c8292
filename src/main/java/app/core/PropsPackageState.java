/*
 * Keeps the gift-package item counts for the current anchors and announces changes through events.
 * giftPackageUpdateAndRefresh stores the anchors and requests the package. update() accepts a
 * package list only when its uid matches the anchors; it then rebuilds countsByType and propIds
 * and passes the map to updateFreePackageCounts. That method diffs the map against freeCounts and
 * sends GetUserCardPackage with id and count flags. updateFansCardCount feeds a super-fans card
 * entry through the same diff, and the count getters read freeCounts.
 */
package app.core;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.duowan.HUYA.CardItemCountInfo;
import com.duowan.HUYA.GetSuperFansCardRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.impl.impl.PropsMgr;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 用户背包管理
 */
public class PropsPackageState {

    /**
     * Keyed by the prop id from PropsMgr, not by the raw item type, and rebuilt from scratch by
     * every accepted update().
     */
    public SparseArray<CardItemCountInfo> countsByType = new SparseArray<>();

    /**
     * Null until the first diff creates it; it holds the same CardItemCountInfo objects it is
     * given, not copies.
     */
    public volatile SparseArray<CardItemCountInfo> freeCounts = null;
    @Nullable
    public volatile PropAnchors anchors = null;
    /**
     * Prop ids in the order they first appear in the last accepted update().
     */
    public List<Integer> propIds = new CopyOnWriteArrayList<>();

    @WorkerThread
    private void updateFreePackageCounts(@NotNull SparseArray<CardItemCountInfo> countInfos) {
        // Created lazily; an empty first input leaves both sizes at 0 with matching keys, so no
        // event is sent.
        if (freeCounts == null) {
            freeCounts = new SparseArray<>();
        }
        boolean idChanged = false;
        boolean countChanged = false;
        // A size or key change clears the local copy and reports both ids and counts changed, since
        // entries may have been added or removed.
        if (countInfos.size() != freeCounts.size() || !sameKeys(countInfos, freeCounts)) {
            freeCounts.clear();
            idChanged = true;
            countChanged = true;
        }

        for (int i = 0; i < countInfos.size(); i++) {
            int key = countInfos.keyAt(i);
            CardItemCountInfo value = countInfos.get(key);
            CardItemCountInfo localValue = freeCounts.get(key, null);
            // Only non-null entries that differ from the stored one are copied in.
            if (null != value && !value.equals(localValue)) {
                freeCounts.put(key, value);
                countChanged = true;
            }
        }
        // For example, if the keys stay the same and one count goes from 3 to 2, the event reports
        // ids unchanged and counts changed.
        if (idChanged || countChanged) {
            ArkUtils.send(new PropsEvents.GetUserCardPackage(idChanged, countChanged));
            KLog.info("PropsPackage", "Packet prop item size changed, prop change=%b, count change=%b", idChanged, countChanged);
        }
    }

    /**
     * Checks only that every key of a is in b. The caller compares sizes first, and because
     * SparseArray keys are unique, equal sizes plus this one-way check mean the key sets are
     * equal.
     */
    private static boolean sameKeys(SparseArray<CardItemCountInfo> a, SparseArray<CardItemCountInfo> b) {
        for (int i = 0; i < a.size(); i++) {
            if (b.indexOfKey(a.keyAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends ClearFreePropEvent on every call, even when freeCounts is null or already empty.
     */
    public void clearFreeCounts() {
        KLog.info("PropsPackage", "clearFreeCount");
        if (null != freeCounts && freeCounts.size() > 0) {
            freeCounts.clear();
        }
        ArkUtils.send(new PropsEvents.ClearFreePropEvent());
    }


    /**
     * Returns 0 when freeCounts is null or has no entry for propId, the same fallback that
     * getItemCount uses.
     */
    public long getExpireCount(int propId) {
        long expire = 0;
        if (null != freeCounts) {
            CardItemCountInfo countInfo = freeCounts.get(propId, null);
            if (null != countInfo) {
                expire = countInfo.iExpireCount;
            }
        }
        return expire;
    }

    public long getItemCount(int propId) {
        long count = 0;
        if (null != freeCounts) {
            CardItemCountInfo countInfo = freeCounts.get(propId, null);
            if (null != countInfo) {
                count = countInfo.iItemCount;
            }
        }
        return count;
    }

    public void queryGiftPackage() {
        if (null == anchors) {
            return;
        }
        // Type 2 queries with 0 in place of an anchor uid, which matches the uid that update()
        // accepts for that type.
        if (anchors.type == 2) {
            ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(0, false);
        } else {
            ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(anchors.getFirst(), false);
        }
    }

    public List<Integer> getCountList() {
        return propIds;
    }

    public void giftPackageUpdateAndRefresh(@NonNull PropAnchors anchors) {
        this.anchors = anchors;
        queryGiftPackage();
    }

    @WorkerThread
    public void update(long updateUid, @NotNull List<CardItemCountInfo> countInfos) {
        // Because && binds tighter than ||, a list is rejected when anchors is null, when the type
        // is not 2 and updateUid differs from anchors.getFirst(), or when the type is 2 and
        // updateUid is not 0. For example, type 1 with first uid 123 accepts only 123.
        if (anchors == null || anchors.type != 2 && updateUid != anchors.getFirst() || anchors.type == 2 && updateUid != 0) {
            KLog.error("PropsPackage", "Packet prop uid error updateUid = %s, currentUid = %s", updateUid, anchors);
            return;
        }
        // Both containers are cleared before rebuilding, so props missing from this list drop out.
        ListUtils.clear(propIds);
        countsByType.clear();
        StringBuilder countLog = new StringBuilder("Packet prop item : ");
        for (CardItemCountInfo countInfo : countInfos) {
            long id = countInfo.iItemType;
            PropItem propItem = PropsMgr.instance().getPropReal((int) id);
            // Item types that PropsMgr does not resolve are skipped and not logged.
            if (null == propItem) {
                continue;
            }
            CardItemCountInfo localCardInfo = countsByType.get(propItem.getId());

            // The zero check comes after the lookup, and a zero-count entry is neither stored,
            // listed nor logged.
            if (countInfo.iItemCount == 0) {
                continue;
            }
            // Within one list, the first entry for each prop id is stored and added to propIds. A
            // later entry with the same id is stored again only if it is equal, yet every entry
            // that passes the zero check is logged.
            if (null == localCardInfo || countInfo.equals(localCardInfo)) {
                countsByType.put(propItem.getId(), countInfo);
                if (null == localCardInfo) {
                    ListUtils.add(propIds, propItem.getId());
                }
            }
            countLog.append(String.format(Locale.CHINESE, "%s(%d)=%d, ", propItem.getName(), propItem.getId(), countInfo.iItemCount));
        }
        KLog.info("PropsPackage", countLog.toString());
        // The diff is run against countsByType itself, so afterwards freeCounts holds the same
        // objects as countsByType.
        updateFreePackageCounts(countsByType);
    }


    /**
     * The super fans cards are counted with the free package items, under their item type.
     */
    public void updateFansCardCount(@Nullable GetSuperFansCardRsp rsp) {
        if (rsp == null) {
            return;
        }
        // Works on a copy so that the diff still compares against the unchanged freeCounts. A new
        // item type raises the size and reports an id change; an existing one reports at most a
        // count change.
        SparseArray<CardItemCountInfo> counts = new SparseArray<>();
        if (null != freeCounts) {
            for (int i = 0; i < freeCounts.size(); i++) {
                counts.put(freeCounts.keyAt(i), freeCounts.valueAt(i));
            }
        }
        // Replaces any entry under the response's item type with one built from its card count,
        // item type and soon-expire count. A later update() rebuilds freeCounts from its own list,
        // which keeps this key only if that list produces it.
        counts.put(rsp.iItemType, new CardItemCountInfo(rsp.iCardCount, rsp.iItemType, rsp.iSoonExpireCardCn));
        updateFreePackageCounts(counts);
    }

    public void release() {
    }
}
