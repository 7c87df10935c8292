/*
 * Single callback that asks for mosaic image data, given a long handle and an int.
 */
package com.duowan.kiwi.hyplayer.api.live;

public interface ILiveMosaicListener {

    // 获取马赛克数据
    void getMosaicImageData(long cpp_callback, int mosaic);
}
