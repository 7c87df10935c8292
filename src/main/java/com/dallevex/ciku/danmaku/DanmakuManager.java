/*
 * Process-wide manager that feeds incoming danmaku data into one danmaku view at a paced rate.
 * Callers supply a configuration and a view through initConfig and initDanmakuView. addDanmakuData
 * then buffers items in a bounded queue, and a runnable on the main-looper handler takes one item
 * per configured interval and turns it into a view item in showDanmaku. The queue is created by
 * the first accepted item, which also shows the view and starts the loop. onDestroy stops the loop
 * and drops the view, queue, context and callback, but keeps the configuration.
 */
package com.dallevex.ciku.danmaku;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dallevex.ciku.danmaku.api.DanmukuProperties;
import com.dallevex.ciku.danmaku.config.DanmakuConfiguration;
import com.dallevex.ciku.danmaku.model.DanmakuData;
import com.dallevex.ciku.danmaku.model.DanmakuImageWare;
import com.dallevex.ciku.master.flame.danmaku.controller.DrawHandler;
import com.dallevex.ciku.master.flame.danmaku.controller.IDanmakuView;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.android.DanmakuContext;
import com.dallevex.ciku.master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

import app.core.DanmakuCacheStuffer;
import app.core.DanmakuCollection;
import app.core.DanmakuItem;
import app.core.DeltaTimer;

/**
 * 弹幕管理器
 */
public class DanmakuManager {

    /**
     * Upper bound on buffered items; once it is reached, addDanmakuData discards new items instead
     * of waiting.
     */
    public static final int                            MAX_QUEUE_SIZE  = 250;

    public static DanmakuManager                       mInstance;

    public Callback                                    mCb             = null;

    /**
     * Stays null until the first accepted item; volatile so the unsynchronized read in
     * addDanmakuData sees a queue published inside the synchronized block.
     */
    public volatile ArrayBlockingQueue<DanmakuData>    mQueue;

    public Handler                                     mHandler;

    public DanmakuConfiguration                        mConfig;

    public DanmakuContext                              mDanmakuContext;

    public IDanmakuView                                mDanmakuView;

    public BaseDanmakuParser                           mParser;

    public DanmakuManager() {
        DanmukuProperties.DanmukuInitProperty.set("");
        // Bound to the main looper, so the display loop and visibility changes run on the UI
        // thread whatever thread calls addDanmakuData.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private BaseDanmakuParser createParser() {
        // The parse result is an empty collection, so the view starts with nothing and every item
        // arrives later through addDanmaku in showDanmaku.
        BaseDanmakuParser parser = new BaseDanmakuParser() {
            @Override
            public DanmakuCollection parse() {
                return new DanmakuCollection();
            }
        };

        return parser;
    }

    /**
     * 获取实例
     *
     * @return {@link DanmakuManager}
     */
    public static DanmakuManager getInstance() {
        // Creates the instance on the first call; later calls return the same object, also after
        // onDestroy.
        if (mInstance == null) {
            mInstance = new DanmakuManager();
        }
        return mInstance;
    }

    public Runnable mDisplayRunnable = new Runnable() {
        @Override
        public void run() {
            // Takes at most one item per tick and reschedules itself with the configured interval,
            // so with the default of 2000 ms the view gets at most one item every two seconds; the
            // loop keeps running on an empty queue until onDestroy removes it.
            if (mQueue != null && !mQueue.isEmpty()) {
                DanmakuData danmakuData = mQueue.poll();
                showDanmaku(danmakuData);
            }
            mHandler.postDelayed(this, mConfig.getInterval());
        }
    };

    private void postDisplayRunnable() {
        // The first tick comes one second after the queue is created, whatever interval is
        // configured.
        mHandler.postDelayed(mDisplayRunnable, 1000);
    }

