/*
 * Per-item drawing record holding a draw type, a result texture id, an effect path or resource
 * configs, and placement rectangles, all public and mutable. The two constructors differ only in
 * whether resourceConfigs is filled; otherwise it stays null.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

import android.graphics.RectF;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.dallevex.mint.filter.api.beatuty.smartassitant.ResourceConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.FloatBuffer;
import java.util.List;

public class SmartAssistantDrawData {

    /**
     * IntDef with SOURCE retention only lets lint flag drawType values other than 0 or 1; it does
     * nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SmartAssistantDrawData.DrawType.BK, SmartAssistantDrawData.DrawType.Picture})
    public @interface DrawType {
        int BK = 0, Picture = 1;
    }

    @DrawType
    public int drawType = DrawType.BK;//记录类型

    /**
     * Starts at -1 rather than 0 until a result texture is stored.
     */
    public int resultTextureId = -1;

    public String effectPath;
    public List<ResourceConfig> resourceConfigs;
    public RectF putRect;//位置信息

    /**
     * Neither constructor sets it, so readers must handle null.
     */
    @Nullable
    public RectF preViewPutRect;//考虑预览可能会改变的宽高计算出来的位置信息

    /**
     * Also left null by both constructors.
     */
    public FloatBuffer clipTextureBuffer;

    public float marginToBubble;//文字气泡位置  底部距离 下边缘距离

    public SmartAssistantDrawData(String effectPath, RectF putRect) {
        this.effectPath = effectPath;
        this.putRect = putRect;
    }

    public SmartAssistantDrawData(String effectPath, List<ResourceConfig> resourceConfigs, RectF putRect) {
        this.effectPath = effectPath;
        this.resourceConfigs = resourceConfigs;
        this.putRect = putRect;
    }
}
