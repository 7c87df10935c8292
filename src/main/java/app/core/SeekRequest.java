/*
 * Builds an AVTransport Seek action with instance 0, unit REL_TIME, and a target time formatted
 * from seek by DurationUtils.
 */
package app.core;

public class SeekRequest extends AvTransportService {
    public SeekRequest(long seek) {
        super("Seek");
        addInArgument("InstanceID", "0");
        addInArgument("Unit", "REL_TIME");
        addInArgument("Target", DurationUtils.formatDuration(seek));
    }

    public SeekRequest(String name, String absTime) {
        super("Seek");
    }
}
