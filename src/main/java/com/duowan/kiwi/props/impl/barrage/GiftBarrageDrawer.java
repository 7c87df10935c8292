/*
 * Turns a loaded gift task into a GL drawing cache for the barrage engine. The task is rendered
 * into a bitmap by an offscreen view item: a horizontal item for types 0, 2 and 4, and a vertical
 * item for every other type. When the task has no shade item, the cache holds that bitmap
 * directly. Otherwise the cache holds a blank bitmap of the same size plus a list of elements,
 * with the shade background first and the rendered bitmap after it.
 */
package com.duowan.kiwi.props.impl.barrage;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.drawer.AbsBarrageDrawer;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.dallevex.mtp.utils.DensityUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * Gift barrage, responsible for converting data to pictures
 */
public class GiftBarrageDrawer extends AbsBarrageDrawer<ByteBuffer> {

    public static final String TAG = "GiftBarrageDrawer";

    /**
     * Each item view is created on first use of its orientation and then reused for every later
     * task of that orientation. It is never attached to a window and stays INVISIBLE with
     * WRAP_CONTENT size.
     */
    public GiftBarrageViewItem mGiftBarrageViewItem;
    public GiftBarrageViewItemVertical mGiftBarrageViewItemVertical;

    public GiftBarrageDrawer(CloseableCleaner cleaner) {
        super(cleaner);
    }

    @Override
    public AbsDrawingCache<ByteBuffer> createDrawingCache(int type, Object data) {
        // Any data that is not a LoadTask yields no cache.
        if (!(data instanceof GiftBarrageImageLoader.LoadTask)) {
            return null;
        }
        return realCreateDrawingCache(type, (GiftBarrageImageLoader.LoadTask) data);
    }

    // Drawing is only done off the main thread
    private Bitmap drawBitmap(int type, GiftBarrageImageLoader.LoadTask task) {
        if (task == null) {
            return null;
        }
        Thread current = Thread.currentThread();
        // A null here travels back up through realCreateDrawingCache, so a call on the main thread
        // produces no cache.
        if (current == Looper.getMainLooper().getThread()) {
            return null;
        }

        return realDrawBitmap(type, task);
    }

    private AbsDrawingCache.GLDrawingCache realCreateDrawingCache(int type, GiftBarrageImageLoader.LoadTask task) {
        if (task == null) {
            return null;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "realCreateDrawingCache");
        }
        ShadeItem shadeItem = task.shadeItem;
        Bitmap bitmap = drawBitmap(type, task);
        if (bitmap == null) {
            return null;
        }

        // No shade resource: the drawn bitmap alone is enough
        if (shadeItem == null) {
            return new AbsDrawingCache.GLDrawingCache(bitmap);
        }

        // The base bitmap is blank ARGB_4444; what shows comes from the elements set below.
        AbsDrawingCache.GLDrawingCache drawingCache = new AbsDrawingCache.GLDrawingCache(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444));

        List<PowderElement> elements = new ArrayList<>();

        // Shade background goes first, sized horizontally or vertically by type
        if (0 == type || 2 == type || 4 == type) {
            // The background is 222x26 dp for horizontal types and the same size turned (26x222
            // dp) for the others. Its key is built from the shade item's hashCode.
            ListUtils.add(elements, new PowderElement(
                    "gift_drawer_bg" + shadeItem.hashCode(),
                    0,
                    0,
                    DensityUtil.dip2px(BaseApp.gContext, 222),
                    DensityUtil.dip2px(BaseApp.gContext, 26),
                    new FrameBitmapProvider(shadeItem, type)));
        } else {
            ListUtils.add(elements, new PowderElement(
                    "gift_drawer_bg" + shadeItem.hashCode(),
                    0,
                    0,
                    DensityUtil.dip2px(BaseApp.gContext, 26),
                    DensityUtil.dip2px(BaseApp.gContext, 222),
                    new FrameBitmapProvider(shadeItem, type)));
        }
        // The rendered bitmap fills the cache from the origin at its own pixel size and is listed
        // after the background.
        ListUtils.add(elements, new PowderElement("gift_drawer_view" + bitmap.hashCode(), 0, 0, bitmap.getWidth(), bitmap.getHeight(), new SimpleBitmapProvider(bitmap)));

        drawingCache.setElements(elements);
        return drawingCache;
    }

    private Bitmap realDrawBitmap(int type, GiftBarrageImageLoader.LoadTask task) {
        if (task == null) {
            return null;
        }
        // Horizontal screen item
        if (type == 0 || type == 2 || type == 4) {
            if (mGiftBarrageViewItem == null) {
                mGiftBarrageViewItem = new GiftBarrageViewItem(BaseApp.gContext);
                mGiftBarrageViewItem.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mGiftBarrageViewItem.setLayoutParams(params);
            }
            return mGiftBarrageViewItem.addTask(type, task);
        } else {
            // Vertical screen item
            if (mGiftBarrageViewItemVertical == null) {
                mGiftBarrageViewItemVertical = new GiftBarrageViewItemVertical(BaseApp.gContext);
                mGiftBarrageViewItemVertical.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mGiftBarrageViewItemVertical.setLayoutParams(params);
            }
            return mGiftBarrageViewItemVertical.addTask(type, task);
        }
    }
}
