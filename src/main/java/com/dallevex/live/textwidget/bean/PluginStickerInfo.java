/*
 * Describes one plugin sticker, parsed by Gson from JSON keys and passed between Android
 * components as a Parcel, and extends PluginInfo with layout, title, content-color and gift-count
 * data. Content text colors exist twice: a legacy set, and a V2 set under the contentText* keys.
 * The color getters and setters pick one set by calling isVersionV2 on the version string each
 * time. writeToParcel and the Parcel constructor must keep the same field order, and each starts
 * with the PluginInfo part. equals compares the class, the parent and a fixed list of fields,
 * ending with the gift-count lists.
 */
package com.dallevex.live.textwidget.bean;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.giftcount.model.GiftCountInfo;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

public class PluginStickerInfo extends PluginInfo {
    @SerializedName("id")
    public int id;
    @SerializedName("stickerName")
    public String stickerName;
    @SerializedName("secondCategory")
    public String secondCategory;
    @SerializedName("backGroundId")
    public int backGroundId;
    @SerializedName("first")
    public int first;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("titleTextSize")
    public float titleTextSize;
    @SerializedName("title")
    public String title;
    @SerializedName("titleTextStrokeColor")
    public String titleTextStrokeColor;//颜色色值
    @SerializedName("titleTextFlashColor")
    public String titleTextFlashColor;//颜色色值
    @SerializedName("titleTextColor")
    public String titleTextColor;//颜色色值

    @SerializedName("textColor")
    public String textColor;//颜色色值
    /**
     * Stored under the contentTextColor key and read instead of textColor whenever isVersionV2 is
     * true; textStrokeColorV2 and textFlashColorV2 below pair with their legacy fields in the same
     * way.
     */
    @SerializedName("contentTextColor")
    public String textColorV2;//颜色色值
    @SerializedName("textStrokeColor")
    public String textStrokeColor;//颜色色值
    @SerializedName("contentTextStrokeColor")
    public String textStrokeColorV2;//颜色色值
    @SerializedName("textFlashColor")
    public String textFlashColor;//颜色色值
    @SerializedName("contentTextFlashColor")
    public String textFlashColorV2;//颜色色值

    @SerializedName("stickerImageName")
    public String stickerImagename;
    @SerializedName("topMargin")
    public int topMargin;
    @SerializedName("leftMargin")
    public int leftMargin;
    @SerializedName("rightMargin")
    public int rightMargin;
    @SerializedName("bottomMargin")
    public int bottomMargin;
    @SerializedName("leftMarginCoefficient")
    public int leftMarginCoefficient;
    @SerializedName("textPadding")
    public int textPadding;
    @SerializedName("imageWidth")
    public int imageWidth;//图标宽度
    @SerializedName("imageHeight")
    public int imageHeight;//图标高度
    @SerializedName("imageFilePath")
    public String imageFilePath;//图片路径
    /**
     * Starts as an empty list, so writeToParcel's toArray call has a list when no gift counts are
     * set; the Parcel constructor replaces it with the list it reads.
     */
    @SerializedName("giftCountInfos")
    public ArrayList<GiftCountInfo> giftCountInfos = new ArrayList<>();
    @SerializedName("finishImageName")
    public String finishImagename;
    @SerializedName("finishImageFilePath")
    public String finishImageFilePath;
    /**
     * Decides which color set the color getters and setters use; see isVersionV2.
     */
    @SerializedName("version")
    public String version;
    @SerializedName("progressBgColor")
    public String progressBgColor; //背景色
    /**
     * Kept as an int rather than a boolean; it is compared in equals and parcelled with writeInt
     * right after the gift-count array.
     */
    @SerializedName("notStretchable")
    public int notStretchable;//是否可以拉伸


    /**
     * No-arg constructor, which Gson uses to create the object before it fills the annotated
     * fields.
     */
    public PluginStickerInfo() {
    }

    /**
     * Returns textColorV2 for a version such as "2.3", and textColor otherwise, including when
     * version is null or empty.
     */
    public String getTextColor() {
        return isVersionV2()?textColorV2:textColor;
    }

