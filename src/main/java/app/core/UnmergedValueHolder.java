/*
 * Implementers return their collection of unmerged AbstractConfigValue instances.
 */
package app.core;

import com.typesafe.config.impl.AbstractConfigValue;

import java.util.Collection;

public interface UnmergedValueHolder {
    Collection<? extends AbstractConfigValue> unmergedValues();
}
