package app.core;

/**
 * Asks portrait containers to resume their UI refresh (see LifeCyclePauseListener).
 */
public class PortraitResumeEvent {
}
