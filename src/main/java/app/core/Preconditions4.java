package app.core;

/**
 * Static null-check helper. The constructor throws, so it cannot be instantiated.
 */
public final class Preconditions4
{
    public Preconditions4() { throw new AssertionError("No instances."); }

    /** Throws a null pointer exception if {@code reference} is null. */
    public static <T> T checkNotNull(T reference, String errorMessage)
    {
        if (reference == null) throw new NullPointerException(errorMessage);
        return reference;
    }
}
