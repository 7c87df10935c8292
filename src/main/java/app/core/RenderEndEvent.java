package app.core;

/**
 * Bus event: Unity stopped rendering; the front activity closes.
 */
public class RenderEndEvent {
}
