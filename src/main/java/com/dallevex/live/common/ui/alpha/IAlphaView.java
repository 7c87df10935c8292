package com.dallevex.live.common.ui.alpha;

/**
 * A view whose background can switch to transparent (for example over the live picture).
 */
public interface IAlphaView {
    void setBgTransparent(boolean transparent);
}
