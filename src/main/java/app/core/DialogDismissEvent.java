package app.core;

/**
 * A dynamic dialog was dismissed: fromBusy is the _frombusy tag it was opened with, activeClose
 * whether the user closed it.
 */
public class DialogDismissEvent {

    public final String fromBusy;

    public final boolean activeClose;

    public DialogDismissEvent(String fromBusy, boolean activeClose) {
        this.fromBusy = fromBusy;
        this.activeClose = activeClose;
    }
}
