package app.core;

/**
 * Carries no state; used only as a type marker.
 */
public class EmptyMarker {}
