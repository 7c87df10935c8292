/*
 * Contract for resolving a named tree's configuration and combining resolvers.
 */
package app.core;

import com.typesafe.config.ConfigObject;

public interface ConfigResolver {
    ConfigObject resolve(TreeNodeGraph tree, String treeName);

    ConfigResolver merge(ConfigResolver other);
}
