/*
 * Contract for managing assistant items addressed by index, drawing them through a ProgramDrawer
 * onto a texture, forwarding touch events and toggling enable.
 */
package com.dallevex.mint.filter.api.beatuty.smartassitant;

import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;

import java.util.List;

import app.core.ProgramDrawer;

public interface ISmartAssistantMgr {
    void init(int width, int height);
    /**
     * The index picks the item, the same scheme setSmartAssistantAnimation uses.
     */
    void updateItem(int index, SmartAssistantDrawData data);
    List<SmartAssistantDrawData> getDrawItemData();
    void setSmartAssistantAnimation(int index, String animationName);
    void release();
    int onDraw(ProgramDrawer drawer, int textureId, boolean isFront);
    void onTouch(int id, float x, float y, int type);
    void setEnable(boolean enable);
}
