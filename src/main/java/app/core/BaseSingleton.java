package app.core;

import com.dallevex.live.downloader.AbstractLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The running loaders by key (their task's key), so that a screen can find the download of a file
 * already under way and DownloadService the loader it is started for.
 */
public class BaseSingleton {

    private final ConcurrentHashMap<String, AbstractLoader> loaders = new ConcurrentHashMap<>();

    /**
     * A loader without a key is not kept.
     */
    public void addLoader(AbstractLoader loader) {
        String key = loader != null ? loader.getKey() : null;
        if (key != null) {
            loaders.put(key, loader);
        }
    }

    public void add(AbstractLoader loader) {
        addLoader(loader);
    }

    public void addDownloader(AbstractLoader loader) {
        addLoader(loader);
    }

    public void addTask(AbstractLoader loader) {
        addLoader(loader);
    }

    public AbstractLoader getLoader(String key) {
        return key != null ? loaders.get(key) : null;
    }

    public AbstractLoader findLoader(String key) {
        return getLoader(key);
    }

    /**
     * Removes loader, and only it: a newer loader kept under the same key stays.
     */
    public void removeLoader(AbstractLoader loader) {
        String key = loader != null ? loader.getKey() : null;
        if (key != null) {
            loaders.remove(key, loader);
        }
    }

    public void remove(AbstractLoader loader) {
        removeLoader(loader);
    }

    public void removeTask(AbstractLoader loader) {
        removeLoader(loader);
    }
}
