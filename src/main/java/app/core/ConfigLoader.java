package app.core;

import com.typesafe.config.ConfigObject;

/**
 * Loads a config object for a given graph and path.
 */
public interface ConfigLoader {
    /**
     * Resolve the given path into a ConfigObject.
     *
     * @param graph the graph to load the config for.
     * @param path the path to load.
     * @return the loaded ConfigObject.
     */
    ConfigObject load(final TreeNodeGraph graph, final String path);
}
