/*
 * Holds an event id and value pair; GiftGiveReporter passes both straight to the report module's
 * event call.
 */
package com.duowan.base.report.hiido.api;

public class ClickAction {
    public String mEventId;
    public String mEventValue;

    public ClickAction(String eventId, String eventValue) {
        mEventId = eventId;
        mEventValue = eventValue;
    }
}
