package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;

/**
 * Base for per-item hooks. Every method has a no-op or false default, so subclasses override only
 * what they need.
 */
public abstract class ItemClickCallback {

    /**
     * Called when a particular item has been bound.
     *
     * @param index item index
     */
    public void onBindViewHolder(int index, ListViewHolder vh) {
        // Delegates so subclasses that ignore the holder can override just the index-only
        // overload.
        onBindViewHolder(index);
    }

    /**
     * Called when a particular item has been bound.
     *
     * @param index item index
     */
    public void onBindViewHolder(int index) {}

    /**
     * Called when a recycler line has been bound with its data.
     */
    public void onBindViewHolder(Activity context, RecyclerView.ViewHolder holder, BaseViewObject data, ListLineParams params) {}

    /**
     * Called when a particular item has been clicked. The return value is true, indicating that the caller will not
     * jump to the item's schema.
     *
     * @param ctx       the activity
     * @param view      click view
     * @param schema    item jump's scheme
     * @param reportExt report extras
     * @param index     item index
     */
    public boolean clickCallback(Activity ctx, View view, String schema, @NonNull Bundle reportExt, int index) {
        // False by default, so the caller goes on to open the item's schema.
        return false;
    }

    /**
     * Called when a particular item has been long pressed. The return value is true, indicating that the caller
     * will not jump to the item's schema.
     *
     * @param schema    item jump's scheme
     * @param reportExt report extras
     * @param index     item index
     */
    public boolean longClickCallback(String schema, @NonNull Bundle reportExt, int index) {
        // False by default, so the long press also falls through to the schema jump.
        return false;
    }

}
