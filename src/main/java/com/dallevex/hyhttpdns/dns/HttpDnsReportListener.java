/*
 * Receives one HTTP DNS report: event type and name with string tags, numeric metrics and string
 * blobs, all declared non-null.
 */
package com.dallevex.hyhttpdns.dns;

import androidx.annotation.NonNull;

import java.util.Map;

public interface HttpDnsReportListener {
    void report(@NonNull String eventType, @NonNull String eventName,
        @NonNull Map<String, String> tagDatas, @NonNull Map<String, Double> metricDatas,
        @NonNull Map<String, String> blobDatas);
}
