/*
 * Deprecated fluent builder that gathers a view type, view object, position and click callback and
 * wraps them in a new LineItem each time createListLineItem is called. Every setter returns this
 * for chaining.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Parcelable;

import app.core.ItemClickCallback;

@Deprecated
public class ListLineItemBuilder<VO extends Parcelable, E extends ItemClickCallback> {
    /**
     * Stays 0 unless setLineViewType is called; the other fields stay null or 0.
     */
    public int lineViewType = 0;
    public VO viewObject;
    public int position;
    public E lineEvent;

    public LineItem<VO, E> createListLineItem() {
        return new LineItem<>(lineViewType, viewObject, position, lineEvent);
    }

    public ListLineItemBuilder<VO, E> setLineEvent(E event) {
        lineEvent = event;
        return this;
    }

    public ListLineItemBuilder<VO, E> setLineViewType(int lineViewType) {
        this.lineViewType = lineViewType;
        return this;
    }

    public ListLineItemBuilder<VO, E> setListLineItems(VO listLineItems) {
        viewObject = listLineItems;
        return this;
    }

    public ListLineItemBuilder<VO, E> setPosition(int position) {
        this.position = position;
        return this;
    }
}
