package com.dallevex.live.tracker.statetracker;

/**
 * PC投屏状态
 */
public interface PCStateTracker$PCCastState {}
