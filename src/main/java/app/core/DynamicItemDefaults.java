package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.adapter.IDynamicItem;

import java.util.List;

public final class DynamicItemDefaults {
    // default bindView with payloads ignores them
    public static void $default$bindView(IDynamicItem iDynamicItem, Object obj, RecyclerView.ViewHolder holder, int i, List list) {
        iDynamicItem.bindView(obj, holder, i);
    }
}
