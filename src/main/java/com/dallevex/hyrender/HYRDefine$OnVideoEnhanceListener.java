package com.dallevex.hyrender;

import app.core.EnhanceStats;

public interface HYRDefine$OnVideoEnhanceListener {

    void onVideoEnhanceError(final int error);

    void onVideoEnhanceSupport(final boolean isEnhance);

    /**
     * The stats describe enhancement for the current frame. oriFmt marks whether the original
     * format is in use.
     */
    void onVideoEnhanceUpdate(final boolean oriFmt, final EnhanceStats stats);
}
