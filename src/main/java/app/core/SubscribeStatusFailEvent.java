package app.core;

/**
 * Bus event of the live side's subscribe module: a subscribe status query failed.
 */
public class SubscribeStatusFailEvent {
}
