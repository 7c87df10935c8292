package com.duowan.live.speed.api;

/**
 * 测速服务
 */
public interface ISpeedService {

    InetSpeedImpl getSpeedTestImpl(InetSpeedStateImpl speedState);
}
