package app.core;

/**
 * Sent through ArkUtils by BaseVideoLivingFragment when screen width plus height changes by more
 * than 100 dp. It carries nothing, and nothing here subscribes to it.
 */
public class ScreenSizeChangedEvent {

}
