/*
 * Holds a name together with an untyped map of parameters, both publicly writable.
 */
package app.core;

import java.util.Map;

public class ParamBundle {
    public String name;
    public Map params;

    public ParamBundle(String name, Map params) {
        this.name = name;
        this.params = params;
    }
}
