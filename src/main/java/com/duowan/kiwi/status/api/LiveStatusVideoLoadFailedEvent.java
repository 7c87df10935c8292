package com.duowan.kiwi.status.api;

/**
 * 视频加载失败event
 */
public class LiveStatusVideoLoadFailedEvent {
}