    private void setDanmakuViewVisible() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDanmakuView == null) {
                    return;
                }
                mDanmakuView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 添加弹幕
     *
     * @param danmakuData {@link DanmakuData}
     */
    public void addDanmakuData(DanmakuData danmakuData) {
        // Items are dropped rather than buffered while there is no enabled configuration or no
        // view; a default DanmakuConfiguration is disabled.
        if (mConfig == null || !mConfig.isEnabled()) {
            return;
        }

        if (danmakuData == null) {
            return;
        }

        if (mDanmakuView == null) {
            return;
        }

        // Double-checked creation: only the thread that creates the queue makes the view visible
        // and starts the display loop, so the loop starts once for each queue.
        ArrayBlockingQueue<DanmakuData> queue = mQueue;
        if (queue == null) {
            synchronized(this) {
                queue = mQueue;
                if (queue == null) {
                    queue = new ArrayBlockingQueue<>(MAX_QUEUE_SIZE);
                    mQueue = queue;
                    setDanmakuViewVisible();
                    postDisplayRunnable();
                }
            }
        }

        // When the queue is full, the new item is dropped; offer would also return false without
        // blocking.
        if (queue.size() < MAX_QUEUE_SIZE) {
            queue.offer(danmakuData);
        }
    }

    /**
     * 初始化配置
     *
     * @param config {@link DanmakuConfiguration}
     */
    public void initConfig(DanmakuConfiguration config) {
        mConfig = config;
    }

    /**
     * 初始化弹幕视图
     *
     * @param danmakuView    {@link IDanmakuView}
     * @param cacheStuffer   {@link DanmakuCacheStuffer}
     * @param isLandscape    {@code true} 横屏，{@code false} 竖屏
     */
    public void initDanmakuView(IDanmakuView danmakuView, DanmakuCacheStuffer cacheStuffer, boolean isLandscape) {
        if (danmakuView == null) {
            throw new IllegalArgumentException("danmakuView should not be null");
        }

        // Falls back to a default configuration (disabled, 2000 ms, speed 1.2) when initConfig was
        // not called first; a later initConfig replaces it.
        if (mConfig == null) {
            mConfig = new DanmakuConfiguration();
        }

        mDanmakuContext = DanmakuContext.create();
        mDanmakuView = danmakuView;

        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 3); // 类型 1 最多显示 3 行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Type 1 is the type createDanmaku is given in showDanmaku, so these line and overlap
        // settings apply to every item this manager shows.
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        // The orientation picks the speed; the getters replace a non-positive value with 1.2, so a
        // configured speed of 0 still scrolls at 1.2.
        float speed = isLandscape ? mConfig.getSpeedInLandscape() : mConfig.getSpeedInPortrait();

        mDanmakuContext.setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(speed)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(cacheStuffer, null)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        // Registered before prepare, so the view starts drawing once its preparation finishes; the
        // other callbacks do nothing.
        mDanmakuView.setCallback(new DrawHandler.Callback() {

            @Override
            public void danmakuShown(DanmakuItem danmakuItem) {
            }

            @Override
            public void updateTimer(DeltaTimer timer) {
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void prepared() {
                mDanmakuView.start();
            }
        });

        mParser = createParser();

        mDanmakuView.prepare(mParser, mDanmakuContext);
        mDanmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * 是否初始化过
     *
     * @return {@code true} 已初始化，{@code false} 未初始化
     */
    public boolean isInit() {
        // Needs both a configuration and a view; after onDestroy this is false because the view is
        // cleared, even though the configuration remains.
        if (mConfig == null || mDanmakuView == null) {
            return false;
        }

        return true;
    }

    /**
     * 页面销毁后调用
     */
    public void onDestroy() {
        // The loop is removed first so that no tick runs against a released view. Nulling the
        // queue means the next accepted item after re-initialization creates a new queue and
        // restarts the loop.
        if (mHandler != null) {
            mHandler.removeCallbacks(mDisplayRunnable);
        }

        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }

        if (mQueue != null) {
            mQueue.clear();
            mQueue = null;
        }

        mDanmakuContext = null;

        mCb = null;
    }

    /**
     * 页面暂停后调用
     */
    public void onPause() {
        // Pause and resume are ignored until the view reports that it is prepared, and resume acts
        // only on a paused view.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /**
     * 页面重新显示后调用
     */
    public void onResume() {
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void setCb(Callback cb) {
        // Only the first callback set while initialized is kept; later calls are ignored until
        // onDestroy clears mCb.
        if (!isInit()) {
            return;
        }

        if (mCb == null) {
            synchronized(this) {
                if (mCb == null) {
                    mCb = cb;
                }
            }
        }
    }

    public void showDanmaku(DanmakuData danmakuData) {
        if (danmakuData == null) {
            return;
        }

        if (mDanmakuView == null) {
            return;
        }

        // Type 1 ties the item to the line and overlap rules set in initDanmakuView; a null from
        // the factory skips the item.
        DanmakuItem danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }

        // The avatar loader is stored on the data object, which is attached to the item as extra
        // data below, so the drawn item can reach the loader.
        danmakuData.tag = new DanmakuImageWare(danmakuData.avatar, danmaku,
                38,
                38, mDanmakuView);

        // Without a callback the raw content is shown; with one, its converted CharSequence is
        // shown instead.
        danmaku.text = (null == mCb ? danmakuData.content : mCb.onCovertContent(danmakuData.content));
        danmaku.setExtraData(danmakuData);
        danmaku.shadowFlag = 3;
        danmaku.lineIndex = 0;
        danmaku.measured = true;
        // Scheduled 1200 units ahead of the view's current time, so the item enters shortly after
        // it is added.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // Text scale grows with screen density: density 2.0 gives (2.0 - 0.6) * 20 = 28.0, and
        // density 3.0 gives 48.0.
        danmaku.textScale = (mParser.getDisplayer().getDensity() - .6f) * 20.f;
        danmaku.priority = 0;

        mDanmakuView.addDanmaku(danmaku);
    }

    public static interface Callback {

        /**
         * Turns the raw content string into the text shown on screen.
         */
        public CharSequence onCovertContent(String content);
    }
}
