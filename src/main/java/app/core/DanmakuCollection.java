/*
 * Holds danmaku items either in an insertion-ordered linked list (mode 4) or in a TreeSet ordered
 * by a comparator chosen by mode. A separate atomic count is kept in step by add, remove, forEach
 * removals, clear and setItems. Mutations and bulk replacement synchronize on a lock object that
 * time-window sub-collections share with their parent. Time windows use sentinel key items whose
 * times are set to the bounds and passed to SortedSet.subSet. c caches one such view, while f
 * returns a fresh list copy.
 */
package app.core;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class DanmakuCollection implements IDanmakus {
    public Collection<DanmakuItem> items;
    /**
     * size() returns this counter rather than items.size(), so any change to items that bypasses
     * these methods leaves it stale.
     */
    public volatile AtomicInteger count = new AtomicInteger(0);
    public int mode = 0; // 4: unsorted list, otherwise a set sorted by the mode's comparator
    public boolean mergeDuplicates;

    /**
     * Sub-collections replace their own lock with the parent's, so one monitor guards both.
     */
    public Object lock = new Object(); // object for locking

    /**
     * Cached window returned by c; clear drops it so the next c call builds a new one.
     */
    public DanmakuCollection subCollection;
    public DanmakuItem startKey;
    public DanmakuItem endKey;

    public DanmakuCollection() {
        this(0, false);
    }

    public DanmakuCollection(int mode) {
        this(mode, false);
    }

    public DanmakuCollection(int mode, boolean mergeDuplicates) {
        this(mode, mergeDuplicates, null);
    }

    public DanmakuCollection(boolean mergeDuplicates) {
        this(0, mergeDuplicates);
    }

    /**
     * Modes 0, 1 and 2 each pick a comparator, and the duplicate-merging flag is pushed into it
     * before the TreeSet is built. Mode 4 uses a list and does not store the flag.
     */
    public DanmakuCollection(int mode, boolean mergeDuplicates, IDanmakus.BaseComparator comparator) {
        IDanmakus.BaseComparator opComparator = null;
        if (mode == 0) {
            opComparator = (comparator != null ? comparator : new a(mergeDuplicates));
        } else if (mode == 1) {
            opComparator = new IDanmakus.b(mergeDuplicates);
        } else if (mode == 2) {
            opComparator = new IDanmakus.c(mergeDuplicates);
        }

        if (mode == 4) {
            items = new LinkedList<>();
        } else {
            this.mergeDuplicates = mergeDuplicates;
            opComparator.setDuplicateMergingEnabled(mergeDuplicates);
            items = new TreeSet<>(opComparator);
        }

        this.mode = mode;
        count.set(0);
    }

    /**
     * No other constructor runs here, so mode starts at 0 and mergeDuplicates at false. setItems
     * therefore adopts the given collection itself and switches to mode 4 when it is a List.
     */
    public DanmakuCollection(Collection<DanmakuItem> items) {
        setItems(items);
    }

    @Override
    public boolean d(DanmakuItem item) {
        synchronized (lock) {
            if (items != null) {
                try {
                    // The count rises only when the collection accepts the item; a TreeSet rejects
                    // an item its comparator ranks equal to one already present. Exceptions are
                    // printed and reported as false.
                    if (items.add(item)) {
                        count.incrementAndGet();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public boolean e(DanmakuItem item) {
        if (item == null) return false;
        // An item currently on screen has its selection cleared before it is taken out.
        if (item.isInShowTime()) {
            item.setSelected(false);
        }
        synchronized (lock) {
            if (items.remove(item)) {
                count.decrementAndGet();
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean a(DanmakuItem item) {
        // Reads without taking the lock.
        return (items != null && items.contains(item));
    }

    public final DanmakuItem createKey(String time) {
        return new TextDanmaku(time);
    }

    public DanmakuItem subsetStart;
    public DanmakuItem subsetEnd;

    /**
     * Uses its own sentinel keys, leaving c's startKey and endKey and their cached window
     * untouched.
     */
    private Collection<DanmakuItem> subset(long startTime, long endTime) {
        if (mode == 4 ||
                items == null || items.size() == 0) {// LinkedList can't call subSet
            return null;
        }
        if (subCollection == null) {
            subCollection = new DanmakuCollection(mergeDuplicates);
            subCollection.lock = lock;
        }
        if (subsetStart == null) {
            subsetStart = createKey("start");
        }
        if (subsetEnd == null) {
            subsetEnd = createKey("end");
        }
        subsetStart.setTime(startTime);
        subsetEnd.setTime(endTime);
        // subSet returns a live view that includes the start key's position and excludes the end
        // key's position in the comparator's order.
        return ((SortedSet<DanmakuItem>) items).subSet(subsetStart, subsetEnd);
    }

    @Override
    public IDanmakus f(long startTime, long endTime) {
        Collection<DanmakuItem> subset = subset(startTime, endTime);
        if (subset == null || subset.isEmpty()) return null;

        // Copying into a LinkedList makes the result a mode 4 collection, detached from later
        // changes to this one.
        return new DanmakuCollection(new LinkedList<>(subset));
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public DanmakuItem last() {
        if (items == null || items.isEmpty()) return null;
        if (mode == 4) {
            return ((LinkedList<DanmakuItem>) items).peekLast();
        } else {
            return ((SortedSet<DanmakuItem>) items).last();
        }
    }

    @Override
    public DanmakuItem first() {
        if (items == null || items.isEmpty()) return null;
        if (mode == 4) {
            return ((LinkedList<DanmakuItem>) items).peek();
        } else {
            return ((SortedSet<DanmakuItem>) items).first();
        }
    }

    @Override
    public IDanmakus c(long startTime, long endTime) {
        if (items == null || items.size() == 0) {
            return null;
        }
        if (subCollection == null) {
            // In list mode the sub-collection adopts this very list and is returned whatever the
            // times, so it always covers every item.
            if (mode == 4) { // LinkedList can't call subSet
                subCollection = new DanmakuCollection(4);
                subCollection.lock = lock;
                synchronized (lock) {
                    subCollection.setItems(items);
                }
            } else {
                subCollection = new DanmakuCollection(mergeDuplicates);
                subCollection.lock = lock;
            }
        }
        if (mode == 4) { // LinkedList can't call subSet
            return subCollection;
        }
        if (startKey == null) {
            startKey = createKey("start");
        }
        if (endKey == null) {
            endKey = createKey("end");
        }

        // Rebuilds only when the request reaches outside the cached bounds. Example: with a cached
        // window of 1000 to 5000, a request for 2000 to 4000 returns the wider cached view, while
        // 500 to 4000 rebuilds it.
        if (subCollection == null ||
                (startTime - startKey.getActualTime()) < 0
                || endTime > endKey.getActualTime()) {
            startKey.setTime(startTime);
            endKey.setTime(endTime);
            synchronized (lock) {
                // The sub-collection was built without mode 4. With merging on it copies the view
                // into its own TreeSet; otherwise it adopts the live view directly.
                subCollection.setItems(((SortedSet<DanmakuItem>) items).subSet(startKey, endKey));
            }
        }
        return subCollection;
    }

    @Override
    public void forEach(Consumer<? super DanmakuItem, ?> consumer) {
        consumer.before();
        for (Iterator<DanmakuItem> it = items.iterator(); it.hasNext(); ) {
            DanmakuItem danmaku = it.next();
            if (danmaku == null) continue;
            int state = consumer.accept(danmaku);
            if (state == 1) {
                break;
            } else if (state == 2) {
                it.remove();
                count.decrementAndGet();
            } else if (state == 3) {
                it.remove();
                count.decrementAndGet();
                break;
            }
        }
        consumer.after();
    }

    @Override
    public void forEachSync(Consumer<? super DanmakuItem, ?> consumer) {
        synchronized (lock) {
            forEach(consumer);
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            if (items != null) {
                items.clear();
                count.set(0);
            }
        }
        // Fresh keys together with a null sub-collection force c to rebuild its window on its next
        // call.
        if (subCollection != null) {
            subCollection = null;
            startKey = createKey("start");
            endKey = createKey("end");
        }
    }

    @Override
    public Object b() {
        return lock;
    }

    @Override
    public int size() {
        return count.get();
    }

    /**
     * When merging in a sorted mode, the incoming items are copied into the existing TreeSet so
     * its comparator can merge duplicates; otherwise the caller's collection is adopted by
     * reference. A List forces mode 4, so first and last use list access. The count comes from the
     * resulting collection, and null gives 0.
     */
    public void setItems(Collection<DanmakuItem> items) {
        Collection<DanmakuItem> newItems = items;
        if (mergeDuplicates && mode != 4) {
            synchronized (lock) {
                this.items.clear();
                this.items.addAll(items);
                newItems = this.items;
            }
        } else {
            this.items = items;
        }
        if (newItems instanceof List) {
            mode = 4;
        }
        count.set(newItems == null ? 0 : newItems.size());
    }

    public Collection<DanmakuItem> getCollection() {
        return items;
    }
}
