/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.live.streamsetting.event;

public interface StreamSettingInterface {
}
