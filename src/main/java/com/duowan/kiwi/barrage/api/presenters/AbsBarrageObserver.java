/*
 * Base observer that registers with ArkUtils, adds decoration views for each direction to the
 * barrage view's parent only when first needed, and owns a list of Closeables. attachCommonDeco
 * picks a decoration layout by direction, creating its view on first use, and hands the drawing to
 * that layout's attachBarrageContent. unregister first unregisters from ArkUtils and then closes
 * every Closeable given to add, swapping in an empty list. Each of the four decoration views is
 * created at most once per observer while its field is set.
 */
package com.duowan.kiwi.barrage.api.presenters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.drawer.AbstractDecoLayout;
import com.duowan.kiwi.barrage.api.drawer.BarrageDecoViewBTT;
import com.duowan.kiwi.barrage.api.drawer.BarrageDecoViewLTR;
import com.duowan.kiwi.barrage.api.drawer.BarrageDecoViewRTL;
import com.duowan.kiwi.barrage.api.drawer.BarrageDecoViewTTB;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.barrage.api.item.BitmapWithElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.dallevex.mtp.utils.IOUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public abstract class AbsBarrageObserver<CONTENT> implements IBarrageObserver<CONTENT>, CloseableCleaner {
    /**
     * Its parent receives the decoration views, so if the parent is not a ViewGroup no view is
     * created and attachCommonDeco returns null.
     */
    public IBarrageForLiveRoom mView;
    public BarrageDecoViewLTR mCommonDecoLTR; // 普通左到右弹幕装饰view
    public BarrageDecoViewRTL mCommonDecoRTL; // 普通右到左弹幕装饰view
    public BarrageDecoViewTTB mBarrageDecoViewTTB; // 从上到下弹幕装饰view
    public BarrageDecoViewBTT mBarrageDecoViewBTT; // 从下到上弹幕装饰view

    /**
     * Closeables owned by this observer, which closeAll replaces with a new list rather than
     * clearing.
     */
    public List<Closeable> closeableList = new ArrayList<>();

    public AbsBarrageObserver(IBarrageForLiveRoom iView) {
        this.mView = iView;
    }

    /**
     * Creates the top-to-bottom view once and adds it invisible, with wrap-content size, to
     * mView's parent. It does nothing if the parent is not a ViewGroup or the view already exists,
     * so repeated calls are cheap.
     */
    private void addTTBDecoView() {
        ViewParent viewParent = mView.getParent();
        if (viewParent instanceof ViewGroup && mBarrageDecoViewTTB == null) {
            mBarrageDecoViewTTB = new BarrageDecoViewTTB(BaseApp.gContext, this);
            mBarrageDecoViewTTB.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mBarrageDecoViewTTB.setLayoutParams(lp);
            ((ViewGroup) viewParent).addView(mBarrageDecoViewTTB, lp);
        }
    }

    /**
     * Same pattern as addTTBDecoView, for the bottom-to-top view.
     */
    private void addBTTDecoView() {
        ViewParent viewParent = mView.getParent();
        if (viewParent instanceof ViewGroup && mBarrageDecoViewBTT == null) {
            mBarrageDecoViewBTT = new BarrageDecoViewBTT(BaseApp.gContext, this);
            mBarrageDecoViewBTT.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mBarrageDecoViewBTT.setLayoutParams(lp);
            ((ViewGroup) viewParent).addView(mBarrageDecoViewBTT, lp);
        }
    }

    /**
     * Same pattern as addTTBDecoView, for the left-to-right view.
     */
    private void addLTRDecoView() {
        ViewParent viewParent = mView.getParent();
        if (viewParent instanceof ViewGroup && mCommonDecoLTR == null) {
            mCommonDecoLTR = new BarrageDecoViewLTR(BaseApp.gContext, this);
            mCommonDecoLTR.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mCommonDecoLTR.setLayoutParams(lp);
            ((ViewGroup) viewParent).addView(mCommonDecoLTR, lp);
        }
    }

    /**
     * Same pattern as addTTBDecoView, for the right-to-left view.
     */
    private void addRTLDecoView() {
        ViewParent viewParent = mView.getParent();
        if (viewParent instanceof ViewGroup && mCommonDecoRTL == null) {
            mCommonDecoRTL = new BarrageDecoViewRTL(BaseApp.gContext, this);
            mCommonDecoRTL.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mCommonDecoRTL.setLayoutParams(lp);
            ((ViewGroup) viewParent).addView(mCommonDecoRTL, lp);
        }
    }

    @Override
    public void register() {
        // Registers with ArkUtils, and unregister undoes this and also closes every added
        // Closeable.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        closeAll();
    }

    // decoAlign: 0 左到右, 1 上到下, 2 右到左, 3 下到上
    public BitmapWithElement attachCommonDeco(int decoAlign, BarrageDecoInfo info, Drawable decoText, List<PowderElement> elementList, Bitmap cacheBitmap, boolean isTextStyle, boolean isStroke) {
        // A null cache bitmap returns null before any decoration view is created.
        if (cacheBitmap == null) {
            return null;
        }
        AbstractDecoLayout decoLayout = null;
        // Maps decoAlign to a layout and creates its view on demand. For example, 3 adds and uses
        // the bottom-to-top view, while 5 matches no case and leaves decoLayout null.
        switch (decoAlign) {
            case 1:
                addTTBDecoView();
                decoLayout = mBarrageDecoViewTTB;
                break;
            case 3:
                addBTTDecoView();
                decoLayout = mBarrageDecoViewBTT;
                break;
            case 0:
            case 2:
                if (decoAlign == 0) {
                    addLTRDecoView();
                    decoLayout = mCommonDecoLTR;
                } else {
                    addRTLDecoView();
                    decoLayout = mCommonDecoRTL;
                }
                break;
            default:
        }
        // decoLayout is null for an unknown direction, or when the view could not be created
        // because mView's parent is not a ViewGroup, and the caller then gets null.
        if (decoLayout != null) {
            return decoLayout.attachBarrageContent(info, elementList, cacheBitmap, decoText, isTextStyle, isStroke);
        }
        return null;
    }

    @Override
    public void add(Closeable closeAbleObj) {
        // The Closeable is kept until the next closeAll, which unregister calls.
        ListUtils.add(closeableList, closeAbleObj);
    }

    public void closeAll() {
        // Swaps in a fresh list before closing, so the loop walks only the old list and anything
        // added while closing lands in the new one.
        List<Closeable> oldList = closeableList;
        closeableList = new ArrayList<>();
        for (Closeable each : oldList) {
            IOUtils.closeSilent(each);
        }
    }
}