    /**
     * Same version switch as getTextColor, choosing between the contentTextStrokeColor and
     * textStrokeColor values.
     */
    public String getTextStrokeColor() {
        return isVersionV2()?textStrokeColorV2:textStrokeColor;
    }

    public String getTextFlashColor() {
        return isVersionV2()?textFlashColorV2:textFlashColor;
    }

    /**
     * Writes only the field the getter would read right now, so if version later changes,
     * getTextColor returns the other field, which this call left untouched.
     */
    public void setTextColor(String color) {
        if(isVersionV2()) {
            textColorV2 = color;
        }
        else {
            textColor = color;
        }
    }

    /**
     * Follows the same routing as setTextColor, for the stroke color pair.
     */
    public void setTextStrokeColor(String color) {
        if(isVersionV2()) {
            textStrokeColorV2 = color;
        }
        else {
            textStrokeColor = color;
        }
    }

    /**
     * Follows the same routing as setTextColor, for the flash color pair.
     */
    public void setTextFlashColor(String color) {
        if(isVersionV2()) {
            textFlashColorV2 = color;
        }
        else {
            textFlashColor = color;
        }
    }
    // 2.* 代表V2的UI配置
    public boolean isVersionV2() {
        // Null or empty gives false; "2.0" and "2.10" give true, while "12.0" and "20" give false,
        // because only a leading "2." prefix counts.
        return TextUtils.isEmpty(version) ? false : version.startsWith("2.");
    }

    /**
     * Equal only for the exact same class with an equal PluginInfo part. The listed primitive and
     * string fields must then match, with titleTextSize compared by Float.compare, so NaN equals
     * NaN but 0.0 and -0.0 differ. Fields outside the chain, such as version, stickerName, the V2
     * colors, rightMargin and bottomMargin, do not affect the result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PluginStickerInfo.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        PluginStickerInfo that = (PluginStickerInfo) o;

        // The ternary's condition is the whole && chain plus a null and size check on both gift
        // lists. If either list is null the result is false, even when both are null. Only when
        // the sizes match are the lists compared element by element with Objects.equals.
        return id == that.id
                && backGroundId == that.backGroundId
                && first == that.first
                && width == that.width
                && height == that.height
                && Float.compare(that.titleTextSize, titleTextSize) == 0
                && topMargin == that.topMargin
                && leftMargin == that.leftMargin

                && leftMarginCoefficient == that.leftMarginCoefficient

                && textPadding == that.textPadding
                && Objects.equals(title, that.title)
                && Objects.equals(titleTextStrokeColor, that.titleTextStrokeColor)
                && Objects.equals(titleTextFlashColor, that.titleTextFlashColor)
                && Objects.equals(titleTextColor, that.titleTextColor)
                && Objects.equals(textColor, that.textColor)
                && Objects.equals(textStrokeColor, that.textStrokeColor)
                && Objects.equals(textFlashColor, that.textFlashColor)
                && Objects.equals(stickerImagename, that.stickerImagename)
                && Objects.equals(imageFilePath, that.imageFilePath)
                && Objects.equals(finishImagename, that.finishImagename)
                && Objects.equals(finishImageFilePath, that.finishImageFilePath)
                && Objects.equals(progressBgColor, that.progressBgColor)
                && (notStretchable == that.notStretchable) &&
                (giftCountInfos != null && that.giftCountInfos != null &&
                        giftCountInfos.size() == that.giftCountInfos.size()) ?

                Objects.equals(giftCountInfos, that.giftCountInfos) : false;
    }


    /**
     * Lists this class's fields except the V2 colors and version, then appends PluginInfo's
     * toString.
     */
    @Override
    public String toString() {
        return "PluginStickerInfo{" +
                "id=" + id +
                ", stickerName='" + stickerName + '\'' +
                ", secondCategory='" + secondCategory + '\'' +
                ", backGroundId=" + backGroundId +
                ", first=" + first +
                ", width=" + width +
                ", height=" + height +
                ", titleTextSize=" + titleTextSize +
                ", title='" + title + '\'' +
                ", titleTextStrokeColor='" + titleTextStrokeColor + '\'' +
                ", titleTextFlashColor='" + titleTextFlashColor + '\'' +
                ", titleTextColor='" + titleTextColor + '\'' +
                ", textColor='" + textColor + '\'' +
                ", textStrokeColor='" + textStrokeColor + '\'' +
                ", textFlashColor='" + textFlashColor + '\'' +
                ", stickerImagename='" + stickerImagename + '\'' +
                ", topMargin=" + topMargin +
                ", leftMargin=" + leftMargin +
                ", rightMargin=" + rightMargin +
                ", bottomMargin=" + bottomMargin +
                ", leftMarginCoefficient=" + leftMarginCoefficient +
                ", textPadding=" + textPadding +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", imageFilePath='" + imageFilePath + '\'' +
                ", giftCountInfos=" + giftCountInfos +
                ", finishImagename='" + finishImagename + '\'' +
                ", finishImageFilePath='" + finishImageFilePath + '\'' +
                ", progressBgColor='" + progressBgColor + '\'' +
                ", notStretchable='" + notStretchable + '\'' +
                "} " + super.toString();
    }

