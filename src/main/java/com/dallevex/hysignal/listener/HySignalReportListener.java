/*
 * Receives one signal report: event type and name with string tags, numeric metrics and string
 * blobs, all declared non-null.
 */
package com.dallevex.hysignal.listener;

import androidx.annotation.NonNull;

import java.util.Map;

public interface HySignalReportListener{
    void report(@NonNull String eventType, @NonNull String eventName,
        @NonNull Map<String, String> tagDatas, @NonNull Map<String, Double> metricDatas,
        @NonNull Map<String, String> blobDatas);
}
