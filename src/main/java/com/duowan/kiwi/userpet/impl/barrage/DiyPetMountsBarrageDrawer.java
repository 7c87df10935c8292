/*
 * Turns a DiyPetMountsInfo barrage item into a GL drawing cache. It binds the info to one shared,
 * hidden DiyPetMountsBarrageViewItem and renders that view to a bitmap off the main thread.
 * BarrageUtil then adjusts the bitmap for the barrage type, and the result is wrapped in a cache.
 * An item of another class, a call on the main thread or a null bitmap ends in a null cache.
 */
package com.duowan.kiwi.userpet.impl.barrage;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.drawer.AbsBarrageDrawer;
import com.duowan.kiwi.barrage.api.util.BarrageUtil;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.close.CloseableCleaner;

import java.nio.ByteBuffer;

import app.core.DiyPetMountsInfo;

public class DiyPetMountsBarrageDrawer extends AbsBarrageDrawer<ByteBuffer> {

    public static final String TAG = "DiyPetMountsBarrageDrawer";

    /**
     * Created lazily on the first render and then reused for every item, so each render rebinds
     * and redraws the same view.
     */
    public DiyPetMountsBarrageViewItem mDiyPetMountsBarrageViewItem;

    public DiyPetMountsBarrageDrawer(CloseableCleaner cleaner) {
        super(cleaner);
    }

    @Override
    public AbsDrawingCache<ByteBuffer> createDrawingCache(int type, Object barrageItem) {

        // instanceof is false for null, so a null item also returns here.
        if (!(barrageItem instanceof DiyPetMountsInfo)) {
            return null;
        }
        DiyPetMountsInfo info = (DiyPetMountsInfo) barrageItem;
        return realCreateDrawingCache(type, info);
    }

    private AbsDrawingCache.GLDrawingCache realCreateDrawingCache(int type, DiyPetMountsInfo info) {
        if (info == null) {
            return null;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "realCreateDrawingCache");
        }
        Bitmap bitmap = drawBitmap(info);
        // The barrage type is passed through so BarrageUtil can produce the bitmap for that type;
        // a null from it yields no cache.
        Bitmap finalBitmap = BarrageUtil.getBitmapByDirection(type, bitmap);

        return finalBitmap != null ? new AbsDrawingCache.GLDrawingCache(finalBitmap) : null;
    }

    private Bitmap drawBitmap(DiyPetMountsInfo info) {
        Bitmap bitmap = null;

        if (info == null) {
            return null;
        }

        // rendering a view into a bitmap is not done on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            return null;
        }
        bitmap = realDrawBitmap(info);

        return bitmap;
    }

    private Bitmap realDrawBitmap(DiyPetMountsInfo info) {
        if (info == null) {
            return null;
        }
        // The view is built with the application context and is never attached to a window;
        // wrap-content params let it size itself to its content when measured.
        if (mDiyPetMountsBarrageViewItem == null) {
            mDiyPetMountsBarrageViewItem = new DiyPetMountsBarrageViewItem(BaseApp.gContext);
            mDiyPetMountsBarrageViewItem.setVisibility(View.INVISIBLE);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDiyPetMountsBarrageViewItem.setLayoutParams(params);
        }

        // Returns the item's own cached bitmap, or null when info is null.
        return mDiyPetMountsBarrageViewItem.addTask(info);
    }
}
