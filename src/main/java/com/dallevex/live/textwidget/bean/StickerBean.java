/*
 * Holds one sticker entry: Gson-mapped id, URLs, name, weight and local path, plus display state
 * (type, selection, category) and an optional PluginStickerInfo. It is Parcelable and writes all
 * ten fields in the order the Parcel constructor reads them, packing isSelect as a byte and
 * nesting the PluginStickerInfo through writeParcelable.
 */
package com.dallevex.live.textwidget.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

/**
 * Description:贴图
 */
public class StickerBean implements Parcelable, NoProguard, Cloneable {

    @SerializedName("id")
    public int id;
    @SerializedName("fileUrl")
    public String fileUrl;//下载url
    @SerializedName("iconUrl")
    public String iconUrl;//图标url
    @SerializedName("pasterName")
    public String pasterName;//贴图名称
    @SerializedName("weight")
    public int weight;
    @SerializedName("filePath")
    public String filePath;

    /**
     * type, isSelect, secondCategory and pluginStickerInfo carry no SerializedName; they are
     * parcelled alongside the mapped fields.
     */
    public int type;
    public boolean isSelect;//是否已经选中
    public String secondCategory;
    public PluginStickerInfo pluginStickerInfo;



    public StickerBean() {
    }


    /**
     * Omits type and isSelect.
     */
    @Override
    public String toString() {
        return "StickerBean{" +
                "id=" + id +
                ", fileUrl='" + fileUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", pasterName='" + pasterName + '\'' +
                ", weight=" + weight +
                ", filePath='" + filePath + '\'' +
                ", secondCategory='" + secondCategory + '\'' +
                ", pluginStickerInfo=" + pluginStickerInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match StickerBean(Parcel); isSelect is written as 1 or 0 and read back
     * as true for any nonzero byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.fileUrl);
        dest.writeString(this.iconUrl);
        dest.writeString(this.pasterName);
        dest.writeInt(this.weight);
        dest.writeString(this.filePath);
        dest.writeString(this.secondCategory);
        dest.writeInt(this.type);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.pluginStickerInfo, flags);
    }

    public StickerBean(Parcel in) {
        this.id = in.readInt();
        this.fileUrl = in.readString();
        this.iconUrl = in.readString();
        this.pasterName = in.readString();
        this.weight = in.readInt();
        this.filePath = in.readString();
        this.secondCategory = in.readString();
        this.type = in.readInt();
        this.isSelect = in.readByte() != 0;
        // Read with PluginStickerInfo's class loader so the nested object can be rebuilt; a null
        // written by writeParcelable comes back as null.
        this.pluginStickerInfo = in.readParcelable(PluginStickerInfo.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild StickerBean objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<StickerBean> CREATOR = new Parcelable.Creator<StickerBean>() {
        @Override
        public StickerBean createFromParcel(Parcel source) {
            return new StickerBean(source);
        }

        @Override
        public StickerBean[] newArray(int size) {
            return new StickerBean[size];
        }
    };
}
