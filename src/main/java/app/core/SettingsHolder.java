/*
 * Gives shared access to one SettingsHolder, created when the nested holder class is first used;
 * its name stays null until the public field is assigned.
 */
package app.core;

public class SettingsHolder {

    public String name = null;

    public static final class InstanceHolder {
        public static SettingsHolder INSTANCE = new SettingsHolder();
    }

    public static SettingsHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getName() {
        return name;
    }
}
