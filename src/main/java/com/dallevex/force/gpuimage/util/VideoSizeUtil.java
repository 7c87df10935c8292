package com.dallevex.force.gpuimage.util;

public class VideoSizeUtil {

    public enum ScaleMode {
    	/**
    	 * Choose ASPECTFIT when the source aspect ratio must be kept.
    	 */
    	CLIP_TO_BOUNDS, // 填充,不保证等比例
    	ASPECTFIT,		// 保证原始比例不变
    	FULL_FILL		// 全屏
    }
}
