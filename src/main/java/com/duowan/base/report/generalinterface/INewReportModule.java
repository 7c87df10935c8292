/*
 * Declares event-reporting calls that take an event id plus optional properties, a RefInfo, or
 * both, as a small set of overloads.
 */
package com.duowan.base.report.generalinterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.ref.data.RefInfo;
import com.google.gson.JsonObject;

import java.util.Map;

public interface INewReportModule {
    void event(String eventId);
    void eventWithProps(String eventId, @NonNull Map<String, String> props);
    void eventWithLive(String eventId, RefInfo refInfo, @NonNull Map<String, String> extra);
    void eventWithLive(String eventId, RefInfo refInfo, @NonNull Map<String, String> clickParams, @Nullable Map<String, Object> extras);
    void eventWithRef(String eventId, RefInfo refInfo);
    void eventWithRef(String eventId, RefInfo refInfo, @NonNull JsonObject extra);
    void eventWithRef(String eventId, RefInfo refInfo, @NonNull Map<String, String> params);
}
