package app.core;

/**
 * Asks the live room to turn to landscape (true) or back to portrait (false).
 */
public class LandscapeChangeEvent {
    public final boolean landscape;

    public LandscapeChangeEvent(boolean landscape) {
        this.landscape = landscape;
    }
}
