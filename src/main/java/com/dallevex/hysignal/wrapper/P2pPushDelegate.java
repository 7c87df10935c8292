package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.wrapper.listener.P2pPushListener;

/**
 * P2P 推流的代理：b 开始一路 id 的推送（key 为推送的 uri），数据经 listener 回调；a 停止该路推送
 */
public interface P2pPushDelegate {

    void a(String id);

    void b(String id, long key, P2pPushListener p2pPushListener);
}
