/*
 * Supplies an item click callback for big-picture ad view objects whose onItemClick override does
 * nothing, so clicks routed here have no effect.
 */
package app.core;

import android.graphics.Point;
import android.view.View;

import com.duowan.kiwi.ad.ui.BigPicAdComponentViewObject;

import org.jetbrains.annotations.NotNull;

public class BigPicAdClickHandler extends ItemClickCallback {

    @Override
    public void onItemClick(BigPicAdComponentViewObject vo, View clickView, @NotNull Point mDragPoint, @NotNull Point mDragEndPoint, int initIndex, boolean local) {
    }
}
