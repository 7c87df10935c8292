/*
 * Turns a rendered barrage content bitmap into a decorated composite by choosing a
 * direction-specific AbstractDecoLayout from the item id. One view per direction (left-to-right,
 * right-to-left, top-to-bottom, bottom-to-top) is created lazily on first use and then kept in a
 * field, so later calls with the same id reuse it. attachDeco must run off the main thread. It
 * returns null when called on the main thread, when the content bitmap is null, or when the id
 * matches no layout; otherwise it returns whatever the layout's attachBarrageContent produces.
 * Each created view receives the cleaner handed to the constructor.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;
import com.duowan.kiwi.barrage.api.item.BitmapWithElement;
import com.duowan.kiwi.close.CloseableCleaner;

import java.util.List;

public abstract class AbsBarrageDrawer<CONTENT> implements IBarrageDrawer<CONTENT> {

    /**
     * Lazily created deco views, one per direction. Each is reused across calls, so its state is
     * overwritten on every attachDeco that selects it.
     */
    public BarrageDecoViewLTR mCommonDecoLTR;
    public BarrageDecoViewRTL mCommonDecoRTL;
    public BarrageDecoViewTTB mBarrageDecoViewTTB;
    public BarrageDecoViewBTT mBarrageDecoViewBTT;
    public final CloseableCleaner closeableCleaner;

    /**
     * The cleaner is passed on to every deco view this drawer creates.
     */
    public AbsBarrageDrawer(CloseableCleaner cleaner){
        closeableCleaner = cleaner;
    }

    public BitmapWithElement attachDeco(int itemId, BarrageDecoInfo decoInfo, Drawable bgDrawable
            , List<PowderElement> powderElementList, Bitmap contentBitmap, boolean isOppo, boolean noble) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()){
            //NOTE: Should run on work thread not on UI thread.
            return null;
        }
        if (contentBitmap == null){
            return null;
        }
        AbstractDecoLayout layout = null;
        // ids 0 and 4 use the left-to-right layout, 2 the right-to-left one, 1 top-to-bottom, 3 bottom-to-top
        if (itemId == 0 || itemId == 2 || itemId == 4){
            if (itemId == 0 || itemId == 4) {
                addLTRDecoView();
                layout = mCommonDecoLTR;
            } else {
                addRTLDecoView();
                layout = mCommonDecoRTL;
            }
        } else if (itemId == 1){
            addTTBDecoView();
            layout = mBarrageDecoViewTTB;
        } else if (itemId == 3){
            addBTTDecoView();
            layout = mBarrageDecoViewBTT;
        }

        // Ids outside 0 to 4 leave layout null; for example, itemId 5 returns null without
        // creating any view.
        if (layout != null){
            return layout.attachBarrageContent(decoInfo, powderElementList, contentBitmap, bgDrawable, isOppo, noble);
        } else {
            return null;
        }
    }

    /**
     * Creates the right-to-left view only once. It is kept invisible with wrap-content params and
     * is not attached to a parent here; AbstractDecoLayout.convertViewToBitmap measures, lays out
     * and draws it directly.
     */
    private void addRTLDecoView(){
        if (mCommonDecoRTL == null){
            mCommonDecoRTL = new BarrageDecoViewRTL(BaseApp.gContext, closeableCleaner);
            mCommonDecoRTL.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            mCommonDecoRTL.setLayoutParams(params);

        }
    }

    /**
     * Same one-time creation for the left-to-right view.
     */
    private void addLTRDecoView(){
        if (mCommonDecoLTR == null){
            mCommonDecoLTR = new BarrageDecoViewLTR(BaseApp.gContext, closeableCleaner);
            mCommonDecoLTR.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            mCommonDecoLTR.setLayoutParams(params);

        }
    }

    /**
     * Same one-time creation for the top-to-bottom view.
     */
    private void addTTBDecoView(){
        if (mBarrageDecoViewTTB == null){
            mBarrageDecoViewTTB = new BarrageDecoViewTTB(BaseApp.gContext, closeableCleaner);
            mBarrageDecoViewTTB.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            mBarrageDecoViewTTB.setLayoutParams(params);

        }
    }

    /**
     * Same one-time creation for the bottom-to-top view.
     */
    private void addBTTDecoView(){
        if (mBarrageDecoViewBTT == null){
            mBarrageDecoViewBTT = new BarrageDecoViewBTT(BaseApp.gContext, closeableCleaner);
            mBarrageDecoViewBTT.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            mBarrageDecoViewBTT.setLayoutParams(params);

        }
    }
}
