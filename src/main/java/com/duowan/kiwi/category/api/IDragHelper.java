/*
 * Opens or closes the category panel, reports its state and exposes its drag listener.
 */
package com.duowan.kiwi.category.api;

import com.duowan.kiwi.ui.widget.DragListener;

public interface IDragHelper {
    void openCategory();

    void openCategoryWithoutAnim();

    void closeCategory();

    boolean isOpen();

    DragListener getDragListener();
}
