/*
 * Immutable event carrying one category id, readable by field or getter.
 */
package com.duowan.kiwi.springboard.api.event;

public class AddCategoryEvent {
    public final int categoryId;

    public AddCategoryEvent(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
