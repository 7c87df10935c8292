/*
 * Mutable holder that layoutMetricsFromYogaNode fills and layoutMetricsEqualToLayoutMetrics
 * compares.
 */
package com.dallevex.lizard.component.manager.shadow;

import com.dallevex.lizard.utils.LZDisplayType;
import com.dallevex.lizard.utils.LZRect;

/**
 * 节点布局信息，包含布局frame以及可见性（display）。
 */
public class LZLayoutMetrics {

    public LZRect mFrame;
    public LZDisplayType mDisplayType;
}
