/*
 * Hooks the player calls back into: one notification after it is created, and two queries that
 * choose hard decoding and the output Surface.
 */
package com.duowan.kiwi.hyplayer.api.live;

import android.view.Surface;

public interface ILiveInterfaceListener {

    // 获取播放器实例后的回调
    void onPlayerCreated();

    //强制使用硬解
    boolean forceHardDecoder();

    // 创建输出窗口
    Surface createSurface();
}
