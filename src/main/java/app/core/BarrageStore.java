/*
 * Keeps barrage messages in a TreeSet ordered by the store-room comparator and tracks how many
 * were inserted in an atomic counter. Every insert goes through addItem, including those from
 * addItems, setItems and the copying constructor, so duplicates are dropped and the counter stays
 * in step with real inserts. subStore cuts a time window out of the set with subBarrageSet and
 * copies it into a fresh store, so the result has its own set.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoview.barrage.IVideoBarrageModel;
import com.duowan.kiwi.videoview.barrage.IVideoBarrageStoreRoom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class BarrageStore implements IVideoBarrageStoreRoom {
    public IVideoBarrageStoreRoom.BaseComparator comparator;
    /**
     * Counts successful inserts only; clear resets it to zero and setItems sets it to the stored
     * size.
     */
    public volatile AtomicInteger count;
    public IVideoBarrageModel.VideoBarrageMessage endKey;

    public Collection<IVideoBarrageModel.VideoBarrageMessage> items;
    public BarrageStore parentStore;
    /**
     * startKey and endKey are created lazily on the first subBarrageSet call and reused by later
     * calls, with only their messageTime rewritten each time.
     */
    public IVideoBarrageModel.VideoBarrageMessage startKey;

    public BarrageStore(Collection<IVideoBarrageModel.VideoBarrageMessage> items2) {
        this.count = new AtomicInteger(0);
        this.comparator = new IVideoBarrageStoreRoom.BarrageComparator();
        this.items = new TreeSet(this.comparator);
        // Going through setItems copies each element into the new TreeSet, so a subset view passed
        // in by subStore is not shared with its source.
        setItems(items2);
    }

    public BarrageStore() {
        this.count = new AtomicInteger(0);
        this.comparator = new IVideoBarrageStoreRoom.BarrageComparator();
        this.items = new TreeSet(this.comparator);
        this.count.set(0);
    }

    public boolean addItem(IVideoBarrageModel.VideoBarrageMessage item) {
        boolean flag = false;
        if (this.items == null) {
            return false;
        }
        try {
            // Items already present are not added, flag stays false, and the counter is left
            // unchanged.
            if (!CollectionEx.contains(this.items, item)) {
                flag = CollectionEx.add(this.items, item);
            }
            if (flag) {
                this.count.incrementAndGet();
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void addItems(ArrayList<IVideoBarrageModel.VideoBarrageMessage> itemList) {
        // Each element goes through addItem, so duplicates are skipped and the counter grows only
        // by the number actually inserted.
        for (int i = 0; i < itemList.size(); i++) {
            addItem(ListUtils.get(itemList, i, null));
        }
    }

    @Override // com.duowan.kiwi.videoview.barrage.IVideoBarrageStoreRoom
    public Collection<IVideoBarrageModel.VideoBarrageMessage> getCollection() {
        return this.items;
    }

    public void clear() {
        if (this.items != null) {
            CollectionEx.clear(this.items);
            this.count.set(0);
        }
        if (this.parentStore != null) {
            this.parentStore = null;
            new IVideoBarrageModel.VideoBarrageMessage("start");
            new IVideoBarrageModel.VideoBarrageMessage("end");
        }
    }

    public void setItems(Collection<IVideoBarrageModel.VideoBarrageMessage> items2) {
        CollectionEx.clear(this.items);
        for (IVideoBarrageModel.VideoBarrageMessage item : items2) {
            addItem(item);
        }
        // Count is set to the number of stored items, so skipped duplicates do not count. Null input
        // fails earlier, at the for loop.
        this.count.set(this.items.size());
    }

    public IVideoBarrageStoreRoom subStore(long startTime, long endTime) {
        if (ArkValue.debuggable()) {
            KLog.debug("VideoBarrageService", "sub startTime[%d],endTime[%d]", Long.valueOf(startTime), Long.valueOf(endTime));
        }
        Collection<IVideoBarrageModel.VideoBarrageMessage> set = subBarrageSet(startTime, endTime);
        if (set != null && ArkValue.debuggable()) {
            KLog.debug("VideoBarrageService", "sub currentSize[%d],subset size[%d]", Integer.valueOf(this.items.size()), Integer.valueOf(set.size()));
        }
        // An absent or empty window yields a new empty store instead of null.
        return (set == null || set.isEmpty()) ? new BarrageStore() : new BarrageStore(set);
    }

    public Collection<IVideoBarrageModel.VideoBarrageMessage> subBarrageSet(long start, long end) {
        // Returns null rather than an empty set when nothing is stored; subStore handles that
        // case.
        if (this.items == null || this.items.size() == 0) {
            return null;
        }
        if (this.startKey == null) {
            this.startKey = new IVideoBarrageModel.VideoBarrageMessage("start");
        }
        if (this.endKey == null) {
            this.endKey = new IVideoBarrageModel.VideoBarrageMessage("end");
        }
        this.startKey.messageTime = start;
        this.endKey.messageTime = end;
        // The cast relies on items still being the TreeSet built in a constructor; subSet returns
        // a view backed by it, holding elements from startKey inclusive up to endKey exclusive as
        // placed by the comparator.
        return ((TreeSet) this.items).subSet(this.startKey, this.endKey);
    }
}
