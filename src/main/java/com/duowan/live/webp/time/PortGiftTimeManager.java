/*
 * Schedules banner streams into at most two display slots, with a first-in-first-out waiting queue
 * behind them. addAnimationItem wraps each incoming item in a GiftStream or RedBagStream and
 * queues it, unless a multi-repeat gift can be merged into a running stream of the same kind;
 * startNext then moves the queue head into the first free slot. Each started stream gets this
 * manager as its listener, and its onEnd frees the slot and pulls the next waiting stream. clean
 * empties the queue and the slots together.
 */
package com.duowan.live.webp.time;

import android.content.Context;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.core.CrashSafeListUtil;
import app.core.SafeArrays;

public class PortGiftTimeManager implements StreamBase.Listener, IGiftTimeBase {
    public static String TAG = "NewGiftTimeManager";
    /**
     * The check uses >, so the queue can reach 201 entries: a call at size 200 still enqueues.
     */
    public static final int MAX_QUEUE_SIZE = 200;
    public static final int MAX_SIZE = 2;
    /**
     * Held weakly; get() may return null after collection, and that null is passed straight to new
     * streams.
     */
    public WeakReference<Context> mContext = null;
    public WeakReference<RelativeLayout> mParentView = null;
    /**
     * The array index is the slot number handed to start(index); null marks a free slot.
     */
    public StreamBase[] mRunningArr = new StreamBase[MAX_SIZE];
    public LinkedList<StreamBase> mWaitingList = new LinkedList<StreamBase>();
    /**
     * Copied into each stream when it is created, so a change affects only later items.
     */
    public boolean isFromRight = false;

    public PortGiftTimeManager(RelativeLayout parentView, Context context) {
        mParentView = new WeakReference<RelativeLayout>(parentView);
        mContext = new WeakReference<Context>(context);
    }

    @Override
    public void isFromRight(boolean isRight) {
        isFromRight = isRight;
    }

    @Override
    public void addAnimationItem(BannerAnimationInter bannerAnimationInter) {
        if (mWaitingList.size() > MAX_QUEUE_SIZE) {
            return;
        }
        if (bannerAnimationInter instanceof GiftAnimationItem) {
            GiftAnimationItem item = (GiftAnimationItem) bannerAnimationInter;
            GiftStream stream = new GiftStream(mContext.get(), mParentView.get(), item);
            stream.isFromRight(isFromRight);
            if (item.mRepeatTimes <= 1) {
                /*Go to normal logic*/
                CrashSafeListUtil.add(mWaitingList,stream);
                startNext();
                return;
            } else {
                //将同类型其中数字接着跳，并同时跳
                /*Only handle same type situations*/
                boolean handled = false;
                // Merging needs a running stream whose isSame is true and whose addRepeatItem
                // accepts the new count; StreamBase returns false for both, so only subclasses
                // that override them merge. When one accepts, the new stream is dropped and
                // nothing is queued.
                for (StreamBase run : mRunningArr) {
                    if (run == null) {
                        continue;
                    }
                    if (run.isSame(stream)) {
                        if (run.addRepeatItem(item.mRepeatTimes, item.mGiftLevel)) {
                            handled = true;
                            break;
                        }
                    }
                }
                if (!handled) {
                    CrashSafeListUtil.add(mWaitingList,stream);
                    startNext();
                }
            }
            return;
        }
        // RedBagItem never merges, and an item of any other type is ignored.
        if (bannerAnimationInter instanceof RedBagItem) {
            RedBagItem item = (RedBagItem) bannerAnimationInter;
            RedBagStream stream = new RedBagStream(mContext.get(), mParentView.get(), item);
            stream.setIsFromRight(isFromRight);
            CrashSafeListUtil.add(mWaitingList,stream);
            startNext();
            return;
        }
    }

    private void clearRunningItem() {
        for (int i = 0; i < mRunningArr.length; i++) {
            if (SafeArrays.get(mRunningArr,i, null) != null) {
                SafeArrays.get(mRunningArr, i,null).clean();
                SafeArrays.set(mRunningArr, i,null);
            }
        }
    }

    @Override
    public void clean() {
        CrashSafeListUtil.clear(mWaitingList);
        clearRunningItem();
        GiftStream.clearCache();
    }

    private void startItem(StreamBase item, int index) {
        if (item != null) {
            item.setListener(this);
            item.start(index);
        }
    }

    private int emptyIndex() {
        for (int i = 0; i < mRunningArr.length; i++) {
            if (SafeArrays.get(mRunningArr, i,null) == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starts at most one stream per call; a null queue head is removed but leaves its slot free.
     */
    private void startNext() {
        if (mWaitingList.isEmpty()) {
            return;
        }
        int i = emptyIndex();
        if (i == -1) {
            return;
        }
        StreamBase item = mWaitingList.getFirst();
        mWaitingList.removeFirst();
        if (item != null) {
            SafeArrays.set(mRunningArr,i,item);
            startItem(item, i);
        }
    }

    @Override
    public void onEnd(StreamBase s) {
        // Clearing the listener first means a later stop or timeout on the finished stream cannot
        // call back into this manager.
        s.setListener(null);
        removeRunningItem(s);
        startNext();
    }

    /**
     * Compares by identity and frees every slot that holds s.
     */
    private void removeRunningItem(StreamBase s) {
        for (int i = 0; i < mRunningArr.length; i++) {
            if (SafeArrays.get(mRunningArr,i, null) == s) {
                SafeArrays.set(mRunningArr, i,null);
            }
        }
    }
}
