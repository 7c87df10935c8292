package app.core;

/**
 * Asks the dynamic dialog opened with this _frombusy tag to close.
 */
public class FromBusyCloseEvent {

    public final String fromBusy;

    public FromBusyCloseEvent(String fromBusy) {
        this.fromBusy = fromBusy;
    }
}
