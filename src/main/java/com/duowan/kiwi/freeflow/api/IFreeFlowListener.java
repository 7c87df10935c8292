/*
 * Single callback reporting a changed free-flow type as a String, registered through
 * IFreeFlowModule.registerFreeFlowListener.
 */
package com.duowan.kiwi.freeflow.api;

public interface IFreeFlowListener {
    void onFreeFlowTypeChange(String type);
}
