/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.duowan.live.music.callback;

public interface SubMusicCallbacks {
}
