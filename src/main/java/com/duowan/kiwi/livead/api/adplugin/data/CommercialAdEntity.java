/*
 * Wraps one commercial ad built from either an AdInfo or a GameLivePromote. Each constructor
 * stores its source and sets the other to null, so callers tell the kind apart by which field is
 * non-null. The shared fields env, delayMilSec, startShowTime and adTanChuangConfigId are filled
 * only by the AdInfo constructor. gameReserveStatus is filled only by the game constructor.
 */
package com.duowan.kiwi.livead.api.adplugin.data;

import androidx.annotation.Nullable;

import com.duowan.GameCenter.GameLivePromote;
import com.duowan.HUYA.AdInfo;

import java.util.Map;

public class CommercialAdEntity {
    /**
     * 二选一，非null即有效，设计如此。
     */
    public AdInfo adInfo;//表示使用adInfo作为包装
    public GameLivePromote gameLivePromote;//基于gameLivePromote构造

    /**
     * Field initialisers run before this body whatever their place in the class, so env stays
     * null, delayMilSec and startShowTime stay 0 and adTanChuangConfigId stays empty.
     */
    public CommercialAdEntity(GameLivePromote gameLivePromote, boolean initiativePush, int gameReserveStatus) {
        this.gameLivePromote = gameLivePromote;
        this.initiativePush = initiativePush;
        this.adInfo = null;
        this.gameReserveStatus = gameReserveStatus;
    }

    /**
     * gameReserveStatus keeps its initial 0, the value the field's comment gives for the home
     * page.
     */
    public CommercialAdEntity(AdInfo adInfo, Map<String, String> env, long delayMilSec, boolean initiativePush, long startShowTime, String adTanChuangConfigId) {
        this.adInfo = adInfo;
        this.gameLivePromote = null;
        this.env = env;
        this.delayMilSec = delayMilSec;
        this.initiativePush = initiativePush;
        this.startShowTime = startShowTime;
        this.adTanChuangConfigId = adTanChuangConfigId;
    }
    /**
     * 两个模块公共变量，二选一其中一个有效
     */
    @Nullable
    public Map<String, String> env = null;
    public long delayMilSec = 0;
    public boolean initiativePush = false;
    public long startShowTime = 0;//开始展示时间
    public int gameReserveStatus = 0;//0为首页，1为未预约，2为已预约，3为直播中
    public String adTanChuangConfigId = "";//弹窗广告配置 id

    @Override
    public String toString() {
        return "CommercialAdEntity{" +
                "adInfo=" + adInfo +
                ", gameLivePromote=" + gameLivePromote +
                ", env=" + env +
                ", delayMilSec=" + delayMilSec +
                ", initiativePush=" + initiativePush +
                ", startShowTime=" + startShowTime +
                ", gameReserveStatus=" + gameReserveStatus +
                '}';
    }
}
