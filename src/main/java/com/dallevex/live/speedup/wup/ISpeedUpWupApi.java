package com.dallevex.live.speedup.wup;

import com.duowan.HUYA.Mobile4GQuerySpeedUpReq;
import com.duowan.HUYA.Mobile4GQuerySpeedUpRsp;
import com.duowan.HUYA.Mobile4GStartSpeedUpReq;
import com.duowan.HUYA.Mobile4GStartSpeedUpRsp;
import com.duowan.HUYA.Mobile4GStopSpeedUpReq;
import com.duowan.HUYA.Mobile4GStopSpeedUpRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * Description: 加速通道的Wup协议接口描述文件
 *
 */
@NSApi(WupProtocol.class)
public interface ISpeedUpWupApi {

    /**
     * 游戏直播服务名
     */
    String GAME_LIVE_SERVER_NAME = "liveui";


    /**
     * Mobile4G直播开启加速
     *
     * @param req 请求参数
     * @return 开启结果
     */
    @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = "mobile4GStartSpeedUp")
    Observable<Mobile4GStartSpeedUpRsp> mobile4GStartSpeedUp(Mobile4GStartSpeedUpReq req);


    /**
     * Mobile4G直播关闭加速
     *
     * @param req 请求参数
     * @return 关闭结果
     */
    @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = "mobile4GStopSpeedUp")
    Observable<Mobile4GStopSpeedUpRsp> mobile4GStopSpeedUp(Mobile4GStopSpeedUpReq req);

    /**
     * Mobile4G直播查询加速
     *
     * @param req 请求参数
     * @return 查询结果
     */
    @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = "mobile4GQuerySpeedUp")
    Observable<Mobile4GQuerySpeedUpRsp> mobile4GQuerySpeedUp(Mobile4GQuerySpeedUpReq req);


}
