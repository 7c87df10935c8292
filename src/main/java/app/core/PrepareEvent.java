package app.core;

/**
 * Bus event: the Unity activity is to handle its scene intent.
 */
public class PrepareEvent {
}
