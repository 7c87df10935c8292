package com.duowan.monitor.core;

import com.duowan.monitor.jce.MetricDetail;

/**
 * Metric拦截器: sees every detail before it is reported and may add dimensions to it; returning
 * true drops the detail.
 */
public interface MetricFilter {
    boolean addCommonDimensions(MetricDetail detail);
}
