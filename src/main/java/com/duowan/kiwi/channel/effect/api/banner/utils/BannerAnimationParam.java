/*
 * Duration constants grouped by prefix for landscape, game and normal banner animations.
 */
package com.duowan.kiwi.channel.effect.api.banner.utils;

public interface BannerAnimationParam {
        // 横屏
        long LandScapeInDuration = 6000;
        long LandScapeOutDuration = 3000;

        long GameInDuration = 165;
        long GameOutDuration = 100;

        long NormalInDuration = 165;
        long NormalOutDuration = 135;
        long NormalBoundDuration = 100;
    }
