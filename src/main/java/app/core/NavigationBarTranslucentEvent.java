package app.core;

/**
 * Sent when a web page asks (HYUI.setNavigationBarTranslucent) for a translucent navigation bar.
 */
public class NavigationBarTranslucentEvent {
}
