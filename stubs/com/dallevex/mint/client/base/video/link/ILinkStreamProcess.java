// Stand-in for the media engine's link stream process interface (not rebuilt): what the video
// pipeline asks of the co-streaming (link) processing stage.
package com.dallevex.mint.client.base.video.link;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.filter.api.beatuty.BkLuaCallback;

import java.util.Map;

import app.core.DrawData;
import app.core.ProgramDrawer;

public interface ILinkStreamProcess {
    void setLuaCallback(BkLuaCallback callback);

    void start(String linkPullUrl, int width, int height, int modeType, boolean useAI, boolean isAnchor,
               Map<String, Object> params, AiDetectConfig config);

    void stop();

    void release();

    boolean isReady();

    boolean isRunning();

    void setEnabled(boolean enabled);

    void setMirrorState(boolean linkOpen, boolean isMirror);

    void setAiDetectConfig(AiDetectConfig config);

    void sendEvent(String name, int width, int height);

    boolean pushCommand(String nodeId, String command);

    void processFrame(ProgramDrawer drawExt, ProgramDrawer draw2d, FrameData frame, DrawData drawData);

    void onSegmentResult(long anchorId, int width, int height, int angle, int[] lineSize, int[] planeOffset,
                         byte[] data, String msg);

    void onDetectResult(long anchorId, int x, int y, int width, int height, int angle, String msg);

    void onTouch(int action, float x, float y, int pointerId);

    void drawOverlay(ProgramDrawer draw2d, int bizId, FrameData frameData, Rect cuttingRect, RectF drawRect,
                     RectF customRegion);
}
