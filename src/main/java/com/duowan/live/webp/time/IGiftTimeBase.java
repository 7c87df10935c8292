/*
 * Contract for a banner queue: accept items, clear everything, choose entry side.
 */
package com.duowan.live.webp.time;

public interface IGiftTimeBase {
    void addAnimationItem(BannerAnimationInter bannerAnimationInter);
    void clean();
    void isFromRight(boolean isRight);
}
