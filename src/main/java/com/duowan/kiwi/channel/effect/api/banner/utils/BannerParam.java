/*
 * Banner timing constants for flash in and out, extra web banner time, and short and long banners.
 */
package com.duowan.kiwi.channel.effect.api.banner.utils;

public interface BannerParam {
        long FlashInDuration = 300L;
        long FlashOutDuration = 300L;
        long WebBannerExtraDuration = 300L;
        long ShortBannerDuration = 3100L;
        long LongBannerDuration = 7100L;
    }
