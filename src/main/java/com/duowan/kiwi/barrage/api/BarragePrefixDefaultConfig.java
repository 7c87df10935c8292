/*
 * Builds one shared style for the power prefix drawn beside barrage text, set up once in a static
 * initializer. Its sizes are converted from dp to pixels through BarrageApp.context.
 */
package com.duowan.kiwi.barrage.api;

import com.dallevex.mtp.utils.DensityUtil;

import core.BarrageApp;
import app.core.BarrageExtraInfo;

public class BarragePrefixDefaultConfig {
    public static final int DEFAULT_TEXT_COLOR = 0xE5FFFFFF;

    public static final BarrageExtraInfo.Config sPowerPrefixConfig;

    static {
        // Sizes come from whatever BarrageApp.context holds when this class is first initialized,
        // and they are never recomputed afterwards.
        sPowerPrefixConfig = new BarrageExtraInfo.Config();
        sPowerPrefixConfig.paddingRight = DensityUtil.dip2px(BarrageApp.context, 2.0f);
        sPowerPrefixConfig.paddingLeft = DensityUtil.dip2px(BarrageApp.context, 2.0f);
        sPowerPrefixConfig.marginRight = DensityUtil.dip2px(BarrageApp.context, 2.0f);
        sPowerPrefixConfig.backgroundColor = 0x66110000;
        sPowerPrefixConfig.borderWidth = DensityUtil.dip2px(BarrageApp.context, 1f);
        sPowerPrefixConfig.radius = DensityUtil.dip2px(BarrageApp.context, 2f);
        // For example, if 12 dp converts to 27 px, the stored height becomes 28; a result of 24 px
        // stays 24.
        int height = DensityUtil.dip2px(BarrageApp.context, 12f);
        // rounded up to an even pixel height
        sPowerPrefixConfig.height = height % 2 != 0 ? height + 1 : height;
        sPowerPrefixConfig.type = 4;
    }
}
