package app.core;

/**
 * Signal with no data, sent by PopUpHYExtProcessor when an event filter is posted; HYExtLiveManager
 * answers by sending the current screen size as a HyExtScreenSizeEvent.
 */
public class HYExtObserveLayoutChangeEvent {
}
