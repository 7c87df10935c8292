/*
 * Construction calls setCallback with null, and setCallback ignores its argument.
 */
package app.core;

public class CallbackHolder {

    public CallbackHolder() {
        setCallback(null);
    }

    public void setCallback(ConfigNode callback) {
    }
}
