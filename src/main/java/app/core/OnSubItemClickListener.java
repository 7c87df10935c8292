package app.core;

/**
 * Click on one view (subPosition, the view's id) inside the list row at position.
 */
public interface OnSubItemClickListener {
    void onSubItemClick(int position, int subPosition);
}
