/*
 * Contract for one drawn assistant item: set up with a size and SmartAssistantDrawData, draw from
 * an input texture id returning an int, then release.
 */
package com.dallevex.mint.filter.api.beatuty.smartassitant;

import com.dallevex.mint.filter.api.beatuty.bean.SmartAssistantDrawData;

public interface ISmartAssistantDraw {
    void init(int width, int height, int size, SmartAssistantDrawData data);

    void setAnimation(String animationName);

    int draw(int textureId);

    void release();

    void update(SmartAssistantDrawData data);

    SmartAssistantDrawData getData();
}
