/*
 * Fluent builder that collects a view type, a view object and an event, then calls the LineItem
 * constructor that takes all three; -1 marks a view type that was never set.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import app.core.ComponentTypeKeys;
import app.core.ItemClickCallback;

public class LineItemBuilder<VO extends Parcelable, E extends ItemClickCallback> {

    public E lineEvent;

    public VO viewObject;

    public int lineViewType = -1;

    public LineItem<VO, E> build(){
        // Both checks only report through ArkUtils.crashIfDebug and do not return early. lineEvent
        // is never checked, so it may be null.
        if(lineViewType == -1){
            ArkUtils.crashIfDebug("line view type MUST be settled");
        }

        if(viewObject == null){
            ArkUtils.crashIfDebug("view object MUST be nonnull");
        }
        return new LineItem<>(lineViewType, viewObject, lineEvent);
    }

    public LineItemBuilder<VO, E> setLineEvent(@NonNull E lineEvent) {
        this.lineEvent = lineEvent;
        return this;
    }

    public LineItemBuilder<VO, E> setViewObject(@NonNull VO viewObject) {
        this.viewObject = viewObject;
        return this;
    }

    /**
     * @param clazz => the component class whose line view type is used
     */
    public LineItemBuilder<VO, E> setLineViewType(Class clazz) {
        // The type is looked up in ComponentTypeKeys for the given class and stored as returned,
        // without checking for -1.
        int type = ComponentTypeKeys.getViewTypeFromClass(clazz);
        this.lineViewType = type;
        return this;
    }

    public LineItemBuilder<VO, E> setLineViewType(int lineViewType) {
        this.lineViewType = lineViewType;
        return this;
    }
}
