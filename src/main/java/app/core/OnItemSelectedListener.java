/*
 * Declares a single callback that receives an int when an item is selected.
 */
package app.core;

public interface OnItemSelectedListener {

    void onItemSelected(int prev);
}
