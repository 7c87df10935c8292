package app.core;

/**
 * Sent when the DIY gift panel is shown; the gift panels hand their current receivers to the DIY module.
 */
public class DiyPanelViewEvent {
}
