package app.core;

import com.typesafe.config.ConfigObject;

import java.net.URL;

/**
 * Loads a config object from the resource at the given URL.
 */
public interface ConfigParser {
    /**
     * Parses the resource at the URL into a config object for the given node.
     */
    ConfigObject parse(TreeNodeGraph node, URL rh);
}
