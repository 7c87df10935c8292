/*
 * Chooses how a template engine reads a named variable from a context object. The two self names
 * get a fetcher that returns the context itself, maps get a key lookup, and any other pair gets
 * null. Subclasses supply only the fetcher cache.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public abstract class AbstractPropertyResolver implements TemplateEngine.Collector {
    public static final TemplateEngine.VariableFetcher MAP_GETTER = new TemplateEngine.VariableFetcher(){
        @Override
        public Object get(Object ctx, String name) throws Exception {
            Map<Object, Object> map = (Map<Object, Object>) ctx;
            // containsKey is checked first so that a key mapped to null yields null, while an
            // absent key yields the not-found marker.
            if(map.containsKey(name)) {
                return map.get(name);
            }
            return CompiledTemplate.NO_FETCHER_FOUND;
        }
    };

    public static final TemplateEngine.VariableFetcher OBJECT_GETTER = new TemplateEngine.VariableFetcher(){
        @Override
        public Object get(Object ctx, String name) throws Exception {
            return ctx;
        }
    };

    @Override
    abstract public <K, V> Map<K, V> createFetcherCache();

    @Override
    public TemplateEngine.VariableFetcher getGetter(Object ctx, String name) {
        // This is a reference comparison, so only the exact constant instances match; an equal
        // string built elsewhere falls through to the map check.
        if(name == CompiledTemplate.SELF_NAME || name == CompiledTemplate.SELF_NAME_ALT) return OBJECT_GETTER;

        if(ctx instanceof Map) return MAP_GETTER;

        return null;
    }

    @Override
    public Iterator<?> toIterator(Object value) {
        // Values that are neither Iterable nor Iterator, such as arrays or null, give null.
        Iterator<?> ret = null;
        if(value instanceof Iterable) {
            ret = ((Iterable<?>)value).iterator();
        } else if(value instanceof Iterator) {
            ret = (Iterator<?>)value;
        }
        return ret;
    }

}
