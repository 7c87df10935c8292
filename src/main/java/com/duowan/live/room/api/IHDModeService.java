/*
 * Single query that reports whether HD mode is enabled; the rule belongs to the implementation.
 */
package com.duowan.live.room.api;

public interface IHDModeService {
    boolean enableHDMode();
}
