/*
 * Lazily created shared instance whose startTrack and stopTrack calls have no effect.
 */
package app.core;

public class SingletonManager {
    public static SingletonManager instance;
    public static SingletonManager getInstance() {
        if (instance == null) instance = new SingletonManager();
        return instance;
    }
    public void startTrack(String key) { }
    public void stopTrack(String key) { }
}
