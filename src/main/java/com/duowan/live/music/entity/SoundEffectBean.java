/*
 * Holds one sound-effect entry as plain mutable fields with getters and setters: a display name, a
 * resource id, a type code and a selected flag.
 */
package com.duowan.live.music.entity;

import com.duowan.auk.NoProguard;

public class SoundEffectBean implements NoProguard {

    public String effectName;

    public int resId;

    public int type;

    public boolean isSelected;

    /**
     * Arguments come as name, type, selected flag, then resId, which differs from the field order,
     * so callers must follow this order.
     */
    public SoundEffectBean(String effectName, int type, boolean isSelected, int resId) {
        this.effectName = effectName;
        this.type = type;
        this.isSelected = isSelected;
        this.resId = resId;
    }

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
