package com.dallevex.mint.common.gpuImage.util;

public class VideoSizeUtil {

    /**
     * Scale modes for fitting a video frame into a view; each constant's comment gives how aspect
     * ratio and clipping are handled.
     */
    public enum ScaleMode {
            /**
             * 等比例铺充显示，剪掉多出部分(尾部剪切)
             */
            CLIP_TO_BOUNDS,

            /**
             * 等比例显示,宽度符合,留下空白
             */
            ASPECTFIT,

            /**
             * 铺满显示，拉伸并显示完整图像(视频画面可能会变形)
             */
            FULL_FILL
    }
}
