/*
 * Exposes a ConfigNode's text as a string value; the String constructor creates a node named
 * allowedValue and stores the given text in it.
 */
package app.core;

public class SettingWrapper {
    public ConfigNode setting;

    public SettingWrapper(ConfigNode setting) {
        this.setting = setting;
    }

    public ConfigNode getSetting() {
        return setting;
    }

    public String getValue() {
        return getSetting().getText();
    }

    public void setValue(String value) {
        getSetting().setText(value);
    }

    public SettingWrapper(String allowedValue) {
        this.setting = new ConfigNode("allowedValue");
        setValue(allowedValue);
    }
}
