package app.core;

/**
 * Event: the user switched the barrage effect mode.
 */
public class SwitchEffectModeEvent {
}
