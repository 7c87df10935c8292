/*
 * Wraps one RevenueDayRankNotice in a public field set by the constructor.
 */
package app.core;

import com.duowan.HUYA.RevenueDayRankNotice;

public class DayRankNoticeHolder {

    public RevenueDayRankNotice notice;

    public DayRankNoticeHolder(RevenueDayRankNotice notice){
        this.notice = notice;
    }
}
