package app.core;

import com.bigkoo.pickerview.custom.listener.OnItemSelectedListener;

/**
 * Called by a wheel when it settles on an item; index is the item's position in the adapter.
 */
public interface WheelItemSelectedListener extends OnItemSelectedListener {
}
