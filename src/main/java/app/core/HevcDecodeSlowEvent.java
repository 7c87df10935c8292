package app.core;

/**
 * Sent each time the player reports a slow H.265 decode while an H.265 bitrate plays.
 */
public class HevcDecodeSlowEvent {
}
