package com.dallevex.mint.client.base.video.preview;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.data.FrameData;

import app.core.DrawData;
import app.core.ProgramDrawer;

/**
 * What a preview surface asks of the video pipeline while it draws a frame: whether segmentation
 * mode takes the frame over, and the processed texture once drawn.
 */
public interface PreviewListener {

    boolean processBySegMode(FrameData frame, DrawData drawData);

    void onAfterProcess(int textureId, FrameData frameData, Rect cuttingRect, RectF drawRect, RectF customRegion);

    /** Draws the smart assistant over the texture; returns its 2D texture, or -1. */
    int onDrawSmartAssistant(ProgramDrawer draw2d, int textureId);

    /** Renders the beauty UI over the texture; returns its texture, or -1. */
    int onDrawBeautyUI(int textureId);

    /** Draws the own covers onto the preview frame. */
    void onSelfPreviewCover(ProgramDrawer drawExt, ProgramDrawer draw2d, int width, int height);
}
