/*
 * Key names for mic seat state, user uid and position; each value equals its constant's name.
 */
package com.dallevex.live.rngame.api;

public interface IMicStatus {


    /**
     * 麦位状态
     */
    String iMicState = "iMicState";

    /**
     * 用户uid
     */
    String lUid = "lUid";

    /**
     * 用户所在位置
     */
    String iPos = "iPos";


}
