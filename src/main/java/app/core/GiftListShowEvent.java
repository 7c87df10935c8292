package app.core;

/**
 * Sent just before the vote's gift list opens; the vote dialog hides itself meanwhile.
 */
public class GiftListShowEvent {
}
