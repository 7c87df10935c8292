/*
 * Declares three callbacks: one for items moved between two models, one for a single changed view
 * holder and one for a whole data-set change.
 */
package app.core;

public abstract class ListChangeListener {

    public abstract void onItemsMoved(TextureDrawer3 fromModel, TextureDrawer3 toModel,
                                      int fromModelAdapterPosition, int toModelAdapterPosition);

    public abstract void onItemChanged(final BoundedShape viewHolder);

    public abstract void onDataSetChanged();
}
