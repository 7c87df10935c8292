package app.core;

/**
 * Class with no members.
 */
public class EmptyMarker {
}
