/*
 * Int scene codes numbered 1 to 4, all distinct, so each scene can be told apart.
 */
package com.duowan.kiwi.livead.api.adfloat.constants;

public interface IAdFloatConstants {

    int SCENE_GAME_PORTRAIT     = 1;
    int SCENE_GAME_LANDSCAPE    = 2;
    int SCENE_MOBILE_LIVE       = 3;
    int SCENE_RECOMMEND_LIVE_LANDSCAPE = 4;
}
