/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.live.music;

public interface MusicPreferenceKey {
}
