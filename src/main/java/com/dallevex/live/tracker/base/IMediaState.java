package com.dallevex.live.tracker.base;

/**
 * @description ：存放状态的接口类
 */
public interface IMediaState {

}
