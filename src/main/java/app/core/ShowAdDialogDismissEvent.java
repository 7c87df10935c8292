package app.core;

/**
 * The ad confirm dialog was closed, by confirm or cancel; the land ad setting page hears it.
 */
public class ShowAdDialogDismissEvent {
}
