package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter;

/**
 * Wraps a list adapter so footer views (e.g. the load-more footer) can be added after its items;
 * the short names delegate to HeaderAndFooterRecyclerViewAdapter.
 */
public class HeaderWrapperAdapter extends HeaderAndFooterRecyclerViewAdapter {

    public HeaderWrapperAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void addFooter(View footer) {
        addFooterView(footer);
    }

    public void removeFooter(View footer) {
        removeFooterView(footer);
    }

    public int getHeaderCount() {
        return getHeaderViewsCount();
    }

    public int getFooterCount() {
        return getFooterViewsCount();
    }
}
