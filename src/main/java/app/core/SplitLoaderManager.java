/*
 * Keeps a process-wide registry of split dex class loaders and answers lookups by module name,
 * optionally filtered by each loader's validity check. The single instance is published through an
 * AtomicReference. The loader set is backed by a ConcurrentHashMap, so threads can add loaders
 * while others iterate. Lookups scan the whole set each time, and the set-returning queries build
 * fresh HashSets.
 */
package app.core;

import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.splitload.SplitDexClassLoader;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SplitLoaderManager {
        public static final AtomicReference<SplitLoaderManager> instance = new AtomicReference<>();

        /**
         * Adding a loader that is already present (by equals) leaves the set unchanged. Iteration
         * order is not defined and only weakly reflects concurrent adds.
         */
        public final Set<SplitDexClassLoader> loaders = Collections.newSetFromMap(new ConcurrentHashMap<SplitDexClassLoader, Boolean>());

        /**
         * The check and set are atomic, so when two threads arrive first only one instance is
         * kept; the first set wins.
         */
        public static SplitLoaderManager getInstance() {
            if (instance.get() == null) {
                instance.compareAndSet(null, new SplitLoaderManager());
            }
            return instance.get();
        }


        /**
         * 添加一个 ClassLoader
         *
         * @param loader ClassLoader
         */
        public void addClassLoader(SplitDexClassLoader loader) {
            loaders.add(loader);
        }

        /**
         * 获取指定模块的 ClassLoader
         *
         * @param moduleName 模块名
         * @return ClassLoader
         */
        @Nullable
        public SplitDexClassLoader getClassLoader(String moduleName) {
            // Returns the first name match found while iterating, valid or not, or null when none
            // match. If several loaders share one module name, which one comes back is not fixed.
            for (SplitDexClassLoader loader : loaders) {
                if (loader.moduleName().equals(moduleName)) {
                    return loader;
                }
            }
            return null;
        }

        /**
         * 获取指定模块有效的 ClassLoader
         *
         * @param moduleName 模块名
         * @return ClassLoader
         */
        @Nullable
        public SplitDexClassLoader getValidClassLoader(String moduleName) {
            for (SplitDexClassLoader loader : loaders) {
                if (loader.moduleName().equals(moduleName) && loader.isValid()) {
                    return loader;
                }
            }
            return null;
        }

        /**
         * 获取有效的 ClassLoader 列表
         *
         * @return ClassLoader 列表
         */
        public Set<SplitDexClassLoader> getValidClassLoaders() {
            // Builds a new set on each call, so callers may modify it; it is empty when no loader
            // is valid.
            Set<SplitDexClassLoader> classLoaders = new HashSet<>(loaders.size());
            for (SplitDexClassLoader loader : loaders) {
                if (loader.isValid()) {
                    classLoaders.add(loader);
                }
            }
            return classLoaders;
        }


        /**
         * 获取指定模块列表的有效的 ClassLoader 列表
         *
         * @param moduleNameList 模块名列表
         * @return ClassLoader 列表
         */
        @Nullable
        public Set<SplitDexClassLoader> getValidClassLoaders(@Nullable List<String> moduleNameList) {
            // A null list yields null, while an empty list yields an empty set.
            if (moduleNameList == null) {
                return null;
            }
            Set<SplitDexClassLoader> classLoaders = new HashSet<>(moduleNameList.size());
            for (SplitDexClassLoader loader : loaders) {
                // contains scans the list once per loader, so the cost grows with loaders times
                // names.
                if (moduleNameList.contains(loader.moduleName()) && loader.isValid()) {
                    classLoaders.add(loader);
                }
            }
            return classLoaders;
        }
}
