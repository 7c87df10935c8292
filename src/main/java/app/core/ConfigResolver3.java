/*
 * Declares one method that produces an AbstractConfigValue from a MergeResolveContext and an int
 * depth.
 */
package app.core;

import com.typesafe.config.impl.AbstractConfigValue;

public interface ConfigResolver3 extends ConfigValueNode2 {
    AbstractConfigValue resolve(MergeResolveContext context, int depth);
}
