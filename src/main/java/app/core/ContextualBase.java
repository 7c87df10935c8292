/*
 * Passes the context to BaseContextHolder and sets the inherited mode to 0.
 */
package app.core;

import android.content.Context;

public class ContextualBase extends BaseContextHolder {
    public ContextualBase(Context context) {
        super(context);
        this.mode = 0;
    }
}
