package core;

/**
 * The push link to the server broke; the voice chat room offers to end the live.
 */
public class HuyaLinkBreakEvent {
}
