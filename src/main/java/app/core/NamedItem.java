package app.core;

/**
 * Item that exposes a display name.
 */
public interface NamedItem {
    String getName();
}
