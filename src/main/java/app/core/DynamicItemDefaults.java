/*
 * Supplies a static default for the payload-taking bindView of an IDynamicItem, forwarding to the
 * item's three-argument bindView so callers that pass payloads get the same binding as callers
 * that pass none.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.adapter.IDynamicItem;

import java.util.List;

public final class DynamicItemDefaults {
    // default bindView with payloads ignores them
    public static void $default$bindView(IDynamicItem iDynamicItem, Object context, RecyclerView.ViewHolder holder, int position, List payloads) {
        iDynamicItem.bindView(context, holder, position);
    }
}
