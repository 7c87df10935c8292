/*
 * Pairs an integer iType with an optional raw byte payload and serialises them as JCE tags 0 and
 * 1, both for network structs and for Android parcels. writeToParcel turns writeTo's output into a
 * byte array that CREATOR decodes back through readFrom, so the parcel form is the JCE form. A
 * static cache_vData array is shared by every instance and is handed to the stream whenever
 * readFrom decodes tag 1.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ItemEffectBizData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom and reused by all later reads of tag 1 across every
     * instance.
     */
    public static byte[] cache_vData;
    public static final Creator<ItemEffectBizData> CREATOR = new Creator<ItemEffectBizData>() {
        public ItemEffectBizData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ItemEffectBizData itemEffectBizData = new ItemEffectBizData();
            itemEffectBizData.readFrom(jceInputStream);
            return itemEffectBizData;
        }

        public ItemEffectBizData[] newArray(int size) {
            return new ItemEffectBizData[size];
        }
    };
    public int iType = 0;
    @Nullable
    public byte[] vData = null;

    /**
     * Copy is shallow: the clone and the original share the same vData array.
     */
    public Object clone() {
        try {
            return (ItemEffectBizData) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ItemEffectBizData";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vData, "vData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemEffectBizData.class != obj.getClass()) {
            return false;
        }
        ItemEffectBizData itemEffectBizData = (ItemEffectBizData) obj;
        // Both fields must match; the same two fields feed hashCode, so equal objects hash alike.
        return JceUtil.equals(this.iType, itemEffectBizData.iType) && JceUtil.equals(this.vData, itemEffectBizData.vData);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemEffectBizData";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iType is passed as the default, so when tag 0 is missing a fresh instance
        // keeps 0.
        this.iType = jceInputStream.read(this.iType, 0, false);
        // Initialise the shared one-byte array on first use so later calls skip the allocation.
        if (cache_vData == null) {
            byte[] cache = new byte[1];
            cache_vData = cache;
            cache[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 1, false);
    }

    /**
     * iType is always written as tag 0, while a null vData is skipped, so tag 1 appears only when
     * a payload exists.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    public ItemEffectBizData() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ItemEffectBizData(int iType, byte[] vData) {
        this.iType = iType;
        this.vData = vData;
    }
}
