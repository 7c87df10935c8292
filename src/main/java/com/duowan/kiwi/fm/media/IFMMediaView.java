/*
 * Declares the show and hide calls a presenter uses to toggle an FM room media view.
 */
package com.duowan.kiwi.fm.media;

import com.duowan.kiwi.fm.view.IFMRoomView;

public interface IFMMediaView extends IFMRoomView {

    /**
     * 显示媒体控件
     */
    public void show();

    /**
     * 隐藏媒体控件
     */
    public void hide();

}
