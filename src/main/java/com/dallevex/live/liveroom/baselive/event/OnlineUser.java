/*
 * Field-less event type; an instance carries no data beyond its class.
 */
package com.dallevex.live.liveroom.baselive.event;

import com.duowan.auk.NoProguard;

/**
 * 在线人数
 */
public class OnlineUser implements NoProguard {

    public OnlineUser() {
    }
}
