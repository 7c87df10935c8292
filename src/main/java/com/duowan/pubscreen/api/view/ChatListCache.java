/*
 * Holds chat messages in a first-in, first-out linked-list queue for later transfer into a chat
 * list. offer appends a message, and when the queue has already reached capacity it first drops
 * the oldest messages down to half capacity. pollAll drains the queue in arrival order into an
 * IChatListView. Callers can look up, replace in place or remove cached messages through
 * ItemMatcher predicates, and getList returns the queue object itself.
 */
package com.duowan.pubscreen.api.view;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.adapter.ItemMatcher;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.dallevex.mtp.utils.FP;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.core.ListUtils;
import app.core.SafeQueueOps;

/**
 * 缓存消息队列
 *
 * 队列满时丢弃较早的一半消息，可按序将缓存中的消息插入聊天列表中．
 */
public class ChatListCache<E extends IChatMessage> {

    public static final String TAG = "ChatListCache";

    public static final int CACHE_SIZE = 20;

    public int mCapacity = CACHE_SIZE;

    /**
     * 缓存队列
     */
    public final Queue<E> mCacheQueue;

    public ChatListCache() {
        this(CACHE_SIZE);
    }

    public ChatListCache(int capacity) {
        // A non-positive capacity is only reported through crashIfDebug; construction still goes
        // on with the given value.
        if (capacity <= 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("illegal capacity!"));
        }
        mCapacity = capacity;
        mCacheQueue = new LinkedList<>();
    }

    /**
     * 清空队列
     */
    public void clear() {
        if (!mCacheQueue.isEmpty()) {
            SafeQueueOps.clear(mCacheQueue);
        }
    }

    /**
     * 查询消息列表
     */
    @SuppressWarnings("unchecked")
    public List<E> getList() {
        return (LinkedList) mCacheQueue;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean contain(@NonNull ItemMatcher<E> matcher) {
        if (FP.empty(getList())) {
            return false;
        }
        for (E msg : getList()) {
            if (matcher.isMatch(msg)) {
                return true;
            }
        }
        return false;
    }

    public boolean replace(E message, ItemMatcher<E> itemMatcher) {
        if (!mCacheQueue.isEmpty() && itemMatcher != null) {
            Iterator<E> iterator = mCacheQueue.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                if (itemMatcher.isMatch(iterator.next())) {
                    iterator.remove();
                    // i counts the elements passed before the match, so the new message goes back
                    // in at the matched element's index; only the first match is replaced.
                    ListUtils.add((LinkedList) mCacheQueue, i, message);
                    return true;
                }
                i += 1;
            }
        }
        return false;
    }

    /**
     * Unlike replace, this removes every matching message, not just the first.
     */
    public void remove(ItemMatcher<E> itemMatcher) {
        if (!mCacheQueue.isEmpty() && itemMatcher != null) {
            Iterator<E> iterator = mCacheQueue.iterator();
            while (iterator.hasNext()) {
                if (itemMatcher.isMatch(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 添加消息到缓存队列
     */
    @SuppressWarnings("WeakerAccess")
    public void offer(E message) {
        // 队列满时，出队一半消息
        if (mCacheQueue.size() >= mCapacity) {
            // Example: with capacity 20 and 20 queued, the 10 oldest are dropped, and the append
            // leaves 11; with capacity 5 the queue is trimmed to 2, since 5 / 2 is 2.
            while (mCacheQueue.size() > mCapacity / 2) {
                SafeQueueOps.poll(mCacheQueue);
            }
        }
        SafeQueueOps.offer(mCacheQueue, message);
    }

    /**
     * 取出全部缓存消息并插入列表
     */
    public void pollAll(@NonNull IChatListView<E> listView) {
        if (mCacheQueue.isEmpty()) {
            return;
        }
        try {
            // Draining from the head keeps the messages in the order they were offered.
            while (SafeQueueOps.peek(mCacheQueue) != null) {
                listView.insertMessage(SafeQueueOps.poll(mCacheQueue));
            }
        } catch (NullPointerException e) {
            KLog.error(TAG, "cache null point " + e);
        }
    }
}
