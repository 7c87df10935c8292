package app.core;

/**
 * Asks portrait containers to pause their UI refresh (see LifeCyclePauseListener).
 */
public class PortraitPauseEvent {
}
