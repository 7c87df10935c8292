/*
 * Base for creation hooks: subclasses implement onCreate, and the singleton type is taken from the
 * parent chain, with TYPE_AUTO (0) at a root that has no parent.
 */
package app.core;

import android.content.Context;

public abstract class SingletonPolicy {
    public static final int TYPE_AUTO = 0;
    public static final int TYPE_FOREVER = 1;
    public static final int TYPE_ONCE = 2;
    public SingletonPolicy parent;

    public int getSingletonType() {
        return this.parent != null ? this.parent.getSingletonType() : 0;
    }

    public abstract void onCreate(Context context);
}
