/*
 * Carries a list of award entries, typed only as Object, and stores the list reference exactly as
 * it was passed.
 */
package com.duowan.kiwi.match.api.events;

import java.util.List;

public class GetAwardResultCallback {
    public final List<Object> mAwardList;

    public GetAwardResultCallback(List<Object> list) {
        this.mAwardList = list;
    }
}
