package app.core;

/**
 * Sent when the header of the lottery panel list is tapped.
 */
public class LotteryHeaderClickEvent {
}
