/*
 * Mutable wrapper carrying one BeginLiveNotice, which may be replaced after construction.
 */
package app.core;

import com.duowan.HUYA.BeginLiveNotice;

public class LiveNoticeHolder {

    public BeginLiveNotice notice;

    public LiveNoticeHolder(BeginLiveNotice liveNotice) {
        this.notice = liveNotice;
    }
}
