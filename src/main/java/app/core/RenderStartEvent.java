package app.core;

/**
 * Bus event: Unity started rendering.
 */
public class RenderStartEvent {
}
