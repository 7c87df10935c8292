/*
 * Static observable properties shared by the integral feature: a show flag, the latest response of
 * each of the three entrance and task requests, and three named integer durations. Each response
 * property starts as null, so readers must handle the case where no response has been stored yet.
 */
package com.dallevex.live.anchor.integral.data;

import com.duowan.ActTask.GetProfileRecommendTaskListResp;
import com.duowan.HUYA.GetPresenterHuYiEntranceInfoRsp;
import com.duowan.HUYA.ScoreExchangeNoticeRsp;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;

public class IntegralProperties {


    /**
     * Starts false, so the integral entry stays hidden until some code sets this to true.
     */
    static public final BooleanProperty enableIntegralShow = new BooleanProperty(Boolean.FALSE, "enableIntegralShow");

    static public final Property<ScoreExchangeNoticeRsp> integralRsp = new Property<>(null);  // 积分入口

    static public final Property<GetProfileRecommendTaskListResp> anchorTaskRsp = new Property<>(null);  // 积分入口

    static public final Property<GetPresenterHuYiEntranceInfoRsp> huyiEntranceRsp = new Property<>(null);  // 虎牙日入口

    public final static IntegerProperty notGetTaskDuration = new IntegerProperty(300000, "notGetTaskDuration");

    public final static IntegerProperty hasGetTaskDuration = new IntegerProperty(40000, "hasGetTaskDuration");

    public final static IntegerProperty huyiGetDuration = new IntegerProperty(30000, "huyiGetDuration");
}
