package app.core;

/**
 * The share tip in the message board was tapped; the voice chat living page opens its share dialog.
 */
public class ShareMsgClickEvent {
}
