package app.core;

/**
 * Asks the live side's prop module for the extended resources of one prop.
 */
public class RequestPropsExtendEvent {
    public final int propId;

    public RequestPropsExtendEvent(int propId) {
        this.propId = propId;
    }
}
