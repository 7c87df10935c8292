/*
 * Empty interface; it declares no constants or methods.
 */
package com.duowan.live.music.wup;

public interface MusicWupConstants {
}
