/*
 * Holds one OnTVBarrageNotice in a final field, passed as one object.
 */
package app.core;

import com.duowan.HUYA.OnTVBarrageNotice;

public class BarrageNoticeHolder {
    public final OnTVBarrageNotice notice;

    public BarrageNoticeHolder(OnTVBarrageNotice notice) {
        this.notice = notice;
    }
}
