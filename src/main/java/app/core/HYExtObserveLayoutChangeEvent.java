package app.core;

/**
 * Declares no members, so it has no state or behaviour.
 */
public class HYExtObserveLayoutChangeEvent {
}
