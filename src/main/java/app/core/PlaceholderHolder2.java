package app.core;

/**
 * Empty placeholder type.
 */
public class PlaceholderHolder2 {
}
