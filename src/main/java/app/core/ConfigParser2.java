/*
 * Contract for turning an input file, together with an origin graph, into a ConfigObject.
 */
package app.core;

import com.typesafe.config.ConfigObject;

import java.io.File;

public interface ConfigParser2 {
    public ConfigObject parse(TreeNodeGraph origin, File input);
}
