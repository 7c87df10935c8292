/*
 * Sticker bean extended with gift-count settings: a static or dynamic type, the list of
 * GiftCountInfo goals, a center position and a preview scale. The parcel methods add type, goals
 * and center after the StickerBean fields, in the same order on write and read. gamePreviewScale
 * is not written to the parcel, so an unparcelled bean keeps the 0.64 default.
 */
package com.dallevex.live.giftcount.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.dallevex.live.textwidget.bean.StickerBean;

import java.util.ArrayList;

public class GiftCountStickerBean extends StickerBean {

    public static int TYPE_STATIC = 0;

    public static int TYPE_DYNAMIC = 1;

    @SerializedName("giftCountType")
    public int giftCountType = TYPE_STATIC;

    @SerializedName("giftCountInfos")
    public ArrayList<GiftCountInfo> giftCountInfos = new ArrayList<>();

    @SerializedName("centerX")
    public float centerX = 0;

    @SerializedName("centerY")
    public float centerY = 0;

    @SerializedName("gamePreviewScale")
    public float gamePreviewScale = 0.64f;

    public GiftCountStickerBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(giftCountType);
        dest.writeArray(giftCountInfos.toArray());
        dest.writeFloat(centerX);
        dest.writeFloat(centerY);
    }

    public GiftCountStickerBean(Parcel in) {
        super(in);
        this.giftCountType = in.readInt();
        // Reads the goals back into a new ArrayList, using GiftCountInfo's class loader to rebuild
        // its elements.
        this.giftCountInfos = in.readArrayList(GiftCountInfo.class.getClassLoader());
        this.centerX = in.readFloat();
        this.centerY = in.readFloat();
    }

}
