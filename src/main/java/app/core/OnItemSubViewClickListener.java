/*
 * Callback for a click on a child view of a list item, giving view id and position.
 */
package app.core;

public interface OnItemSubViewClickListener {

    void onItemSubViewClick(int view_id, int position);
}
