package app.core;

/**
 * Finds the error a request failed with inside the wrappers around it: the data layer hands
 * errors on wrapped, and callers look for the WupError (or other cause) within.
 */
public final class ErrorConverter {

    private ErrorConverter() {
    }

    /**
     * Follows the causes of error down to the first that has none; error itself when it has none.
     */
    public static Throwable unwrap(Throwable error) {
        Throwable cause = error;
        while (cause != null && cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

    public static Throwable convert(Throwable error) {
        return unwrap(error);
    }

    public static Throwable extractCause(Throwable error) {
        return unwrap(error);
    }
}
