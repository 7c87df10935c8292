/*
 * Two yes-or-no queries an implementer supplies, registered through
 * IFreeFlowModule.registerFreeFlowCallback.
 */
package com.duowan.kiwi.freeflow.api;

public interface IFreeFlowCallback {

    boolean isLiveRoom();

    boolean isCurrentFreeLine();
}
