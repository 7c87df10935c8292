package app.core;

/**
 * Sent a while after the live room starts playing on mobile data, to show the other network tips.
 */
public class OtherNetworkTips {
}
