/*
 * Empty annotation type with no members or retention policy.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

public @interface ScreenStyleType {
}
