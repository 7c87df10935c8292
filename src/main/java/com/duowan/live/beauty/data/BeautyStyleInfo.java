/*
 * Holds one beauty style that Gson maps from JSON keys such as styleid and facevalue: its id and
 * name, default and selected flags, the slider ranges and current values for face and makeup, and
 * the filter, makeup and face-item settings. Lombok generates some of the accessors and the rest
 * are written by hand. getFaceItemByKey and getThinFace search the face list by item id.
 */
package com.duowan.live.beauty.data;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * Only the implicit no-arg constructor exists, and Gson uses it, so the 0 and 100 range defaults
 * remain when the JSON leaves those keys out.
 */
public class BeautyStyleInfo implements NoProguard {

    /**
     * 风格 id
     */
    @SerializedName("styleid")
    public String styleId;

    @SerializedName("stylename")
    public String styleName;

    /**
     * 默认选中
     */
    @SerializedName("default")
    public int isDefault;

    /**
     * 风格下标
     */
    @SerializedName("styleindex")
    public int styleIndex;

    /**
     * 美颜值下限
     */
    @Setter
    @SerializedName("facemin")
    public int faceMin = 0;

    /**
     * 美颜值上限
     */
    @Getter
    @Setter
    @SerializedName("facemax")
    public int faceMax = 100;

    /**
     * 美颜当前滑竿值
     */
    @SerializedName("facevalue")
    public int faceValue;

    /**
     * 美妆值下限
     */
    @SerializedName("makeupmin")
    public int makeupMin = 0;

    /**
     * 美妆值上限
     */
    @SerializedName("makeupmax")
    public int makeupMax = 100;

    /**
     * 美妆当前滑竿值
     */
    @Getter
    @Setter
    @SerializedName("makeupvalue")
    public int makeupValue;

    /**
     * mIsSelected 风格是否被选中.
     */
    @SerializedName("mIsSelected")
    public boolean mIsSelected;

    /**
     * Read and written under the key mIsCustomStyle, like mIsSelected, so both flags survive a
     * round trip through JSON, though neither is printed by toString.
     */
    @SerializedName("mIsCustomStyle")
    public boolean mIsCustomStyle;

    /**
     * 滤镜
     */
    @Getter
    @Setter
    @SerializedName("filter")
    public BeautyStyleItem filter;

    /**
     * 美妆
     */
    @Getter
    @Setter
    @SerializedName("makeup")
    public BeautyStyleItem makeup;

    /**
     * 美颜
     */
    @Setter
    @Getter
    @SerializedName("face")
    public ArrayList<BeautyStyleItem> face;

    @Setter
    @Getter
    @SerializedName("iconurl")
    public String iconUrl;


    public int getFaceMin() {
        return faceMin;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public int getMakeupMin() {
        return makeupMin;
    }

    public void setMakeupMin(int makeupMin) {
        this.makeupMin = makeupMin;
    }

    public int getMakeupMax() {
        return makeupMax;
    }

    public void setMakeupMax(int makeupMax) {
        this.makeupMax = makeupMax;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }


    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public boolean isCustomStyle() {
        return mIsCustomStyle;
    }

    public void setCustomStyle(boolean customStyle) {
        mIsCustomStyle = customStyle;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public void setStyleIndex(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    /**
     * Walks face in list order and returns the first item whose id equals key. It returns null
     * when face is null, empty or has no match. key is the receiver of equals, so an item with a
     * null id simply does not match. Example: with ids big_eye and thin_face and key thin_face,
     * the second item is returned.
     */
    public BeautyStyleItem getFaceItemByKey(@NonNull String key) {
        // Reads the field once so the null check and the loop work on the same list reference.
        ArrayList<BeautyStyleItem> face = this.face;
        if (face != null) {
            for (BeautyStyleItem item : face) {
                if (key.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    public BeautyStyleItem getThinFace() {
        // Uses the same lookup with the fixed id thin_face, and returns null when this style has
        // no such item.
        return getFaceItemByKey("thin_face");
    }

    @Override
    public String toString() {
        // Prints the id, name, default flag, index, ranges, values, filter, makeup, face list and
        // icon URL, but not mIsSelected or mIsCustomStyle.
        return "BeautyStyleInfo{" +
                "styleId='" + styleId + '\'' +
                ", styleName='" + styleName + '\'' +
                ", isDefault=" + isDefault +
                ", styleIndex=" + styleIndex +
                ", faceMin=" + faceMin +
                ", faceMax=" + faceMax +
                ", faceValue=" + faceValue +
                ", makeupMin=" + makeupMin +
                ", makeupMax=" + makeupMax +
                ", makeupValue=" + makeupValue +
                ", filter=" + filter +
                ", makeup=" + makeup +
                ", face=" + face +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
