/*
 * Returns a ReactContext's hash code, or 0 when the context is null.
 */
package app.core;

import com.facebook.react.bridge.ReactContext;

public class ReactContextUtil {

    public static int getContextHashCode(ReactContext sreactContext){
        return null == sreactContext ? 0 : sreactContext.hashCode();
    }
}
