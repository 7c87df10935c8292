/*
 * Holds the live barrage texture view and a hidden NobleBarrageViewItem used to render noble rows
 * to bitmaps, and creates a NobleBarragePresenter bound to itself. Firing, rendering and drawing
 * calls are forwarded to these views. Every forwarder except getDrawDirection does nothing, or
 * returns null, while its view is unset.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.barrage.api.BarrageTextureViewForMobileLive;
import com.duowan.kiwi.barrage.render.IBarrageRender;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

import app.core.BarrageItem;
import app.core.NobleBarragePresenter;

public abstract class NobleBarrageContainer extends BaseContainer<NobleBarragePresenter> {

    public BarrageTextureViewForMobileLive mBarrageView;
    public NobleBarrageViewItem mBarrageViewItem;

    public NobleBarrageContainer(View view) {super(view);}

    /**
     * Stops firing and turns rendering off; onResume below does not undo either step.
     */
    public void onPause() {
        super.onPause();
        if (mBarrageView != null) {
            mBarrageView.ceaseFire(true);
            mBarrageView.switchRender(false);
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void fireIfNeed() {
        if (mBarrageView != null) {
            mBarrageView.fireIfNeed();
        }
    }

    @Nullable
    public IBarrageRender getRender() {
        return null != mBarrageView ? mBarrageView.getBarrageRender() : null;
    }

    /**
     * Adds the item at most once, invisible and sized to wrap its content, to the barrage view's
     * parent. Nothing happens until mBarrageView exists and has a ViewGroup parent, and drawBitmap
     * returns null until the item is added.
     */
    public void addInvisibleBarrageViewItem() {

        ViewParent parentView = null;
        if (mBarrageView != null) {
            parentView = this.mBarrageView.getParent();
        }

        if (mBarrageViewItem == null && parentView != null && (parentView instanceof ViewGroup)) {
            mBarrageViewItem = new NobleBarrageViewItem(BaseApp.gContext, null);
            mBarrageViewItem.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams mBarrageViewItemLp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup) parentView).addView(mBarrageViewItem, mBarrageViewItemLp);
        }
    }

    public Bitmap drawBitmap(int topMargin, NobleBarrageImageLoader.NobleImageTask task) {
        if (mBarrageViewItem == null) {
            return null;
        }
        // The item is always asked to draw with isReuse false.
        return mBarrageViewItem.drawBitmap(topMargin, false, task);
    }

    public void offerGunPowder(BarrageItem itemData, int shouldDrawTime) {
        if (mBarrageView != null) {
            mBarrageView.offerGunPowder(itemData, shouldDrawTime);
        }
    }

    @Override
    public NobleBarragePresenter createPresenter() {
        return new NobleBarragePresenter(this);
    }

    /**
     * There is no null check here, so calling this before mBarrageView is set throws
     * NullPointerException.
     */
    public int getDrawDirection() {
        return mBarrageView.getBarrageDrawDirection();
    }
}
