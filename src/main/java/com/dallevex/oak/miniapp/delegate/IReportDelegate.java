/*
 * Reports an event ID together with a MiniAppInfo.
 */
package com.dallevex.oak.miniapp.delegate;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IReportDelegate {
    void report(@NonNull String eventId, MiniAppInfo miniAppInfo);
}
