/*
 * Defines an empty event with no fields, so receivers react to its type alone.
 */
package com.duowan.kiwi.freeflow.api.event;

/**
 * 在直播间内触发的2\3\4G网络允许提示事件
 */
public class Agree2G3GLiveRoomEvent {

    public Agree2G3GLiveRoomEvent(){

    }
}
