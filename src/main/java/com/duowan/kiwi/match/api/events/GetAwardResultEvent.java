/*
 * Event carrying one flag, mRefresh, which is fixed when the event is constructed.
 */
package com.duowan.kiwi.match.api.events;

public class GetAwardResultEvent {
    public final boolean mRefresh;

    public GetAwardResultEvent(boolean refresh) {
        this.mRefresh = refresh;
    }
}
