package com.dallevex.ciku.apm.tracker.statetracker;

public class PCStateTracker {

    /**
     * PC投屏阶段 状态
     */
    public interface PCCastState {
    }
}
