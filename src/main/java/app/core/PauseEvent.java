/*
 * Builds the "Pause" AvTransportService call; only the no-argument constructor adds InstanceID
 * "0".
 */
package app.core;

/**
 * Pause.
 */
public class PauseEvent extends AvTransportService {
    public PauseEvent() {
        super("Pause");

        addInArgument("InstanceID", "0");
    }

    public PauseEvent(String instanceId, String speed) {
        super("Pause");
    }
}
