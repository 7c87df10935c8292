package com.dallevex.pitaya.accompany.moment.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A callback implementation that can forward events from the calculated diff to the Adapter.
 */
public class AdapterListUpdateCallback implements ListUpdateCallback {
    /**
     * Every diff event is forwarded unchanged, so positions and counts must already match the
     * adapter's current list when a callback fires.
     */
    @NonNull
    public final RecyclerView.Adapter<?> mAdapter;

    /**
     * Creates an AdapterListUpdateCallback that will dispatch update events to the given adapter.
     *
     * @param adapter The Adapter instance which should receive events from the
     *                DiffResult.
     */
    public AdapterListUpdateCallback(@NonNull RecyclerView.Adapter<?> adapter) {
        // The adapter is held for the life of this callback; it is never replaced.
        mAdapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        mAdapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        mAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through as is, so a bind that receives payloads can update part of
        // an item instead of rebinding it fully.
        mAdapter.notifyItemRangeChanged(position, count, payload);
    }
}
