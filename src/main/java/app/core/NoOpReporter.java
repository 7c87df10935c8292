/*
 * Shared instance created when getInstance finds none; trackEvent and trackCode accept their
 * argument and do nothing with it.
 */
package app.core;

public class NoOpReporter {

    public static NoOpReporter instance;

    public static NoOpReporter getInstance() {
        if (instance == null) {
            instance = new NoOpReporter();
        }
        return instance;
    }

    public void trackEvent(String event) {
    }

    public void trackCode(int code) {
    }
}
