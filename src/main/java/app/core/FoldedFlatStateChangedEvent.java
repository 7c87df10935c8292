package app.core;

/**
 * Posted when a foldable screen changes between folded and flat, so views sized from the screen
 * width can measure again.
 */
public class FoldedFlatStateChangedEvent {
}
