/*
 * Report data for a feed item. It stores the given title, subtitle, extra and page fields, and
 * passes the id, extend map and id type to the base class. liveFlag is true only when extend
 * contains key 536 with value 1, and replayFlag likewise for key 537; a missing key or any other
 * value gives false.
 */
package app.core;

import java.util.Map;

/**
 * feed 流数据打点
 *
 */
public class MomentReportInfo extends ReportBaseInfo {

    public final String title;
    public final String subtitle;
    public final String extra;
    public final int pageType;
    public final int pageSource;
    public final boolean liveFlag;
    public final boolean replayFlag;

    public MomentReportInfo(long absId, Map<Integer, Integer> extend, int idType, String title, String subtitle, String extra, int pageType, int pageSource) {
        super(absId, extend, idType);
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.pageType = pageType;
        this.pageSource = pageSource;
        if (MapUtils.containsKey(extend, 536, false)) {
            liveFlag = MapUtils.get(extend, 536, 0) == 1;
        } else {
            liveFlag = false;
        }
        if (MapUtils.containsKey(extend, 537, false)) {
            replayFlag = MapUtils.get(extend, 537, 0) == 1;
        } else {
            replayFlag = false;
        }
    }

}
