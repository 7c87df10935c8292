/*
 * Declares turning ConfigOptions into a ConfigObject and reporting its ConfigOptions path.
 */
package app.core;

import com.typesafe.config.ConfigObject;

public interface ConfigResolver2 {
    ConfigObject toConfigObject(ConfigOptions options);

    ConfigOptions getPath();
}
