/*
 * Click callback for small-picture ad items whose onItemClick body is empty, so clicks delivered
 * to it trigger no action.
 */
package app.core;

import android.graphics.Point;
import android.view.View;

import com.duowan.kiwi.ad.ui.SmallPicAdComponentViewObject;

import org.jetbrains.annotations.NotNull;

public class SmallPicAdItemListener extends ItemClickCallback {
    @Override
    public void onItemClick(SmallPicAdComponentViewObject viewObject, View dcrView, @NotNull Point itemViewLocationOnWindow, @NotNull Point itemViewSizeOnWindow, int offset, boolean clickEmptyArea) {

    }
}
