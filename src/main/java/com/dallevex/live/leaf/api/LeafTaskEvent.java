/*
 * Carries one effect action: the task name, whether it turned on, and whether it is a restart. The
 * two-argument constructor leaves isRestart false, and stopLive is always false.
 */
package com.dallevex.live.leaf.api;

/**
 * 动态特效动作事件信息，用来做一些提示，统计上报，修改状态
 */
public class LeafTaskEvent {
    public final boolean isOn;
    public final String leafTaskName;
    public final boolean stopLive = false;
    public boolean isRestart = false;

    public LeafTaskEvent(String name, boolean on) {
        this.leafTaskName = name;
        this.isOn = on;
    }

    public LeafTaskEvent(String name, boolean on, boolean restart) {
        this.leafTaskName = name;
        this.isOn = on;
        this.isRestart = restart;
    }
}
