/*
 * Holds four numeric values, an id, a source type and a begin and an end timestamp, as a JCE
 * struct that can also travel in an Android Parcel. Every field passes through its setter both on
 * construction and on decoding. writeTo and readFrom bind the fields to tags 0 to 3 in the same
 * order, so the Parcel round trip through writeToParcel and CREATOR gives back the same values.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetPetInfo extends JceStruct implements Cloneable, Parcelable {
    public int iSourceType = 0;
    public long lBeginTs = 0;
    public long lEndTs = 0;
    public long lPetId = 0;

    /**
     * Passes each field's own default back through its setter, so a new instance still has all
     * four values at 0.
     */
    public SetPetInfo() {
        setLPetId(this.lPetId);
        setISourceType(this.iSourceType);
        setLBeginTs(this.lBeginTs);
        setLEndTs(this.lEndTs);
    }

    /**
     * Stores each argument unchanged through its setter, in the same field order used for the
     * tags.
     */
    public SetPetInfo(long lPetId, int iSourceType, long lBeginTs, long lEndTs) {
        setLPetId(lPetId);
        setISourceType(iSourceType);
        setLBeginTs(lBeginTs);
        setLEndTs(lEndTs);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SetPetInfo";
    }

    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, l);
        jceDisplayer.display(this.lPetId, "lPetId");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.lBeginTs, "lBeginTs");
        jceDisplayer.display(this.lEndTs, "lEndTs");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetPetInfo.class != o.getClass()) {
            return false;
        }
        SetPetInfo tmp = (SetPetInfo) o;
        // Equal only when all four fields match; hashCode below mixes the same four fields, so
        // equal objects get equal hashes.
        if (!JceUtil.equals(this.lPetId, tmp.lPetId) || !JceUtil.equals(this.iSourceType, tmp.iSourceType) || !JceUtil.equals(this.lBeginTs, tmp.lBeginTs) || !JceUtil.equals(this.lEndTs, tmp.lEndTs)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lPetId)), Integer.valueOf(JceUtil.hashCode(this.iSourceType)), Integer.valueOf(JceUtil.hashCode(this.lBeginTs)), Integer.valueOf(JceUtil.hashCode(this.lEndTs))});
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public long getLBeginTs() {
        return this.lBeginTs;
    }

    public long getLEndTs() {
        return this.lEndTs;
    }

    public long getLPetId() {
        return this.lPetId;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field as the fallback, so a tag missing from the stream
        // keeps the existing value; for example, bytes carrying only tags 0 and 1 leave lBeginTs
        // and lEndTs at 0 on a freshly built instance.
        setLPetId(jceInputStream.read(this.lPetId, 0, false));
        setISourceType(jceInputStream.read(this.iSourceType, 1, false));
        setLBeginTs(jceInputStream.read(this.lBeginTs, 2, false));
        setLEndTs(jceInputStream.read(this.lEndTs, 3, false));
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public void setLBeginTs(long lBeginTs) {
        this.lBeginTs = lBeginTs;
    }

    public void setLEndTs(long lEndTs) {
        this.lEndTs = lEndTs;
    }

    public void setLPetId(long lPetId) {
        this.lPetId = lPetId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // All four fields are primitives and are always written, even when 0; tags 0 to 3 here
        // have to stay aligned with readFrom.
        jceOutputStream.write(this.lPetId, 0);
        jceOutputStream.write(this.iSourceType, 1);
        jceOutputStream.write(this.lBeginTs, 2);
        jceOutputStream.write(this.lEndTs, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetPetInfo> CREATOR = new Creator<SetPetInfo>() {
        public SetPetInfo[] newArray(int size) {
            return new SetPetInfo[size];
        }

        // Rebuilds the object from the byte array that writeToParcel stored: it wraps the array in
        // a JceInputStream and decodes it into a new instance.
        public SetPetInfo createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            SetPetInfo result = new SetPetInfo();
            result.readFrom(is);
            return result;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SetPetInfo";
    }
}
