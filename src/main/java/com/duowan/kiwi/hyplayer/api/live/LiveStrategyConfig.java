/*
 * Empty class that declares no fields or methods.
 */
package com.duowan.kiwi.hyplayer.api.live;

public class LiveStrategyConfig {
}
