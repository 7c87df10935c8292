/*
 * Extends ConfigNode with a descendant check and with replacing one child value by another.
 */
package app.core;

import com.typesafe.config.impl.AbstractConfigValue;

public interface ConfigValueNode2 extends ConfigNode {

    boolean hasDescendant(AbstractConfigValue descendant);

    AbstractConfigValue replaceChild(AbstractConfigValue child, AbstractConfigValue newChild);
}
