/*
 * Declares an empty interface with no members; StreamSettingManager implements it.
 */
package com.dallevex.live.streamsetting;

public interface IClarity {
}
