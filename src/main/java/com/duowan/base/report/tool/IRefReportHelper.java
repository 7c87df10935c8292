/*
 * Event reports that each carry a RefInfo: plain, with a value, or with a property map.
 * Extra-event forms pair an event id with a cRef event id, or with a position, web view url and
 * game position or game id.
 */
package com.duowan.base.report.tool;

import com.duowan.ark.util.ref.data.RefInfo;

import java.util.Map;

public interface IRefReportHelper {
    void event(String eventId, RefInfo refInfo);

    void event(String eventId, String value, RefInfo refInfo);

    void eventWithProps(String eventId, Map<String, String> props, RefInfo refInfo);

    void eventExtraEventWithProps(String eventId, String cRefEventId, Map<String, String> props, RefInfo refInfo);

    void pasExtraEvent(String eventId, String cRefEventId, RefInfo refInfo);

    void pasExtraEvent(String eventId, String pos, String webViewUrl, int gamePosition, RefInfo refInfo);

    void pasExtraEvent(String eventId, String pos, String webViewUrl, String game_id, RefInfo refInfo);
}
