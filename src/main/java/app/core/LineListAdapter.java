/*
 * Adapter that adds nothing to ListLineRecyclerViewAdapter; it only passes the activity to its
 * constructor.
 */
package app.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;

public class LineListAdapter extends ListLineRecyclerViewAdapter {
    public LineListAdapter(@NonNull Activity context) {
        super(context);
    }
}
