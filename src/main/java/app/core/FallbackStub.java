package app.core;

/**
 * Adds nothing to BaseComponent.
 */
public class FallbackStub extends BaseComponent {
}
