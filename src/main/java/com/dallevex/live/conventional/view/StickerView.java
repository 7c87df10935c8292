/*
 * Contract that sticker containers use for each sticker: focus, drawing onto a canvas, reading and
 * loading its PluginStickerInfo, window size updates, and access to its view and layout params.
 */
package com.dallevex.live.conventional.view;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;

public interface StickerView {

    void setOnFocus(boolean focusable);

    void drawSticker(Canvas canvas);

    PluginStickerInfo getPluginStickerInfo();

    void setPluginStickerInfo(PluginStickerInfo plugStickerInfo);

    void updateMaxSize(int maxWidth, int maxHeight);

    View getView();

    void setViewLayoutParams(ViewGroup.LayoutParams params);
}
