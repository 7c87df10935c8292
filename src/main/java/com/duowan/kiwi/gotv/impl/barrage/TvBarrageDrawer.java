/*
 * Turns TV barrage notices into GL drawing caches by rendering them through one reusable
 * TVBarrageTextViewItem. createDrawingCache renders directly, unless the A/B cache flag is on. In
 * that case it goes through TvBarrageCacheMgr, which is read and filled only in award mode 2 and
 * cleared in every other mode. Rendering happens only off the main thread; on the main thread no
 * bitmap is made, so no cache is produced.
 */
package com.duowan.kiwi.gotv.impl.barrage;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.drawer.AbsBarrageDrawer;
import com.duowan.kiwi.barrage.api.util.BarrageABTestHelper;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.gotv.api.IGoTVComponent;

import java.nio.ByteBuffer;

import app.core.ServiceCenter2;

public class TvBarrageDrawer extends AbsBarrageDrawer<ByteBuffer> {
    public static final String TAG = "TvBarrageDrawer";
    public TvBarrageCacheMgr mCacheMgr;
    /**
     * Created on the first render and reused for every later barrage, so all renders through this
     * drawer share one view and its bitmap field.
     */
    public TVBarrageTextViewItem mTVBarrageTextViewItem;

    public TvBarrageDrawer(CloseableCleaner cleaner) {
        super(cleaner);
        mCacheMgr = new TvBarrageCacheMgr();
    }

    @Override
    public AbsDrawingCache<ByteBuffer> createDrawingCache(int direction, Object object) {
        if (object == null) {
            return null;
        }
        // Any non-null object is cast directly, so passing another type throws ClassCastException.
        OnTVBarrageNotice onTvBarrageNotice = (OnTVBarrageNotice) object;

        if (BarrageABTestHelper.isCacheEnabled()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "barrage cache enabled");
            }
            return getFromCahce(direction, onTvBarrageNotice);
        } else {
            return realCreateDrawingCache(direction, onTvBarrageNotice);
        }
    }

    private AbsDrawingCache<ByteBuffer> getFromCahce(int direction, OnTVBarrageNotice onTvBarrageNotice) {

        // award mode 2 is the only one that reuses cached drawings
        boolean needUseCache = ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVAwardMode() == 2;
        AbsDrawingCache<ByteBuffer> drawableCache = null;
        if (needUseCache) {
            drawableCache = mCacheMgr.getCache(direction, onTvBarrageNotice);
        } else {
            // Outside mode 2, each call empties every direction's cache and then renders fresh.
            mCacheMgr.clearCache();
        }

        // A miss, including a collected weak reference, triggers a fresh render. If that render
        // returns null, the null is passed to addCache, which rejects it.
        if (drawableCache == null) {
            drawableCache = realCreateDrawingCache(direction, onTvBarrageNotice);
            if (needUseCache) {
                mCacheMgr.addCache(direction, onTvBarrageNotice, drawableCache);
            }
        }

        return drawableCache;

    }

    private Bitmap drawBitmap(int direction, Object object) {
        Bitmap target = null;
        if (!(object instanceof OnTVBarrageNotice)) {
            return target;
        }
        // On the main thread rendering is skipped and null is returned, so callers there get no
        // drawing cache.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            target = realDrawBitmap(direction, (OnTVBarrageNotice) object);
        }

        return target;
    }

    private Bitmap realDrawBitmap(int direction, OnTVBarrageNotice onTvBarrageNotice) {
        Bitmap target = null;
        if (onTvBarrageNotice == null) {
            return target;
        }
        if (mTVBarrageTextViewItem == null) {
            // Built with the application context, hidden and sized wrap-content, because it is
            // only measured and drawn off-screen.
            mTVBarrageTextViewItem = new TVBarrageTextViewItem(BaseApp.gContext);
            mTVBarrageTextViewItem.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mTVBarrageTextViewItem.setLayoutParams(lp);
        }
        target = mTVBarrageTextViewItem.addTask(direction, onTvBarrageNotice);
        return target;
    }

    private AbsDrawingCache.GLDrawingCache realCreateDrawingCache(int direction, OnTVBarrageNotice onTvBarrageNotice) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "realCreateDrawingCache");
        }
        Bitmap bitmap = drawBitmap(direction, onTvBarrageNotice);
        AbsDrawingCache.GLDrawingCache target = null;
        if (bitmap != null) {
            // Wraps the bitmap from renderToBitmap, which the shared view may reuse on a later
            // render.
            target = new AbsDrawingCache.GLDrawingCache(bitmap);
        }
        return target;
    }


    /**
     * Empties all four direction caches in the cache manager; the shared text view and its bitmap
     * are kept.
     */
    public void clearCache() {
        KLog.info(TAG, "clearCache");
        mCacheMgr.clearCache();
    }
}
