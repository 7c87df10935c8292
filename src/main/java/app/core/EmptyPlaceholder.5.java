package app.core;

/**
 * Has no fields or behaviour; only its type is used.
 */
public class EmptyPlaceholder {
}
