/*
 * Abstract contract supplying an item count, a title for an activity and a selected-index setter.
 */
package app.core;

import android.app.Activity;

public abstract class TitleProvider {
    public abstract CharSequence getTitle(Activity context);

    public abstract void setSelectedIndex(int index);

    public abstract int getCount();
}
