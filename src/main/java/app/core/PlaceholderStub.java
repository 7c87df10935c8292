package app.core;

/**
 * Empty class that declares no members.
 */
public class PlaceholderStub {
}
