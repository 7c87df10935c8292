package com.dallevex.mint.common.apm;

import android.graphics.Point;

import androidx.annotation.Nullable;

/**
 * Lets callers observe how capture and encode sizes were adapted. All three Points may be null.
 */
public interface IResolutionAdapter {
    /**
     * 视频采集可用尺寸适配, 设置编码和采集数据时使用
     * @param autoCut       数据源是否经过裁剪，长短边
     * @param sourceSize    数据源尺寸 边长尺寸 (w,h)
     * @param maxSize       可用尺寸集合，从能力值判断
     * @param outputSize    适配后的尺寸
     */
    void onMaxResolutionAdapter(boolean autoCut, @Nullable Point sourceSize, @Nullable Point maxSize,
                                @Nullable Point outputSize, boolean limitSize);
}
