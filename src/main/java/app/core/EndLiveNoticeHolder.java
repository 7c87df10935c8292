/*
 * Mutable wrapper carrying one EndLiveNotice in a public field.
 */
package app.core;

import com.duowan.HUYA.EndLiveNotice;

public class EndLiveNoticeHolder {
    public EndLiveNotice endLiveNotice;

    public EndLiveNoticeHolder(EndLiveNotice endLiveNotice) {
        this.endLiveNotice = endLiveNotice;
    }

}
