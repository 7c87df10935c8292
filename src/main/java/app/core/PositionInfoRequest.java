/*
 * Builds a GetPositionInfo action for instance 0 and turns its RelTime output into a long through
 * DurationUtils.parseDuration.
 */
package app.core;

public class PositionInfoRequest extends AvTransportService {
    public PositionInfoRequest() {
        super("GetPositionInfo");
        addInArgument("InstanceID", "0");
    }

    public long getRelativeTime() {
        String reltime = getOutArgument("RelTime");
        return DurationUtils.parseDuration(reltime);
    }

    public PositionInfoRequest(String first, String second) {
        super("GetPositionInfo");
    }
}
