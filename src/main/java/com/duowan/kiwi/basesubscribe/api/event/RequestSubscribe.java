/*
 * Carries whether a subscribe is wanted, and the boxed Boolean may be null.
 */
package com.duowan.kiwi.basesubscribe.api.event;

public class RequestSubscribe {
    public Boolean arg0;
    public RequestSubscribe(Boolean willSubscribe) {
        this.arg0 = willSubscribe;
    }
}
