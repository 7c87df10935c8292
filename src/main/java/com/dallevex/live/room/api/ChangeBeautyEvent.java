package com.dallevex.live.room.api;

/**
 * 切换美颜事件
 */
public class ChangeBeautyEvent {
}
