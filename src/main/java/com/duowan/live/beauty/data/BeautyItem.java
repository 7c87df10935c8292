/*
 * Holds one entry of a beauty option list: a label, an icon, the LiveBeautyKey it controls, a
 * selection flag and an int type. An entry is built either from resource ids or from a literal
 * name and icon URL, and getName prefers the literal name when one is set. The int-only
 * constructor fills nothing but the type, so such entries carry no key, label or icon. Fields are
 * public, so callers can read or write them directly as well as through the accessors.
 */
package com.duowan.live.beauty.data;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautyItem implements NoProguard {
    public int mNameResId;
    public int mIconResId;
    public LiveBeautyKey mBeautyType;
    public String mIconUrl;
    public boolean isSelected;
    /**
     * Starts at 0 unless the int constructor, setType or a direct assignment changes it.
     */
    public int type = 0;
    public String mName;

    public BeautyItem(int iNameResId, int iIconResId, LiveBeautyKey beautyType) {
        mNameResId = iNameResId;
        mIconResId = iIconResId;
        mBeautyType = beautyType;
    }

    public BeautyItem(String s, String iconUrl, LiveBeautyKey beautyType) {
        mName = s;
        mIconUrl = iconUrl;
        mBeautyType = beautyType;
    }

    /**
     * Copies only the two resource ids, the key and the selection flag; the copy's mName, mIconUrl
     * and type keep their defaults, so its getName resolves through mNameResId.
     */
    public BeautyItem(BeautyItem beautyItem) {
        mNameResId = beautyItem.mNameResId;
        mIconResId = beautyItem.mIconResId;
        mBeautyType = beautyItem.mBeautyType;
        isSelected = beautyItem.isSelected;
    }

    public BeautyItem(int iNameResId, int iIconResId, LiveBeautyKey beautyType, boolean isSelected) {
        mNameResId = iNameResId;
        mIconResId = iIconResId;
        mBeautyType = beautyType;
        this.isSelected = isSelected;
    }

    public BeautyItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }

    public LiveBeautyKey getBeautyType() {
        return mBeautyType;
    }

    public void setBeautyType(LiveBeautyKey beautyType) {
        mBeautyType = beautyType;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getName() {
        // TextUtils.isEmpty treats both null and "" as empty, so an empty literal name falls back
        // to the resource id, looked up through the shared application context on every call.
        if(TextUtils.isEmpty(mName)){
            return ArkValue.gContext.getString(mNameResId);
        }else {
            return mName;
        }
    }

    public void setName(int nameResId) {
        mNameResId = nameResId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
