/*
 * Declares the controls a video barrage view exposes: keeping it in step with playback through
 * seek, play, pause and position updates, sending messages with the model's message and callback
 * types, and reading or setting the text in its input box. Two shared constants read app resources
 * the first time they are accessed.
 */
package com.duowan.kiwi.videoview.barrage;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;

public interface IVideoBarrage {
    /**
     * Both fields are read from BaseApp.gContext when the interface is initialized, so that
     * context must already be set when either field is first accessed.
     */
    static final int barrageTextColor = BaseApp.gContext.getResources().getColor(2131100890);
    static final int editViewPadding = BaseApp.gContext.getResources().getDimensionPixelSize(2131169579);


    /**
     * The position is given in seconds.
     */
    void seek(long timeInSecond);

    void play();

    void pause();

    /**
     * 更改当前播放进度和播放时长
     *
     * @param currentPosition
     * @param duration*/
    void updateVideoPositionAndDuration(long currentPosition, long duration);

    void sendVideoMessage(IVideoBarrageModel.VideoBarrageMessage message, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse> callBack);

    void sendVideoMessage(IVideoBarrageModel.VideoBarrageMessage message, @Nullable ReportInfoData reportInfoData, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse> callBack);

    void reset();

    /**
     * 当前弹幕输入框是否有内容
     */
    public boolean hasResetContent();

    /**
     * 设置输入框弹幕内容
     */
    public void updateBarrageEditViewContent(String content);

    /**
     * 获取输入框弹幕内容
     */
    public String getBarrageEditViewContent(IVideoBarrageModel.VideoBarrageCallBack<String> callBack);

    /**
     * 更改当前视频信息
     *
     */
    public void updateBarrageVideoInfo(Model.VideoShowItem videoShowItem);
}
