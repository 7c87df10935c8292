/*
 * Carries a result list together with a success flag, both set once by the constructor.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.event;

import java.util.List;

public class DataHistoryEvent {

    public boolean mSuccess;
    public List mList;

    public DataHistoryEvent(List list, boolean success) {
        mList = list;
        mSuccess = success;
    }
}
