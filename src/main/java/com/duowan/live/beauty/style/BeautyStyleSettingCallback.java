/*
 * Callback that receives a chosen beauty style set.
 */
package com.duowan.live.beauty.style;

import app.core.BeautyStyleSet;

public interface BeautyStyleSettingCallback {
    void onBeautyStyleSet(BeautyStyleSet styleSet);
}
