package com.handmark.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh library's pinned-section list (not served): a plain ListView;
 * its adapter contract {@link e} tells which rows are section headers.
 */
public class PinnedSectionListView extends ListView {

    /** Adapter of a pinned-section list: answers whether a row's view type is a pinned section. */
    public interface e extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
