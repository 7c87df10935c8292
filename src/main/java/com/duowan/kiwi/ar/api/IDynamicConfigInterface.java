/*
 * Names the dynamic-config keys that tune Unity playback: render rate tied to stream refresh,
 * showing the stream during scene switches, pre-creating the Unity Application, and the main-flow
 * timeout.
 */
package com.duowan.kiwi.ar.api;

public interface IDynamicConfigInterface {
    //是否根据直播流刷新频率调整unity渲染频率
    String HY_UNITY_LIVE_STREAM_OPT = "unity_live_stream_opt";
    //切换ARUnity场景时是否展示直播流
    String HY_UNITY_LOADING_SHOW_LIVE_STREAM = "unity_loading_show_live_stream";
    //是否预先创建Unity Application对象
    String HY_UNITY_PRE_CREATE_APPLICATION_ONCE = "unity_pre_create_application_once";
    //是否预先创建Unity Application对象
    String HY_UNITY_PRE_CREATE_APP_ONCE = "unity_pre_create_app_once";
    //Unity 主流程的超时时间
    String HY_UNITY_MAIN_TIME_OUT = "unity_main_time_out";
}
