package app.core;

/**
 * The atmosphere manager is going away (sent from its onDestroy).
 */
public class SwitchEnableEvent {
}
