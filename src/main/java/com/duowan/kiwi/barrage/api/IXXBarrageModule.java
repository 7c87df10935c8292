/*
 * Supplies barrage styling data to callers: effect barrage info for messages to the broadcaster,
 * decorations per user or shared, and effect setup for the current live.
 */
package com.duowan.kiwi.barrage.api;

import com.duowan.HUYA.EffectsMessengerCommInfo;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;

public interface IXXBarrageModule {

    /**
     * 给开播者发特效弹幕，获取弹幕信息
     */
    EffectsMessengerCommInfo getCurEffectBarrageInfo();

    /**
     * 给指定的用户发装扮弹幕
     */
    BarrageDecoInfo getBarrageDecoration(long uid);

    /**
     * 公共的装扮or空装扮
     */
    BarrageDecoInfo getCommonDecoration();

    /**
     * 为当前播放的视频获取特效弹幕列表
     * 进行挂载准备
     */
    void setUpBarrageEffectForCurLive();
}
