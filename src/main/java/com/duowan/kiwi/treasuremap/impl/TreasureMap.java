/*
 * Wraps a treasure-map view that is created lazily, behind the ITreasureMap API. onCreate
 * subscribes to the module's queue size. The first positive value unsubscribes, builds the view
 * hidden, adds it to the parent and wires up visibility callbacks. Until then treasureView is
 * null, so every other method checks it and does nothing, or returns false or 0. A listener set
 * before creation is held in visibleListener, and onDestroy drops the subscription and that
 * listener.
 */
package com.duowan.kiwi.treasuremap.impl;

import android.view.ViewGroup;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.treasuremap.api.ITreasureMap;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;

import app.core.ServiceCenter2;

public class TreasureMap implements ITreasureMap {
    /**
     * Holds a listener given before the view exists. The creation callback reads it on each
     * change, not once, so the value current at the time of the event is the one used.
     */
    public ITreasureMap.OnVisibleChangeListener visibleListener = null;
    public com.duowan.kiwi.treasuremap.impl.treasure.TreasureMap treasureView;

    @Override
    public void onCreate(final boolean isPortrait, final ViewGroup parent, final ViewGroup.LayoutParams params, final ITreasureMap.OnVisibleChangeListener listener) {
        // The binder is keyed by this wrapper. While no positive size arrives, nothing is built.
        ServiceCenter2.getService(ITreasureMapModule.class).bindQueueSize(this, new ViewBinder<TreasureMap, Long>() {
            @Override
            public boolean bindView(TreasureMap view, Long value) {
                // The map view is created lazily, once the queue is non-empty
                if (value.longValue() > 0) {
                    // Unbinding first stops later queue updates from building a second view and
                    // adding it to the parent again.
                    ServiceCenter2.getService(ITreasureMapModule.class).unbindQueueSize(TreasureMap.this);
                    TreasureMap.this.treasureView = new com.duowan.kiwi.treasuremap.impl.treasure.TreasureMap(parent.getContext());
                    // The view starts as View.GONE and shows itself later through its own
                    // visibility logic.
                    TreasureMap.this.treasureView.setVisibility(8);
                    parent.addView(TreasureMap.this.treasureView, params);
                    TreasureMap.this.treasureView.onCreate(isPortrait);
                    // A non-null listener passed to onCreate wins over visibleListener. For
                    // example, if both are set, only the onCreate listener hears each change.
                    TreasureMap.this.treasureView.setListener(visible -> {
                        if (null != listener) {
                            listener.onVisibleChanged(visible);
                        } else if (null != TreasureMap.this.visibleListener) {
                            TreasureMap.this.visibleListener.onVisibleChanged(visible);
                        }
                    });
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void setViewVisible(boolean visible) {
        if (null != this.treasureView) {
            this.treasureView.setOutsideVisible(visible);
        }
    }

    @Override
    public boolean isVisible() {
        return null != this.treasureView && this.treasureView.isVisible();
    }

    @Override
    public void setVisibleListener(final ITreasureMap.OnVisibleChangeListener listener) {
        if (null != this.treasureView) {
            // Once the view exists, this replaces the creation-time callback. The onCreate
            // listener and visibleListener are no longer consulted.
            this.treasureView.setListener(visible -> {
                if (null != listener) {
                    listener.onVisibleChanged(visible);
                }
            });
        } else {
            this.visibleListener = listener;
        }
    }

    @Override
    public void dismiss() {
        if (null != this.treasureView) {
            this.treasureView.setViewDismiss();
        }
    }

    @Override
    public boolean isShown() {
        return null != this.treasureView && this.treasureView.isShown();
    }

    @Override
    public int getHeight() {
        // Reports 0 before the queue first becomes non-empty, so callers can lay out without the
        // view.
        if (null == this.treasureView) {
            return 0;
        }
        return this.treasureView.getTreasureMapHeight();
    }

    @Override
    public void onDestroy() {
        // Unbinding here keeps a late queue update from creating a view after destruction.
        ServiceCenter2.getService(ITreasureMapModule.class).unbindQueueSize(this);
        this.visibleListener = null;
        if (null != this.treasureView) {
            this.treasureView.onDestroy();
        }
    }

    @Override
    public void setSideMargin(int bottomMargin, int rightMargin) {
        if (null != this.treasureView) {
            // Requires the params given to onCreate to be MarginLayoutParams, since the view was
            // added with exactly those params.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.treasureView.getLayoutParams();
            lp.bottomMargin = bottomMargin;
            lp.rightMargin = rightMargin;
            this.treasureView.setLayoutParams(lp);
        }
    }
}