    /**
     * Writes the PluginInfo part first, then each field in a fixed order. The Parcel constructor
     * reads in exactly this order, so adding, removing or moving a field here needs the same
     * change there, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.backGroundId);
        dest.writeInt(this.first);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.titleTextSize);
        dest.writeString(this.title);
        dest.writeString(this.titleTextStrokeColor);
        dest.writeString(this.titleTextFlashColor);
        dest.writeString(this.titleTextColor);
        // Written as an object array; the constructor reads it back with readArrayList, which
        // yields an ArrayList of values loaded with GiftCountInfo's class loader.
        dest.writeArray(this.giftCountInfos.toArray());
        dest.writeInt(this.notStretchable);
        dest.writeString(this.stickerName);
        dest.writeString(this.secondCategory);
        dest.writeString(this.textColor);
        dest.writeString(this.textColorV2);
        dest.writeString(this.textStrokeColor);
        dest.writeString(this.textStrokeColorV2);
        dest.writeString(this.textFlashColor);
        dest.writeString(this.textFlashColorV2);
        dest.writeString(this.stickerImagename);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.bottomMargin);
        dest.writeInt(this.leftMarginCoefficient);
        dest.writeInt(this.textPadding);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        dest.writeString(this.imageFilePath);
        dest.writeString(this.finishImagename);
        dest.writeString(this.finishImageFilePath);
        dest.writeString(this.version);
        dest.writeString(this.progressBgColor);

    }

    /**
     * Rebuilds a sticker from a Parcel written by writeToParcel. After super(in) consumes the
     * PluginInfo part, it mirrors that method's order field by field.
     */
    public PluginStickerInfo(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.backGroundId = in.readInt();
        this.first = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.titleTextSize = in.readFloat();
        this.title = in.readString();
        this.titleTextStrokeColor = in.readString();
        this.titleTextFlashColor = in.readString();
        this.titleTextColor = in.readString();
        // Replaces the field's initial empty list with the list read from the Parcel.
        this.giftCountInfos = in.readArrayList(GiftCountInfo.class.getClassLoader());
        this.notStretchable = in.readInt();
        this.stickerName = in.readString();
        this.secondCategory = in.readString();
        this.textColor = in.readString();
        this.textColorV2 = in.readString();
        this.textStrokeColor = in.readString();
        this.textStrokeColorV2 = in.readString();
        this.textFlashColor = in.readString();
        this.textFlashColorV2 = in.readString();
        this.stickerImagename = in.readString();
        this.topMargin = in.readInt();
        this.leftMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.bottomMargin = in.readInt();
        this.leftMarginCoefficient = in.readInt();
        this.textPadding = in.readInt();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        this.imageFilePath = in.readString();
        this.finishImagename = in.readString();
        this.finishImageFilePath = in.readString();
        this.version = in.readString();
        this.progressBgColor = in.readString();
    }

}
