package app.core;

/**
 * Click callbacks of a media item's sub views (preview, delete, ...): the adapter position and the
 * id of the clicked view.
 */
public interface ItemSubViewListener {
    void onItemSubViewClick(int position, int subViewId);

    void onItemSubViewLongClick(int position, int subViewId, PicItemViewHolder viewHolder);
}
