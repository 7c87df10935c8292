package core;

/**
 * PK mode ended; the voice chat media manager resets its cloud mix to the seat layout.
 */
public class StopPkModeEvent {
}
