/*
 * Declares updates that place bitmap covers, canvas stickers and delete areas into the stream by
 * id or index, each paired with a Null method that clears that slot.
 */
package com.dallevex.live.beauty.base.api;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dallevex.live.IDrawer;
import com.dallevex.live.view.DeleteAreaView;

import java.util.List;

public interface IStickerVideoStream {

    void updateBitmapCover(int id, RectF renderS1, int renderW, Bitmap bg);

    void updateCanvasStickerNull(int id);

    /**
     * Takes the render rectangle, render width, parent size and view width so the drawers can be
     * placed in stream coordinates.
     */
    void updateCanvasSticker(int index, RectF renderS1, int renderW, int parentWidth, int parentHeight, List<? extends IDrawer> bgS, float viewWidth);

    void updateStcikerDeleteArea(int index, RectF renderS1, int renderW, int parentWidth, int parentHeight, DeleteAreaView deleteAreaView, float viewWidth);

    void updateStcikerDeleteAreaNull(int id);

    void updateBitmapCoverNull(int index);
}
