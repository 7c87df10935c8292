package app.core;

/**
 * Loading this class first constructs a ServiceRegistry for its setup side effects.
 */
public class ProviderFactory {
    static {
        // constructed only for the side effects of its initialization
        new ServiceRegistry();
    }

    public static Provider createProvider() {
        return new DefaultProvider();
    }
}
