/*
 * Getter and setter pair for the MP4 alpha animation flag.
 */
package com.duowan.kiwi.channel.effect.api;

public interface IEffectModule {

    //是否动画mp4 支持透明
    boolean isMp4AlphaAnimEnable();

    void setMp4AlphaAnimEnable( boolean flag );
}
