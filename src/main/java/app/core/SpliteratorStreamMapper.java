/*
 * Singleton Function that casts its input to a Spliterator, passes it to Streams.a, and returns
 * that same spliterator object; any other input throws ClassCastException.
 */
package app.core;

import com.google.common.collect.Streams;

import java.util.Spliterator;
import java.util.function.Function;

public final class SpliteratorStreamMapper implements Function {
    public static final SpliteratorStreamMapper INSTANCE = new SpliteratorStreamMapper();

    private SpliteratorStreamMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Spliterator spliterator = (Spliterator) obj;
        Streams.a(spliterator);
        return spliterator;
    }
}
