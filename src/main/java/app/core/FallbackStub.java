package app.core;

/**
 * Adds nothing to BaseComponent (the list line event base, ItemClickCallback here).
 */
public class FallbackStub extends ItemClickCallback {
}
