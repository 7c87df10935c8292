package core;

/**
 * The live is stopping; the voice chat media manager closes its stream.
 */
public class StopLiveEvent {
}
