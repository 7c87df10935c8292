package com.duowan.kiwi.videoview.video;

import com.duowan.ark.bind.DependencyProperty;

/**
 * Lock flags shared by the video view's lock button and rotation sensor.
 */
public class VideoViewDataModule {
    // 用户点了锁屏按钮
    public static final DependencyProperty<Boolean> IS_LOCKED = new DependencyProperty<>(false);
    // 屏幕方向被锁定，陀螺仪不再旋转
    public static final DependencyProperty<Boolean> IS_LOCKED_SCREEN = new DependencyProperty<>(false);
}
