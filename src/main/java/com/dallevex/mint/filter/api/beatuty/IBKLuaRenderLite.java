/*
 * Contract for a Lua-scripted render layer: frames come in as a ProgramDrawer plus FrameData
 * through draw and afterDraw, and afterDraw also takes an int texture id. Nodes are added and
 * updated with a full BKNodeConfig but removed by a string id, and addNode also takes a
 * BkLuaCallback. A nested Listener, set through setListener, declares onRenderResult taking a
 * FrameData, and doGameControl takes and returns GameControlData.
 */
package com.dallevex.mint.filter.api.beatuty;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.filter.api.beatuty.config.BKNodeConfig;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;

import app.core.ProgramDrawer;

public interface IBKLuaRenderLite {

    void shareRenderEngine(Object renderEngine, Object mEgl);

    void init(int logLevel, int width, int height);

    void update(int width, int height);

    void setListener(Listener listener);

    void setEnable(boolean enable);

    void afterDraw(ProgramDrawer frameTexture, FrameData frameData, int bkTexId);

    void draw(ProgramDrawer frameTexture, FrameData frameData);

    void addNode(BKNodeConfig config, BkLuaCallback callback);

    void updateNode(BKNodeConfig config);

    void removeNode(String id);

    void mapBkDraw();

    void mergeMapBkDraw(ProgramDrawer frameTexture, boolean is180);

    void onTouch(int action, float x, float y, int pointerCount);

    void setPreviewInfo(int width, int height);

    boolean pushCommand(String luaPath, String path);

    GameControlData doGameControl(GameControlData gameControlData);

    void release();

    interface Listener{
        void onRenderResult(FrameData frameData);
    }
}
