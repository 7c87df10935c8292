package com.duowan.kiwi.ui.widget;

/**
 * Drag lifecycle call backs.
 */
public interface DragListener {

    /**
     * Called when the drag events starts.
     *
     * @param x x-coordinate
     */
    void onDragStart(float x);

    /**
     * Called when the item is moved.
     *
     * @param x x-coordinate
     */
    void onDragMove(float x);

    /**
     * Called when the drag events ends.
     */
    void onDragEnd();

    /**
     * Called to check if a drag event is properly configured and valid.
     * @param x x-coordinate
     * @param y y-coordinate
     * @return Return true if the drag event is valid
     */
    boolean onDragAccept(float x, float y);
}
