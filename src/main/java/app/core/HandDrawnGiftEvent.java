package app.core;

/**
 * 手绘礼物: a hand-drawn gift to play as a full-screen effect; the effect takes the event itself.
 */
public class HandDrawnGiftEvent {
}
