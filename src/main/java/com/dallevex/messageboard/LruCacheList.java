package com.dallevex.messageboard;

import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * 类描述：基于LinkedList、按大小限制容量的缓存列表，超出容量时从头部淘汰。
 */
public class LruCacheList<V>
{
    public static final String TAG                    = "LruCacheList";

    /**
     * This limits the sum of sizeOf over entries. It equals an entry count only while sizeOf
     * returns 1.
     */
    public int                  maxSize                = 0;                                            // 容量最大数，不能设置 <=0

    /**
     * Every removal path subtracts sizeOf(value) again, so sizeOf must return the same number for
     * an entry for as long as it is stored.
     */
    public int                  size                   = 0;                                            // 当前已存对象的大小之和

    /**
     * 当前已存对象数.
     */
    public int                  count                  = 0;

    public final LinkedList<V> mCacheList;

    /**
     * @param maxSize for caches that do not override {@link #sizeOf}, this is the maximum number of entries in the cache. For all other caches,
     *            this is the maximum sum of the sizes of the entries in this cache.
     */
    public LruCacheList(int maxSize)
    {
        if (maxSize <= 0)
        {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.mCacheList = new LinkedList<>();
    }

    /**
     * Sets the size of the cache.
     *
     * @param maxSize The new maximum size.
     */
    public void resize(int maxSize)
    {
        if (maxSize <= 0)
        {
            throw new IllegalArgumentException("maxSize <= 0");
        }

        synchronized (this)
        {
            this.maxSize = maxSize;
        }
        // Trimming runs after the lock is released; trimToSize takes the lock again for each
        // eviction.
        trimToSize(maxSize);
    }

    /**
     * Returns the number of entries in this list.
     */
    public int getCount()
    {
        synchronized (this)
        {
            return count;
        }
    }

    /**
     * Returns the sum of the sizes of the entries in this cache.
     */
    public synchronized final int size()
    {
        return size;
    }

    /**
     * Returns the maximum sum of the sizes of the entries in this cache.
     */
    public synchronized final int maxSize()
    {
        return maxSize;
    }

    /**
     * Returns the size of the entry for {@code value}.
     * 当默认Size方式无法满足需求时，覆写本方法.
     */
    public int sizeOf(V value)
    {
        return 1;
    }

    /**
     * Clear the cache without calling {@link #entryRemoved}.
     */
    public void clear()
    {
        synchronized (this)
        {
            mCacheList.clear();
            size = 0;
            count = 0;
        }
    }

    /**
     * Removes and returns up to the given number of entries from the head of the list.
     *
     * @param valuesCount 需要Get的数量
     */
    public List<V> getList(int valuesCount)
    {
        if (valuesCount <= 0)
        {
            // Zero or negative counts throw. A count larger than the list returns what is there,
            // which may be an empty list.
            throw new IllegalArgumentException("count is 0");
        }

        List<V> returnList = new ArrayList<>();
        synchronized (this)
        {
            for (int i = 0; i < valuesCount; i++)
            {
                V value;
                try
                {
                    value = mCacheList.remove();
                    if (value == null)
                    {
                        break;
                    }
                    returnList.add(value);
                    size -= safeSizeOf(value);
                    count--;
                    // Unlike add, this calls entryRemoved while still holding the lock.
                    entryRemoved(true, value);
                }
                catch (NoSuchElementException e)
                {
                    break;
                }
            }

            return returnList;
        }
    }

    /**
     * Removes and returns the first element from this list, or null if it is empty.
     */
    public V get()
    {
        synchronized (this)
        {
            V value = null;
            try
            {
                value = mCacheList.remove();
                if (value == null)
                {
                    return null;
                }
                // Behaves like getList(1), but returns null instead of an empty list when nothing
                // is stored.
                size -= safeSizeOf(value);
                count--;
                entryRemoved(true, value);

            }
            catch (NoSuchElementException e)
            {
                // 如果list中没有，返回为null
            }
            return value;
        }
    }

    /**
     * Returns the last element in this list, or null if it is empty.
     * The element is taken out of the list and is no longer counted.
     */
    public V getLast()
    {
        synchronized (this)
        {
            V value = null;
            try
            {
                value = mCacheList.removeLast();
                if (value == null)
                {
                    return null;
                }
                size -= safeSizeOf(value);
                count--;
                entryRemoved(true, value);

            }
            catch (NoSuchElementException e)
            {
                // 如果list中没有，返回为null
            }
            return value;
        }
    }

    /**
     * Removes and returns the first element from this list, or null if it is empty.
     */
    public V removeFirst()
    {
        synchronized (this)
        {
            V value = null;
            try
            {
                // Unlike get, this does not call entryRemoved.
                value = mCacheList.removeFirst();
                if (value == null)
                {
                    return null;
                }
                size -= safeSizeOf(value);
                count--;
            }
            catch (NoSuchElementException e)
            {
                // 如果list中没有，返回为null
            }
            return value;
        }
    }

    /**
     * Removes and returns the last element from this list, or null if it is empty.
     */
    public V removeLast()
    {
        synchronized (this)
        {
            V value = null;
            try
            {
                // Like removeFirst, this does not call entryRemoved.
                value = mCacheList.removeLast();
                if (value == null)
                {
                    return null;
                }
                size -= safeSizeOf(value);
                count--;
            }
            catch (NoSuchElementException e)
            {
                // 如果list中没有，返回为null
            }
            return value;
        }
    }

    /**
     * 添加到Cache的Last位置，超过maxSize时从First开始删除.
     *
     * @return false if {@code value == null} or it could not be added.
     */
    public final boolean add(V value)
    {
        if (value == null)
        {
            L.debug("value == null");
            return false;
        }

        boolean bDone;
        synchronized (this)
        {
            // Size is added before the list add so a failed add can be undone. LinkedList.add
            // always returns true, so the undo branch does not run for this list.
            size += safeSizeOf(value);
            bDone = mCacheList.add(value);
            if (!bDone)
            {
                size -= safeSizeOf(value);
            }
            else
            {
                count++;
            }
        }

        if (!bDone)
        {
            // entryRemoved(false, ...) runs outside the lock.
            entryRemoved(false, value);
        }
        // With maxSize 3 and sizeOf 1, adding a fourth entry evicts the oldest one. An entry
        // larger than maxSize is evicted along with everything before it, yet add still returns
        // true.
        trimToSize(maxSize);

        return bDone;
    }

    /**
     * Remove the eldest entries until the total of remaining entries is at or below the requested size.
     *
     * @param maxSize the maximum size of the cache before returning. May be -1 to evict even 0-sized elements.
     */
    private void trimToSize(int maxSize)
    {
        while (true)
        {
            V value;
            synchronized (this)
            {
                // A negative size, or a non-zero size on an empty list, is logged and reset to 0
                // before the limit check. count is left unchanged.
                if (size < 0 || (mCacheList.isEmpty() && size != 0))
                {
                    L.info(LruCacheList.class.getSimpleName(), "bug bug bug!!! size = " + size);
                    size = 0;
                }

                if (size <= maxSize)
                {
                    break;
                }

                try
                {
                    // The lock is released between iterations, so other threads may add or remove
                    // between two evictions.
                    value = mCacheList.remove();
                    if (value == null)
                    {
                        break;
                    }
                    size -= safeSizeOf(value);
                    count--;
                    entryRemoved(true, value);
                }
                catch (java.util.NoSuchElementException e)
                {
                    break;
                }
            }
        }
    }

    /**
     * Removes {@code value} from the list if it is present.
     *
     * @return true if the value was removed.
     */
    public final boolean remove(V value)
    {
        boolean bDone = false;
        synchronized (this)
        {
            try
            {
                // Removes only the first element equal to value. No entryRemoved callback follows.
                bDone = mCacheList.remove(value);
                if (bDone)
                {
                    size -= safeSizeOf(value);
                    count--;
                }
            }
            catch (java.util.NoSuchElementException e)
            {
                // 如果list中没有，返回为false
            }
        }
        return bDone;
    }

    /**
     * Called for entries that have been evicted or taken out of the list, and for values that {@link #add} failed to add.
     * The default implementation does nothing.
     *
     * @param evicted      true if the entry was taken out of the list, false if {@link #add} failed to add it.
     * @param oldValue     the affected value.
     */
    public void entryRemoved(boolean evicted, V oldValue)
    {
    }

    private int safeSizeOf(V value)
    {
        int result = sizeOf(value);
        if (result < 0)
        {
            // On the add path this throws before the list is touched, so a negative size never
            // enters the totals.
            throw new IllegalStateException("Negative size: =" + value);
        }
        return result;
    }

    /**
     * Returns whether this Cache is empty.
     *
     * @return true if empty, false otherwise
     */
    public boolean isEmpty()
    {
        synchronized (this)
        {
            // Emptiness follows count, not the list itself. Every removal path keeps the two in step.
            return (count == 0);
        }
    }

    /**
     * Empty the Cache
     */
    public final void evictAll()
    {
        // With -1 the size check never succeeds, so the loop ends only when the list runs out.
        trimToSize(-1); // -1 will evict 0-sized elements
    }
}
