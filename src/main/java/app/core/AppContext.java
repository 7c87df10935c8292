/*
 * Holds app-wide state in one shared instance: the Application plus release, debug, test and ready
 * flags, with debug and test set through setters that return this for chaining.
 */
package app.core;

import android.app.Application;

public class AppContext {
    public Application application;

    public boolean releaseEnabled;

    public boolean debugEnabled;

    public boolean testEnabled;

    public boolean ready;

    public Application getApplication() {
        return application;
    }

    public boolean isReleaseEnabled() {
        return releaseEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isTestEnabled() {
        return testEnabled;
    }

    public boolean isReady() {
        // Reports ready only while debugEnabled is true; with debug off this returns false
        // whatever ready holds.
        return debugEnabled ? ready : false;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public AppContext skipRelease(boolean releaseEnabled) {
        return this;
    }

    public AppContext setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public AppContext setTestEnabled(boolean testEnabled) {
        this.testEnabled = testEnabled;
        return this;
    }

    public static AppContext getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is built when SingletonHolder is first initialized, which happens on the first
     * getInstance call, and the JVM runs that initialization once.
     */
    public static final class SingletonHolder {

        public static final AppContext INSTANCE = new AppContext();

        public static AppContext getInstance() {
            return INSTANCE;
        }
    }

}
