/*
 * Plain data holder for one face gesture setting: the no-argument constructor leaves frequency and
 * faceGestureIndex at -1, stopGame at 1 and faceGestureType at 0, while the four-argument
 * constructor sets all four fields.
 */
package com.dallevex.live.rnai.api.bean;

import com.duowan.auk.NoProguard;

public class FaceGestureBean implements NoProguard {

    //手势频率
    public int frequency = -1;
    //gesture number
    public int faceGestureIndex = -1;
    public int stopGame = 1;
    public int faceGestureType;


    public FaceGestureBean(int frequency, int faceGestureType, int faceGestureIndex, int stopGame) {
        this.frequency = frequency;
        this.faceGestureType = faceGestureType;
        this.faceGestureIndex = faceGestureIndex;
        this.stopGame = stopGame;
    }

    public FaceGestureBean() {
    }
}
