package app.core;

/**
 * Holds no fields or methods.
 */
public class EmptyPlaceholder {
}
