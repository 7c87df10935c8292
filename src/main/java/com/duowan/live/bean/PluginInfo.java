/*
 * Parcelable, Gson-mapped data for a text plugin: the text, its colours, position, size, typeface
 * path and plugin type. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, because Parcel data carries no field names. The same ten fields drive equals and
 * hashCode, and clone returns a shallow field copy.
 */
package com.duowan.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 插件相关数据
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
    public float textSize = 0;
    @SerializedName("flashColor")
    public int flashColor;
    @SerializedName("position")
    public int position;
    @SerializedName("typefacePath")
    public String typefacePath;
    /**
     * 插件类型id
     */
    @SerializedName("stickerType")
    public int type;

    public PluginInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check makes a subclass instance never equal a PluginInfo.
        if (o == null || PluginInfo.class != o.getClass()) return false;
        PluginInfo that = (PluginInfo) o;
        return color == that.color &&
                strokeColor == that.strokeColor &&
                x == that.x &&
                y == that.y &&
                Float.compare(that.textSize, textSize) == 0 &&
                flashColor == that.flashColor &&
                position == that.position &&
                Objects.equals(text, that.text) &&
                Objects.equals(typefacePath, that.typefacePath) &&
                type == that.type;
    }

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

    /**
     * Parcelable requires this static creator to rebuild instances from a Parcel and to size
     * arrays.
     */
    public static final Creator<PluginInfo> CREATOR = new Creator<PluginInfo>() {
        @Override
        public PluginInfo createFromParcel(Parcel in) {
            return new PluginInfo(in);
        }

        @Override
        public PluginInfo[] newArray(int size) {
            return new PluginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(color);
        dest.writeInt(strokeColor);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeFloat(textSize);
        dest.writeInt(flashColor);
        dest.writeInt(position);
        dest.writeString(typefacePath);
        dest.writeInt(type);
    }

    @Override
    public PluginInfo clone() throws CloneNotSupportedException {
        // Implementing Cloneable lets Object.clone succeed; the copy shares the String references,
        // which cannot change, so it is independent of the original.
        return (PluginInfo) super.clone();
    }

    /**
     * The reads must mirror the writes one for one; adding a field means changing both methods in
     * the same order.
     */
    public PluginInfo(Parcel in) {
        text = in.readString();
        color = in.readInt();
        strokeColor = in.readInt();
        x = in.readInt();
        y = in.readInt();
        textSize = in.readFloat();
        flashColor = in.readInt();
        position = in.readInt();
        typefacePath = in.readString();
        type = in.readInt();
    }
}
