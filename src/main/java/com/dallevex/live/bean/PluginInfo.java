/*
 * Holds one commercial plugin's text styling and placement, which Gson reads from JSON under the
 * annotated keys and which can be passed between Android components as a Parcelable. The Parcel
 * methods move all twelve fields in one fixed order. equals and hashCode leave out adjustX and
 * adjustY, and clone gives a shallow field-by-field copy.
 */
package com.dallevex.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 商业插件信息
 *
 */
public class PluginInfo implements Parcelable, NoProguard, Cloneable {

    @SerializedName("text")
    public String text = "";
    @SerializedName("color")
    public int color;
    @SerializedName("strokeColor")
    public int strokeColor;
    @SerializedName("x")
    public int x;
    @SerializedName("y")
    public int y;
    @SerializedName("textSize")
    public float textSize;
    @SerializedName("flashColor")
    public int flashColor;
    @SerializedName("typefacePath")
    public String typefacePath;
    /**
     * Serialized under the JSON key stickerType, so the field name type does not appear on the
     * wire.
     */
    @SerializedName("stickerType")
    public int type;
    @SerializedName("adjustX")
    public int adjustX = 0;
    @SerializedName("adjustY")
    public int adjustY = 0;

    @SerializedName("position")
    public int position;

    public PluginInfo() {
    }

    /**
     * Compares ten fields. textSize goes through Float.compare, so NaN matches NaN and 0.0f
     * differs from -0.0f, and Objects.equals lets two null strings match. Two instances that
     * differ only in adjustX or adjustY are equal.
     */
    @Override
    public boolean equals(Object o) {        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PluginInfo that = (PluginInfo) o;
        return color == that.color &&
                strokeColor == that.strokeColor &&
                x == that.x &&
                y == that.y &&
                Float.compare(that.textSize, textSize) == 0 &&
                flashColor == that.flashColor &&
                 position == that.position&&
                Objects.equals(text, that.text) &&
                Objects.equals(typefacePath, that.typefacePath) &&
                type == that.type;
    }

    /**
     * Hashes the same ten fields that equals compares, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(text, color, strokeColor, x, y, textSize, flashColor, position,
                typefacePath, type);
    }

    @Override
    public String toString() {
        return "PluginInfo{" +
                "text='" + text + '\'' +
                ", color=" + color +
                ", strokeColor=" + strokeColor +
                ", x=" + x +
                ", y=" + y +
                ", textSize=" + textSize +
                ", flashColor=" + flashColor +
                ", typefacePath=" + typefacePath +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in a fixed order, and the Parcel constructor must read them back in the
     * same order and type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.color);
        dest.writeInt(this.strokeColor);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeFloat(this.textSize);
        dest.writeInt(this.flashColor);
        dest.writeInt(this.position);
        dest.writeString(this.typefacePath);
        dest.writeInt(this.type);
        dest.writeInt(this.adjustX);
        dest.writeInt(this.adjustY);
    }

    /**
     * Object.clone does the copy, which works because the class implements Cloneable; string
     * fields end up shared, not duplicated.
     */
    @Override
    public PluginInfo clone() throws CloneNotSupportedException {
        return (PluginInfo) super.clone();
    }

    /**
     * Reads fields back in the exact order writeToParcel wrote them, ending with type, adjustX and
     * adjustY.
     */
    public PluginInfo(Parcel in) {
        this.text = in.readString();
        this.color = in.readInt();
        this.strokeColor = in.readInt();
        this.x = in.readInt();
        this.y = in.readInt();
        this.textSize = in.readFloat();
        this.flashColor = in.readInt();
        this.position = in.readInt();
        this.typefacePath = in.readString();
        this.type = in.readInt();
        this.adjustX = in.readInt();
        this.adjustY = in.readInt();
    }


    /**
     * Lets Android rebuild single instances through the Parcel constructor and also allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<PluginInfo> CREATOR = new Parcelable.Creator<PluginInfo>() {
        @Override
        public PluginInfo createFromParcel(Parcel source) {
            return new PluginInfo(source);
        }

        @Override
        public PluginInfo[] newArray(int size) {
            return new PluginInfo[size];
        }
    };
}
