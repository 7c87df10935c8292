package com.dallevex.live.tracker.statetracker;

public class PCStateTracker {

    /**
     * PC投屏状态
     */
    public interface PCCastState {}
}
