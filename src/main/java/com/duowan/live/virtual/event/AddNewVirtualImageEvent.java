/*
 * Deprecated event carrying two flags, isEditMode and isLand, both set once in the constructor.
 */
package com.duowan.live.virtual.event;

@Deprecated
public class AddNewVirtualImageEvent {

    public boolean isEditMode;
    public boolean isLand;

    public AddNewVirtualImageEvent(boolean isEditMode, boolean isLand) {
        this.isEditMode = isEditMode;
        this.isLand = isLand;
    }
}
