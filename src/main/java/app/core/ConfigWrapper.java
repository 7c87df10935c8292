/*
 * Holds no state; the constructor takes a barrage item and keeps nothing from it.
 */
package app.core;

public class ConfigWrapper {

    public ConfigWrapper(BarrageItem hyBarrage) {
    }

}
