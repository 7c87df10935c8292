/*
 * Holds one mutable action string, set by the constructor.
 */
package app.core;

public class ActionHolder {
    public String action;

    public ActionHolder(String action) {

        this.action = action;
    }
}
