/*
 * Maps a model class and a data class to a ModelLoaderFactory and caches the loader each factory
 * builds. getLoader checks loaderCache first, then findFactory, which tries the exact model class
 * and otherwise a registered supertype that has a factory for the same data class; the built
 * loader, or NULL_MODEL_LOADER on a miss, is cached under the requested pair. register and remove
 * clear the whole cache, since any change can alter which factory a pair resolves to. Public
 * methods synchronize on the instance, and the private helpers rely on that lock.
 */
package app.core;

import android.content.Context;

import com.hpplay.glide.load.data.DataFetcher;
import com.hpplay.glide.load.model.ModelLoader;
import com.hpplay.glide.load.model.ModelLoaderFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Contains the mappings between model classes and factories that can be used to construct
 * {@link ModelLoader}s for the given model.
 */
public class ModelLoaderRegistry {
    /**
     * Marker cached for pairs with no factory so later lookups skip the search; getLoader turns it
     * into null and never returns it, so its fetcher is not meant to run.
     */
    @SuppressWarnings("rawtypes")
    public static final ModelLoader NULL_MODEL_LOADER = new ModelLoader() {
        @Override
        public DataFetcher getResourceFetcher(Object o,
                                        int width, int height) {
            throw new NoSuchMethodError("This should never be called!");
        }

        @Override
        public String toString() {
            return "NULL_MODEL_LOADER";
        }
    };

    /**
     * Model class to data class to factory; inner maps are created by register and stay in place
     * even when remove empties them.
     */
    public final Map<Class, Map<Class, ModelLoaderFactory>> modelLoaders = new HashMap<>();
    /**
     * Same shape as modelLoaders but holding built loaders or the null marker, keyed by the class
     * actually requested, which may be a subtype of the registered one.
     */
    public final Map<Class, Map<Class, ModelLoader>> loaderCache = new HashMap<>();
    public final Context context;

    public ModelLoaderRegistry(Context context) {
        // Stores the application context rather than the context passed in.
        this.context = context.getApplicationContext();
    }

    public synchronized <T, Y> ModelLoaderFactory<T, Y> remove(Class<T> modelClass, Class<Y> dataClass) {
        loaderCache.clear();
        Map<Class, ModelLoaderFactory> modelClassLoaders = modelLoaders.get(modelClass);
        ModelLoaderFactory result = null;
        if (modelClassLoaders != null) {
            result = modelClassLoaders.remove(dataClass);
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T, Y> ModelLoader<T, Y> getLoader(Class<T> modelClass, Class<Y> dataClass) {
        ModelLoader loader = getCachedLoader(modelClass, dataClass);
        if (loader != null) {
            // The marker is an anonymous class without its own equals, so this is an identity
            // check.
            if (NULL_MODEL_LOADER.equals(loader)) {
                return null;
            } else {
                return loader;
            }
        }

        ModelLoaderFactory factory = findFactory(modelClass, dataClass);
        if (factory != null) {
            // build receives this registry; a factory that calls getLoader from inside build
            // reenters the same monitor on the same thread, which Java allows.
            loader = factory.build(context, this);
            cacheLoader(modelClass, dataClass, loader);
        } else {
            // Example: getLoader(String.class, InputStream.class) with nothing registered caches
            // the marker and returns null; the next identical call returns null at the cache check
            // without scanning.
            cacheNullLoader(modelClass, dataClass);
        }
        return loader;
    }

    // Cast is safe because concrete types are identical for each Class<?>.
    @SuppressWarnings("unchecked")
    private <T, Y> void cacheNullLoader(Class<T> modelClass, Class<Y> dataClass) {
        cacheLoader(modelClass, dataClass, (ModelLoader<T, Y>) NULL_MODEL_LOADER);
    }

    @SuppressWarnings("unchecked")
    private <T, Y> ModelLoader<T, Y> getCachedLoader(Class<T> modelClass, Class<Y> dataClass) {
        Map<Class, ModelLoader> dataClassToLoader = loaderCache.get(modelClass);
        if (dataClassToLoader != null) {
            return dataClassToLoader.get(dataClass);
        }
        return null;
    }

    private <T, Y> void cacheLoader(Class<T> modelClass, Class<Y> dataClass, ModelLoader<T, Y> loader) {
        Map<Class, ModelLoader> dataClassToLoader = loaderCache.get(modelClass);
        if (dataClassToLoader == null) {
            dataClassToLoader = new HashMap<>();
            loaderCache.put(modelClass, dataClassToLoader);
        }

        dataClassToLoader.put(dataClass, loader);
    }

    private <T, Y> ModelLoaderFactory<T, Y> findFactory(Class<T> modelClass, Class<Y> dataClass) {
        Map<Class, ModelLoaderFactory> dataClassToFactory = modelLoaders.get(modelClass);
        ModelLoaderFactory factory = null;
        if (dataClassToFactory != null) {
            factory = dataClassToFactory.get(dataClass);
        }
        // TODO: this could be significantly pre-computed
        if (factory == null) {
            // Example: a factory registered for (Object, X) answers getLoader(String, X) because
            // Object is assignable from String. Iteration follows HashMap order, so when several
            // supertypes match, which one wins is not defined.
            for (Class<?> registeredModelClass : modelLoaders.keySet()) {
                @SuppressWarnings("RedundantCast")
                boolean modelLoaderClassIsAssignable =
                        registeredModelClass.isAssignableFrom(modelClass);
                if (modelLoaderClassIsAssignable) {
                    Map<Class, ModelLoaderFactory> dataClassToPotentialFactory =
                            modelLoaders.get(registeredModelClass);

                    if (dataClassToPotentialFactory != null) {
                        @SuppressWarnings("RedundantCast")
                        ModelLoaderFactory potentialFactory =
                                dataClassToPotentialFactory.get(dataClass);
                        if (potentialFactory != null) {
                            factory = potentialFactory;
                            break;
                        }
                    }
                }
            }
        }
        return factory;
    }

    public synchronized <T, Y> ModelLoaderFactory<T, Y> register(Class<T> modelClass, Class<Y> dataClass,
            ModelLoaderFactory<T, Y> factory) {
        loaderCache.clear();

        Map<Class, ModelLoaderFactory> dataClassMap = modelLoaders.get(modelClass);
        if (dataClassMap == null) {
            dataClassMap = new HashMap<>();
            modelLoaders.put(modelClass, dataClassMap);
        }

        ModelLoaderFactory previous = dataClassMap.put(dataClass, factory);

        // A replaced factory that is still registered for another mapping is not returned.
        if (previous != null) {
            // Example: F registered for (A, X) and (B, X), then register(A, X, G) returns null
            // because F is still found under B; had F been only under A, F is returned.
            for (Map<Class, ModelLoaderFactory> classMap : modelLoaders.values()) {
                if (classMap.containsValue(previous)) {
                    previous = null;
                    break;
                }
            }
        }
        return previous;
    }

    /**
     * The context is ignored; same as {@link #getLoader(Class, Class)}.
     */
    @Deprecated
    public synchronized <T, Y> ModelLoader<T, Y> getLoaderCompat(Class<T> modelClass, Class<Y> dataClass,
            Context context) {
        return getLoader(modelClass, dataClass);
    }
}
