package com.dallevex.sdk.newapi.HYPlayer;

public interface HYOBPlayer extends HYLivePlayer {

    void transformOBPlayer(float initialX, float initialY, float initialScale);
}
