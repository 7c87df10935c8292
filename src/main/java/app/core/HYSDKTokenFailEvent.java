package app.core;

/**
 * The media SDK's token was refused; the living presenter asks the anchor to end the live.
 */
public class HYSDKTokenFailEvent {
}
