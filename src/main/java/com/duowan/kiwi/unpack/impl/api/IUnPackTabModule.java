/*
 * Declares the service that fetches and caches unpack panel data, keeps its box scores and chip
 * info current from pushed updates, and reports which of two box scores is current. Results of the
 * asynchronous panel request arrive through the two nested listener interfaces, one answering a
 * hot-flag check and one delivering the selected box score.
 */
package com.duowan.kiwi.unpack.impl.api;

import com.duowan.HUYA.BoxScore;
import com.duowan.HUYA.BoxScoreV2;
import com.duowan.HUYA.GetBoxPanelInfoRsp;
import com.duowan.HUYA.GiftChipInfo;

public interface IUnPackTabModule {

    /**
     * 检查是否有热度标记
     *
     * @param listener callback
     */
    void checkWhetherHasHotFlag(CheckResultListener listener);

    /**
     * 请求开箱面板数据
     *
     * @param listener 开箱信息获取结果回调
     */
    void requestPanelData(OnRequestResultListener listener);

    /**
     * 更新易碎品信息
     */
    void updateChipInfo(GiftChipInfo tChipInfo);

    /**
     * 更新开箱分数据
     */
    void updateBoxScore(BoxScoreV2 scoreV2);

    /**
     * 获取易碎品信息
     */
    GiftChipInfo getGiftChipInfo();

    /**
     * 获取开箱数据
     */
    BoxScore getBoxScore();

    /**
     * 获取开箱面板数据
     */
    GetBoxPanelInfoRsp getGetBoxPanelInfo();


    /**
     * 热度标记检查结果回调
     */
    interface CheckResultListener {

        void onHotFlagChecked(boolean hasHot);
    }

    /**
     * 面板数据请求结果回调
     */
    interface OnRequestResultListener {

        void onBoxScoreLoaded(BoxScore score);
    }

    /**
     * 当前开箱信息是否为大开箱信息
     */
    boolean currentIsBigScore();

    /**
     * 重置分流状态
     */
    void resetDiversionStatus();
}
