/*
 * Event payloads for noble info queries: success carries the queried NobleInfo in a final field,
 * failure carries nothing.
 */
package com.duowan.kiwi.noble.api.event;

import com.duowan.HUYA.NobleInfo;

public class NobleEvents {
    public static class OnQueryNobleInfoSuccess {
        public final NobleInfo nobleInfo;

        public OnQueryNobleInfoSuccess(NobleInfo nobleInfo) {
            this.nobleInfo = nobleInfo;
        }
    }

    public static class OnQueryNobleInfoFailure {
    }
}
