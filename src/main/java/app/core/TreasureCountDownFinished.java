package app.core;

/**
 * Sent when the treasure map's countdown has run out and the treasure can be opened.
 */
public class TreasureCountDownFinished {
}
