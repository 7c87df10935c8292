/*
 * Receives statistics events as an event id with string parameters.
 */
package com.dallevex.lizard.sdk.handler;

import java.util.Map;

/**
 * 统计相关
 */

public interface ILZStatisticHandler {
    void reportWithEvent(String eventId, Map<String, String> params);
}
