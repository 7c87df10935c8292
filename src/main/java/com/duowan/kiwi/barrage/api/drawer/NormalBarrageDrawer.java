/*
 * Builds GL drawing caches for barrage items. It first picks an optional decoration for the item,
 * then renders the item into a Bitmap with a lazily created horizontal view (channels 0 and 2) or
 * vertical view (all other channels). The Bitmap and the item's emoticon elements are then wrapped
 * in a cache. As a CloseableCleaner it also collects Closeables handed to it and closes them all
 * in closeAll.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.IXXBarrageModule;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.barrage.api.item.BitmapWithElement;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.close.CloseableCleaner;
import com.dallevex.mtp.utils.IOUtils;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.BarrageConfig;
import app.core.BarrageItem;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class NormalBarrageDrawer extends AbsBarrageDrawer<ByteBuffer> implements CloseableCleaner {

    public HorizontalBarrageItem mHorizontalBarrageItem; //水平排列的弹幕
    public VerticalBarrageItem mVerticalBarrageItem; //垂直排列的弹幕
    public List<Closeable> closeableList = new ArrayList<>();

    public NormalBarrageDrawer(CloseableCleaner closeableCleaner) {
        super(closeableCleaner);
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    /**
     * Created once and reused for every item. The view is never attached to a window; it is only
     * measured and drawn off-screen, and INVISIBLE with WRAP_CONTENT is all it needs.
     */
    private void addHorizontalItem() {
        if (mHorizontalBarrageItem == null) {
            mHorizontalBarrageItem = new HorizontalBarrageItem(BaseApp.gContext, closeableCleaner);
            mHorizontalBarrageItem.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mHorizontalBarrageItem.setLayoutParams(params);
        }
    }

    private void addVerticalItem() {
        if (mVerticalBarrageItem == null) {
            mVerticalBarrageItem = new VerticalBarrageItem(BaseApp.gContext, closeableCleaner);
            mVerticalBarrageItem.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mVerticalBarrageItem.setLayoutParams(params);
        }
    }

    @Override
    public void add(Closeable closeable) {
        ListUtils.add(this.closeableList, closeable);
    }

    public void closeAll() {
        // Swaps in a fresh list before closing, so any add made while closing goes to the new list
        // rather than the one being iterated.
        List<Closeable> closeableList = this.closeableList;
        this.closeableList = new ArrayList<>();

        for (Closeable closeable : closeableList) {
            IOUtils.closeSilent(closeable);
        }
    }

    public BitmapWithElement createBitmapWithElement(int channel, final BarrageItem item) {
        BarrageDecoInfo mBarrageDecoInfo = null;
        boolean hasDecoration = false;
        // Decoration applies only when enabled in config and the item was sent by this user. The
        // common decoration is the default, and a duration-specific one replaces it only when
        // duration > 0 and the lookup returns non-null. With duration 0, the common decoration is
        // used.
        if (BarrageConfig.isDecoEnabled() && item.selfSent) {
            mBarrageDecoInfo = ServiceCenter2.getService(IXXBarrageModule.class).getCommonDecoration();
            if (item.duration > 0) {
                BarrageDecoInfo barrageDecoration = ServiceCenter2.getService(IXXBarrageModule.class).getBarrageDecoration(item.duration);
                if (barrageDecoration != null) {
                    mBarrageDecoInfo = barrageDecoration;
                }
            }
            hasDecoration = null != mBarrageDecoInfo;
        }

        Bitmap bitmap = null;
        if (channel == 0 || channel == 2) {
            addHorizontalItem();
            bitmap = mHorizontalBarrageItem.createBitmap(channel, item, mBarrageDecoInfo);
        } else {
            addVerticalItem();
            bitmap = mVerticalBarrageItem.createBitmap(channel, item, mBarrageDecoInfo);
        }

        List<PowderElement> elementList = item.elements;
        // attachDeco runs only when a decoration exists and rendering produced a bitmap; otherwise
        // the plain bitmap and the item's elements are returned as they are.
        if (hasDecoration && bitmap != null) {
            return attachDeco(channel, mBarrageDecoInfo, null, elementList, bitmap, item.ignoreFilter, false);
        }
        return new BitmapWithElement(bitmap, elementList);
    }

    @Override
    public AbsDrawingCache<ByteBuffer> createDrawingCache(int channel, Object contentWrapper) {
        BitmapWithElement bitmapWithElement = null;
        if (contentWrapper instanceof BarrageItem) {
            bitmapWithElement = createBitmapWithElement(channel, (BarrageItem) contentWrapper);
        }
        // Returns null for data that is not a BarrageItem, or when no bitmap was produced.
        if (bitmapWithElement != null && bitmapWithElement.mBitmap != null) {
            AbsDrawingCache<ByteBuffer> cache = new AbsDrawingCache.GLDrawingCache(bitmapWithElement.mBitmap);
            cache.setElements(bitmapWithElement.mElementList);
            return cache;
        }
        return null;
    }


}
