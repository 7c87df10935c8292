/*
 * Holds nothing: the fragment and visibility flag passed in are not stored.
 */
package app.core;

import com.duowan.kiwi.listframe.BaseListFragment;

public class VisibilityChangedEvent {
    public VisibilityChangedEvent(BaseListFragment fragment, boolean visible) {
    }
}
