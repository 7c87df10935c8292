package com.dallevex.ciku.apm.tracker.statetracker;

/**
 * PC投屏阶段 状态
 */
public interface PCStateTracker$PCCastState {
}
