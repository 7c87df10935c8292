/*
 * Receives one report: event type and name plus string tag, numeric metric and string blob maps,
 * all non-null.
 */
package com.dallevex.hal;

import androidx.annotation.NonNull;

import java.util.Map;

public interface HalReportListener {
    void report(@NonNull String eventType, @NonNull String eventName,
        @NonNull Map<String, String> tagDatas, @NonNull Map<String, Double> metricDatas,
        @NonNull Map<String, String> blobDatas);
}
