package app.core;

import android.app.Activity;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

/**
 * Line-item adapter of the topic video list. The caller notifies after each change.
 */
public class TopicDetailAdapter extends ListLineRecyclerViewAdapter {

    public TopicDetailAdapter(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Replaces all items with the given ones.
     */
    public void setData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        clear();
        add(data);
    }

    /**
     * Appends a further page of items.
     */
    public void addData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        add(data);
    }

    /**
     * The live item list, so callers may insert, replace or remove in place and then notify.
     */
    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getItems() {
        return getDataSource();
    }
}
