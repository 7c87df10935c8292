/*
 * Pairs an integer iType with an optional byte payload vData and serialises them as JCE tags 0 and
 * 1, the same layout used for its Android parcel form. writeToParcel stores writeTo's bytes in the
 * parcel and CREATOR feeds them back through readFrom, so parcel and network encodings stay
 * identical. The static cache_vData array is shared by all instances and created on the first
 * read.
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

public class ItemHintBizData extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-byte array holding 0, built on the first readFrom and passed to every later read of tag
     * 1.
     */
    public static byte[] cache_vData;
    public static final Creator<ItemHintBizData> CREATOR = new Creator<ItemHintBizData>() {
        public ItemHintBizData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ItemHintBizData itemHintBizData = new ItemHintBizData();
            itemHintBizData.readFrom(jceInputStream);
            return itemHintBizData;
        }

        public ItemHintBizData[] newArray(int size) {
            return new ItemHintBizData[size];
        }
    };
    public int iType = 0;
    @Nullable
    public byte[] vData = null;

    public Object clone() {
        try {
            // Shallow copy; vData stays shared between the clone and the original.
            return (ItemHintBizData) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ItemHintBizData";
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
        if (obj == null || ItemHintBizData.class != obj.getClass()) {
            return false;
        }
        ItemHintBizData itemHintBizData = (ItemHintBizData) obj;
        // Equal only when both iType and vData match through JceUtil, consistent with hashCode
        // below.
        return JceUtil.equals(this.iType, itemHintBizData.iType) && JceUtil.equals(this.vData, itemHintBizData.vData);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemHintBizData";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iType as the default keeps 0 on a fresh instance when tag 0 is
        // absent.
        this.iType = jceInputStream.read(this.iType, 0, false);
        if (cache_vData == null) {
            byte[] cache = new byte[1];
            cache_vData = cache;
            cache[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 1, false);
    }

    /**
     * A null vData writes no tag 1, so an instance with iType 5 and no payload encodes just tag 0
     * holding 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    public ItemHintBizData() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later edits to that array show up
     * here.
     */
    public ItemHintBizData(int iType, byte[] vData) {
        this.iType = iType;
        this.vData = vData;
    }
}
