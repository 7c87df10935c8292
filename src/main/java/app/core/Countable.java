package app.core;

/**
 * Anything that can report how many elements it holds.
 */
public interface Countable {
    /**
     * The number of elements
     *
     * @return The number of elements
     */
    int count();
}
