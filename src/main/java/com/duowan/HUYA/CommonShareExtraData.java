/*
 * Pairs an integer type code with an optional nested CommonShareBaseInfo and encodes both as one
 * JCE struct, with tag 0 for the integer and tag 1 for the nested struct. The nested value is
 * encoded by handing it to the stream, which works through its own writeTo and readFrom. Parcel
 * transfer wraps the whole encoding as a single byte array.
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

public class CommonShareExtraData extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CommonShareExtraData> CREATOR = new Creator<CommonShareExtraData>() {
        public CommonShareExtraData createFromParcel(Parcel parcel) {
            byte[] bData = parcel.createByteArray();
            JceInputStream jIs = new JceInputStream();
            jIs.warp(bData);
            CommonShareExtraData item = new CommonShareExtraData();
            item.readFrom(jIs);
            return item;
        }

        public CommonShareExtraData[] newArray(int size) {
            return new CommonShareExtraData[size];
        }
    };
    /**
     * Shared by all instances and created on the first readFrom; it is passed to the stream to say
     * which type tag 1 decodes into.
     */
    public static CommonShareBaseInfo cache_tShareBase;
    public int iType = 0;
    @Nullable
    public CommonShareBaseInfo tShareBase = null;

    public CommonShareExtraData() {
    }

    public CommonShareExtraData(int iType, CommonShareBaseInfo tShareBase) {
        this.iType = iType;
        this.tShareBase = tShareBase;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jOs = new JceOutputStream();
        writeTo(jOs);
        parcel.writeByteArray(jOs.toByteArray());
    }

    /**
     * Delegates to super.clone; null comes back if copying is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CommonShareExtraData";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.tShareBase, "tShareBase");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommonShareExtraData.class != obj.getClass()) {
            return false;
        }
        CommonShareExtraData commonShareExtraData = (CommonShareExtraData) obj;
        // Two objects are equal only when the type codes match and the nested share info compares
        // equal through JceUtil; hashCode covers the same two fields.
        if (JceUtil.equals(this.iType, commonShareExtraData.iType) && JceUtil.equals(this.tShareBase, commonShareExtraData.tShareBase)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.tShareBase)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current iType to the stream along with tag 0; the false flag marks the tag as
        // optional.
        this.iType = jceInputStream.read(this.iType, 0, false);
        // The template is created lazily so that it exists before the nested read below uses it.
        if (cache_tShareBase == null) {
            cache_tShareBase = new CommonShareBaseInfo();
        }
        this.tShareBase = jceInputStream.read(cache_tShareBase, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iType is always written, even when it is 0, while tShareBase at tag 1 is left out when
        // null; for example, new CommonShareExtraData(3, null) encodes tag 0 only.
        jceOutputStream.write(this.iType, 0);
        CommonShareBaseInfo commonShareBaseInfo = this.tShareBase;
        if (commonShareBaseInfo != null) {
            jceOutputStream.write(commonShareBaseInfo, 1);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonShareExtraData";
    }
}
