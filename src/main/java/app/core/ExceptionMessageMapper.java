package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A utility class maintaining a mapping from {@link Throwable}s to message resource IDs.
 */
public class ExceptionMessageMapper {

    private final Map<Class<? extends Throwable>, Integer> mappings = new HashMap<Class<? extends Throwable>, Integer>();

    /**
     * @param throwable
     *            the throwable to analyze
     * @return
     *            the message resource ID associated with the given throwable or {@code null} if no suitable resource ID has been registered
     * @see {@code addMapping(...)}
     */
    public Integer resolveMessageResId(Throwable throwable) {
        Throwable nextThrowable = throwable;
        // Caps the walk at 20 causes; the check against the first throwable stops a cause that
        // points back to it.
        int chainDepthLimit = 20;

        do {
            Integer result = findMappingFor(nextThrowable);
            if (result != null) {
                return result;
            } else {
                nextThrowable = nextThrowable.getCause();
            }
        } while (--chainDepthLimit > 0 && nextThrowable != throwable && nextThrowable != null);

        return null;
    }

    /**
     * Associates a message resource ID with a given {@code Throwable} class. Subclasses of the given class match as well;
     * the most specific registered class wins.
     */
    public ExceptionMessageMapper addMapping(Class<? extends Throwable> type, int messageResId) {
        mappings.put(type, messageResId);
        return this;
    }

    public Integer findMappingFor(Throwable throwable) {
        Class<? extends Throwable> throwableType = throwable.getClass();
        // A direct class hit skips the subclass scan.
        Integer result = mappings.get(throwableType);
        if (result == null) {
            Class<?> bestMatch = null;
            for (Map.Entry<Class<? extends Throwable>, Integer> entry : mappings.entrySet()) {
                Class<? extends Throwable> clazz = entry.getKey();
                // Keeps the most specific match: a class replaces the best match only if it is the
                // same class or a subclass of it.
                if (clazz.isAssignableFrom(throwableType) && (bestMatch == null || bestMatch.isAssignableFrom(clazz))) {
                    bestMatch = clazz;
                    result = entry.getValue();
                }
            }
        }

        return result;
    }
}
