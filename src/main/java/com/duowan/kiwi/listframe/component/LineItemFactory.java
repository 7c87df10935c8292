/*
 * Builds LineItems from a code id string. Every overload forwards to the five-argument
 * buildLineItemWithCode, and each one passes a null event. That method picks the view type from
 * the IViewComponentContext singleton by name when code is DEFAULT_CREATE_CODE, and from
 * ComponentTypeKeys otherwise. It then sets on a ListLineItemBuilder only the view object and
 * position that are actually present.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Parcelable;

import app.core.ComponentTypeKeys;
import app.core.ItemClickCallback;

@Deprecated
public class LineItemFactory {

    /**
     * Example: buildLineItem("a", vo) calls buildLineItemWithCode("a", DEFAULT_CREATE_CODE, vo,
     * EMPTY_POSITION, null), which takes the branch that sets the view object but no position.
     */
    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItem(String gCodeId, VO viewObject) {
        return buildLineItem(gCodeId, viewObject, IViewComponentContext.EMPTY_POSITION);
    }

    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItem(String gCodeId, int gPosition) {
        return buildLineItem(gCodeId, null, gPosition);
    }

    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItem(String gCodeId, VO viewObject, int gPosition) {
        return buildLineItemWithCode(gCodeId, IViewComponentContext.DEFAULT_CREATE_CODE, viewObject, gPosition, null);
    }

    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItem(String gCodeId) {
        return buildLineItem(gCodeId, null, IViewComponentContext.EMPTY_POSITION);
    }

    /**
     * The class's fully qualified name becomes the code id handed to getTypeFromName.
     */
    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItem(Class clz) {
        return buildLineItem(clz.getName(), null, IViewComponentContext.EMPTY_POSITION);
    }

    /**
     * Any code other than DEFAULT_CREATE_CODE resolves the view type through ComponentTypeKeys,
     * using both the id and the code.
     */
    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItemWithCode(String gCodeId, int code) {
        return buildLineItemWithCode(gCodeId, code, null, IViewComponentContext.EMPTY_POSITION, null);
    }

    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItemWithCode(String gCodeId, int code, int gPosition) {
        return buildLineItemWithCode(gCodeId, code, null, gPosition, null);
    }

    public static <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItemWithCode(String gCodeId, int code, VO viewObject) {
        return buildLineItemWithCode(gCodeId, code, viewObject, IViewComponentContext.EMPTY_POSITION, null);
    }

    /**
     * @param code define the method you create a lineItem and you don't set the viewObject that is used for an empty
     * position, if you set the viewObject then define the code according to your needs.
     *
     * @return
     */
    static public <VO extends Parcelable, E extends ItemClickCallback> LineItem<VO, E> buildLineItemWithCode(String gCodeId, int code, VO viewObject, int gPosition, E gEvent) {
        int viewType;
        // The first call here may trigger the reflective creation of the singleton in getInstance.
        if (code == IViewComponentContext.DEFAULT_CREATE_CODE) {
            // view type resolved by the component context
            viewType = IViewComponentContext.getInstance().getTypeFromName(gCodeId);

            // A caller position equal to EMPTY_POSITION counts as no position, and a null view
            // object is never passed to setListLineItems. The four branches cover each combination
            // of the two.
            if (viewObject == null && gPosition == IViewComponentContext.EMPTY_POSITION) {
                return new ListLineItemBuilder<VO, E>().setLineViewType(viewType)
                        .setLineEvent(gEvent)
                        .createListLineItem();
            }

            if (viewObject == null) {
                return new ListLineItemBuilder<VO, E>().setPosition(gPosition)
                        .setLineViewType(viewType)
                        .setLineEvent(gEvent)
                        .createListLineItem();
            }

            if (gPosition == IViewComponentContext.EMPTY_POSITION) {
                return new ListLineItemBuilder<VO, E>().setLineViewType(viewType)
                        .setLineEvent(gEvent)
                        .setListLineItems(viewObject)
                        .createListLineItem();
            }

            return new ListLineItemBuilder<VO, E>().setLineViewType(viewType)
                    .setLineEvent(gEvent)
                    .setPosition(gPosition)
                    .setListLineItems(viewObject)
                    .createListLineItem();
        }

        // The same four branches as above; only the source of viewType differs.
        viewType = ComponentTypeKeys.getViewType(gCodeId, code);

        if (viewObject == null && gPosition == IViewComponentContext.EMPTY_POSITION) {
            return new ListLineItemBuilder<VO, E>().setLineViewType(viewType)
                    .setLineEvent(gEvent)
                    .createListLineItem();
        }

        if (viewObject == null) {
            return new ListLineItemBuilder<VO, E>().setPosition(gPosition)
                    .setLineViewType(viewType)
                    .setLineEvent(gEvent)
                    .createListLineItem();
        }

        if (gPosition == IViewComponentContext.EMPTY_POSITION) {
            return new ListLineItemBuilder<VO, E>().setLineViewType(viewType)
                    .setLineEvent(gEvent)
                    .setListLineItems(viewObject)
                    .createListLineItem();
        }

        return new ListLineItemBuilder<VO, E>().setLineViewType(viewType)
                .setLineEvent(gEvent)
                .setPosition(gPosition)
                .setListLineItems(viewObject)
                .createListLineItem();
    }

}
