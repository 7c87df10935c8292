/*
 * Extends the panel contract with the calls an owner makes to feed a multi-stream panel. These
 * cover the stream and line lists, the clarity list with its selected position, a default clarity,
 * FLAC support and a reset.
 */
package com.duowan.kiwi.live.panel;

import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.List;

import app.core.MultiStreamInfo3;

public interface IBaseMultiStreamPanel extends IBaseMultiPanel {

    void doRateUpdate(List<MultiBitrateInfo> rateInfos, int currentRatePosition); // 更新当前线下的清晰度列表
    void switchStream(List<MultiStreamInfo3> groupInfos, MultiStreamInfo3 currentLine); // 设置多线流列表
    void updateLineInfo(List<MultiStreamInfo3> groupInfos, MultiStreamInfo3 currentLine); // 设置线的列表
    void setDefaultRate(String switchReason); // 设置线的清晰度
    void switchFlac(boolean isSupportFlac);
    void reset();


}
