/*
 * Status-change callback taking an error code and message; does nothing by default.
 */
package app.core;

public abstract class AbstractStatusListener {
    public void onStatusChanged(int errorCode, String errorMsg) {

    }
}
