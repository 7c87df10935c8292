/*
 * Receives a view transform as a float scale and a float centre point.
 */
package com.duowan.kiwi.hyplayer.api.live;

public interface ILiveObParamListener {

    void onTransform(float scale, float centerX, float centerY);

}
