package app.core;

/**
 * Class with no members or behavior.
 */
public class SubscribeBeginRefreshEvent {
}
