package com.duowan.ark.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

/**
 * A serializable {@link RecyclerView.ViewHolder} that keeps its own view type and position.
 */
public abstract class ViewHolder extends RecyclerView.ViewHolder implements Serializable {

    /** The value of {@link #mItemViewType} when no type is set. */
    public static final int INVALID_TYPE = -1;
    /** The value of {@link #mPosition} when no position is set. */
    public static final int NO_POSITION = -1;

    /** The type of view described by this holder. */
    public int mItemViewType = INVALID_TYPE;

    /** The adapter position described by this holder. */
    public int mPosition = NO_POSITION;

    /**
     * The type and position start as -1 and must be set by the caller, since the constructor never
     * sets them.
     */
    public ViewHolder(final View itemView) {
        // findViewById runs below before subclass field initializers, so subclass fields it
        // assigns may be overwritten once the subclass constructor body runs.
        super(itemView);
        // Let subclasses bind their views from the item view.
        findViewById(itemView);
    }

    /**
     * Called from the constructor with the item view. Subclasses override this
     * method to find their views and assign their fields.
     *
     * @param itemView The item view which is just created.
     */
    public void findViewById(final View itemView) {
    }

}
