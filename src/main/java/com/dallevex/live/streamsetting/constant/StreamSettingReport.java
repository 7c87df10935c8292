/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.live.streamsetting.constant;

public interface StreamSettingReport {
}
