/*
 * Wraps one list item together with the Lizard node context built for it, measuring that context
 * on construction between zero size and the screen width by unbounded height.
 * asyncCreateContextWithItemDatas hands a whole list to a static single-thread executor, where
 * createNodeContext slices it into pages of listener.pageSize() items, wraps each item (with a
 * context only when listener.isLizard agrees), and posts each page to the main thread through
 * listener.notify. The executor is one static field shared by every instance: dispose on any
 * wrapper shuts it down and clears it, and the next singleThreadExecutor call creates a fresh one.
 */
package com.duowan.kiwi.lizard;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.manager.LZNodeContextManager;
import com.dallevex.lizard.utils.LZSize;
import com.dallevex.lizard.utils.PixelUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ListUtils;

/**
 * Lizard 异步创建对象封装
 */
public class LZAsyncItemData<T> {

    /**
     * The wrapped item; updateData pushes it into the node context again.
     */
    public T mData;
    /**
     * Null for wrappers made with the plain constructor and after dispose; isLizard reports on
     * exactly this.
     */
    public ILZNodeContext mNodeContext;
    public Object mExtra;
    /**
     * Global variables used for the size calculation at construction; the plain constructor leaves
     * this null.
     */
    public Map<String, Object> mGlobalVars;

    /**
     * Plain wrapper with no node context, used for items the listener marks as not Lizard, so
     * isLizard() returns false for it.
     */
    public LZAsyncItemData(T data) {
        mData = data;
    }

    /**
     * Looks up a node context by name for url with the given delegate and pre-init flag, then
     * measures it at once with the item data and global variables, so the size is ready before the
     * page reaches the main thread.
     */
    public LZAsyncItemData(Context context, T data, String url, ILZNodeContextDelegate delegate, Map<String, Object> globalVars, boolean preInit) {
        mData = data;
        mGlobalVars = globalVars;
        mNodeContext = LZNodeContextManager.instance().nodeContextWithName(context, url, delegate, preInit);
        mNodeContext.calculateSize(mData, mGlobalVars, getMinSize(), getMaxSize());
    }

    /**
     * Disposes this item's context and nulls it so a second call does nothing to it; it also shuts
     * down and clears the static executor shared by every wrapper, so the next async build starts
     * a new one.
     */
    public void dispose() {
        if (mNodeContext != null) {
            mNodeContext.dispose();
            mNodeContext = null;
        }
        if (mSingleThreadExecutor != null) {
            mSingleThreadExecutor.shutdown();
            mSingleThreadExecutor = null;
        }
    }

    /**
     * Rebinds the current mData after the caller changed the item; does nothing for wrappers
     * without a context.
     */
    public void updateData() {
        if (mNodeContext != null) {
            mNodeContext.bindData(mData);
        }
    }

    public T asData() {
        return mData;
    }

    public ILZNodeContext getNodeContext() {
        return mNodeContext;
    }

    /**
     * Width is capped at the screen width and height is left open with Double.MAX_VALUE, so
     * content grows vertically to fit.
     */
    public LZSize getMaxSize() {
        return new LZSize(PixelUtil.getScreenWidth(), Double.MAX_VALUE);
    }

    public LZSize getMinSize() {
        return new LZSize(0.0, 0.0);
    }

    public void setExtra(Object extra) {
        mExtra = extra;
    }

    public Object getExtra() {
        return mExtra;
    }

    public boolean isLizard() {
        return mNodeContext != null;
    }

    /**
     * Static and volatile, so every instance and thread sees the same executor; created on demand
     * and cleared by dispose.
     */
    public static volatile ExecutorService mSingleThreadExecutor;

    /**
     * Creates the executor on first use or after dispose cleared it, and returns the same one
     * until then; with a single thread, submitted builds run one after another in submit order.
     */
    public static ExecutorService singleThreadExecutor() {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return mSingleThreadExecutor;
    }

    /**
     * For an empty list the listener still gets one notify on the main thread with an empty list,
     * page 0 and isLastPage true, so callers always see a last page; otherwise the whole build
     * runs on the executor thread.
     */
    public static <D> void asyncCreateContextWithItemDatas(Context context,
                                                           List<D> itemDatas,
                                                           String url,
                                                           ILZAsyncItemListener<D> listener) {
        if (!FP.empty(itemDatas)) {
            singleThreadExecutor().execute(() -> {
                createNodeContext(context, itemDatas, url, listener);
            });
        } else {
            LZThreadCenter.runOnMainThread(() -> {
                listener.notify(Collections.emptyList(), 0, true);
            });
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static <D> void createNodeContext(Context context, List<D> itemDatas, String url, ILZAsyncItemListener<D> listener) {
        int pageSize = listener.pageSize();
        // Guards the division and modulo below against a zero divisor.
        if (pageSize == 0) pageSize = 1;
        // Ceiling division: 45 items with pageSize 20 give 2 full pages plus 1 for the remaining
        // 5, so totalPage is 3.
        int totalPage = itemDatas.size() / pageSize + (itemDatas.size() % pageSize > 0 ? 1 : 0);
        for (int pageIndex = 0; pageIndex < totalPage; pageIndex++) {
            List<LZAsyncItemData<D>> datas = new ArrayList<>();
            int startIndex = pageIndex * pageSize;
            // The last page stops at the end of the list; in the 45-item case page 2 starts at
            // index 40 and holds items 40 to 44.
            for (int itemIndex = 0; itemIndex < pageSize; itemIndex++) {
                int originIndex = startIndex + itemIndex;
                if (originIndex >= itemDatas.size()) {
                    break;
                }
                D asyncData = ListUtils.get(itemDatas, originIndex, null);
                // Lizard items get a context built and measured here on the worker thread with
                // their own delegate, globals and pre-init flag; other items get a bare wrapper,
                // so each page keeps one entry per source item in order.
                if (listener.isLizard(asyncData)) {
                    ListUtils.add(datas, new LZAsyncItemData<>(
                            context,
                            asyncData,
                            url, listener.getDelegate(asyncData),
                            listener.globalVars(asyncData),
                            listener.isPreInitComponent(asyncData, originIndex)));
                } else {
                    ListUtils.add(datas, new LZAsyncItemData<>(asyncData));
                }
            }
            // Copied into an effectively final local for the lambda; isLastPage is true only when
            // this index equals totalPage - 1, e.g. page 2 of 3.
            int finalPageIndex = pageIndex;
            LZThreadCenter.runOnMainThread(() -> listener.notify(datas, finalPageIndex, finalPageIndex == (totalPage - 1)));
        }
    }

    /**
     * Builds and measures one wrapper on the calling thread, without the executor or a listener.
     */
    public static <T> LZAsyncItemData<T> syncCreateContextWithItemData(Context context,
                                                                       T itemData,
                                                                       String url,
                                                                       ILZNodeContextDelegate delegate,
                                                                       Map<String, Object> globalVars,
                                                                       boolean preInit) {
        LZAsyncItemData<T> asyncItemData = new LZAsyncItemData<>(context, itemData, url, delegate, globalVars, preInit);
        return asyncItemData;
    }

}
