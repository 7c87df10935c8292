/*
 * Implements ITreasureMap by building the real TreasureMap view lazily. onCreate binds to the
 * module's queue size; on the first value above zero it unbinds, adds the view to the parent as
 * GONE and starts it. Until then the view field is null, and each other method does nothing or
 * returns 0 or false. A listener given to setVisibleListener in that window is kept in
 * visibleListener and used only when onCreate got no listener.
 */
package com.duowan.kiwi.treasuremapv2.impl;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMap;
import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;

import app.core.ServiceCenter2;

public class TreasureMap implements ITreasureMap {
    public com.duowan.kiwi.treasuremapv2.impl.treasure.TreasureMap treasureMap;
    public OnVisibleChangeListener visibleListener = null;

    @Override
    public void onCreate(boolean isPortrait, final ViewGroup parent, final ViewGroup.LayoutParams layoutParams, final OnVisibleChangeListener listener) {
        ServiceCenter2.getService(ITreasureMapModule.class).bindQueueSize(this, new ViewBinder<TreasureMap, Long>() {
            @Override
            public boolean bindView(TreasureMap view, Long queueSize) {
                // A queue size of 0 leaves the binding in place to wait. A positive size unbinds
                // before building, so one onCreate builds at most one view.
                if (queueSize > 0) {
                    ServiceCenter2.getService(ITreasureMapModule.class).unbindQueueSize(TreasureMap.this);
                    treasureMap = new com.duowan.kiwi.treasuremapv2.impl.treasure.TreasureMap(parent.getContext());
                    // Added hidden; the view's own logic, started on the next lines, decides when
                    // it appears.
                    treasureMap.setVisibility(View.GONE);
                    parent.addView(treasureMap, layoutParams);
                    treasureMap.onCreate(isPortrait);
                    // The onCreate listener takes priority. visibleListener is read at each
                    // change, so clearing it in onDestroy stops those calls.
                    treasureMap.setListener(visible -> {
                        if (listener != null) {
                            listener.onVisibleChanged(visible);
                        } else if (visibleListener != null) {
                            visibleListener.onVisibleChanged(visible);
                        }
                    });
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unbinds whether or not the view was ever built.
        ServiceCenter2.getService(ITreasureMapModule.class).unbindQueueSize(this);
        visibleListener = null;
        if (treasureMap != null) {
            treasureMap.onDestroy();
        }
    }

    @Override
    public void dismiss() {
        if (treasureMap != null) {
            treasureMap.setViewDismiss();
        }
    }

    @Override
    public void setViewVisible(boolean visible) {
        if (treasureMap != null) {
            treasureMap.setOutsideVisible(visible);
        }
    }

    @Override
    public boolean isVisible() {
        return treasureMap != null && treasureMap.isVisible();
    }

    @Override
    public boolean isShown() {
        return treasureMap != null && treasureMap.isShown();
    }

    @Override
    public int getHeight() {
        return treasureMap == null ? 0 : treasureMap.getTreasureMapHeight();
    }

    @Override
    public void setVisibleListener(OnVisibleChangeListener listener) {
        if (treasureMap != null) {
            // Once the view exists, this replaces the listener installed by onCreate instead of
            // being stored.
            treasureMap.setListener((visible) -> {
                if (listener != null) {
                    listener.onVisibleChanged(visible);
                }
            });
        } else {
            visibleListener = listener;
        }
    }

    @Override
    public void setSideMargin(int bottomMargin, int rightMargin) {
        if (treasureMap != null) {
            // Cast holds for the FrameLayout params that TreasureMapContainer passes. Setting them
            // back makes the new margins take effect.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) treasureMap.getLayoutParams();
            marginLayoutParams.bottomMargin = bottomMargin;
            marginLayoutParams.rightMargin = rightMargin;
            treasureMap.setLayoutParams(marginLayoutParams);
        }
    }
}
