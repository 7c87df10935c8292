/*
 * Extends IHYPlayer with creating and destroying a video view inside a container, plus attaching
 * and detaching the video player.
 */
package com.duowan.kiwi.hyplayer.api.strategy;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;

public interface IInterfaceStrategy extends IHYPlayer {

    /**
     *  创建视频条目
     */
    void createVideoView(Context context, ViewGroup container);

    /**
     * 销毁视频条目
     */
    void destroyVideoView(ViewGroup container);


    /**
     * Takes no player type, unlike attachVideoPlayer(int) in IPlayerStrategy.
     */
    void attachVideoPlayer();

    void detachVideoPlayer();


}
