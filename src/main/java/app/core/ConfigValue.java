/*
 * Config element exposing its source, config-library value type and unwrapped value.
 */
package app.core;

import com.typesafe.config.ConfigValueType;

public interface ConfigValue extends ConfigElement {
    public LineSource origin();

    public ConfigValueType valueType();

    public Object unwrapped();
}
