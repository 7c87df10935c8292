/*
 * Holds no state: the constructor accepts a config and a guard type and discards both.
 */
package app.core;

public class ConfigHolder {
    public ConfigHolder(ConfigInfo config, int guardType) {

    }
}
