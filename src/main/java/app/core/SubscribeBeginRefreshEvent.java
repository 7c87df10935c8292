package app.core;

/**
 * Bus event with no payload, read by HYRNSubscribeEvent to tell JS that the subscribe moment list
 * began refreshing.
 */
public class SubscribeBeginRefreshEvent {
}
