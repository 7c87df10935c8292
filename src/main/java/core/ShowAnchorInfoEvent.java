package core;

/**
 * Asks the living page's anchor info view to open the anchor's info card.
 */
public class ShowAnchorInfoEvent {
}
