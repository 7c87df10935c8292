package com.dallevex.mint.client.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {

    // 相机模块 1000


    /** 打开相机  command:100,01 */
    int OPEN_CAMERA = 1001;

    /** 关闭相机 command:100,02 */
    int CLOSE_CAMERA = 1002;

    /** 切换相机  command:100,03*/
    int SWITCH_CAMERA = 1003;


    int MUTE = 2002;  //静音
    int CLOSE_MUTE = 2001; //取消静音
    int OPEN_MIC = 2003; //开起麦克风采集
    int CLOSE_MIC = 2004; //关闭麦克风采集

    int START_PUSH = 3001; // 开始推流

    /**
     * A negative value, kept apart from the positive ranges.
     */
    int VIDEO_THROWABLE = -1;

}
