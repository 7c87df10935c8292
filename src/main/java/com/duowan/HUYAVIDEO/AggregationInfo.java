/*
 * Carries a pair of ints, groupId and listId, as a JCE struct that can also travel in an Android
 * Parcel. writeTo writes them under tags 0 and 1 and readFrom reads the same tags. The parcel
 * methods wrap that encoding in a byte array, so both paths share one wire format.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AggregationInfo
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Decodes the byte array from writeToParcel through readFrom into a new default instance,
     * whose fields start at 0.
     */
    public static final Creator<AggregationInfo> CREATOR = new Creator<AggregationInfo>() {
        public AggregationInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AggregationInfo cls = new AggregationInfo();
            cls.readFrom(jis);
            return cls;
        }

        public AggregationInfo[] newArray(int size) {
            return new AggregationInfo[size];
        }
    };

    public int groupId = 0;

    public int listId = 0;

    /**
     * A shallow copy is complete here because both fields are primitives; the result is null only
     * if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.groupId, "groupId");
        _out.display(this.listId, "listId");
    }

    public boolean equals(Object pThat) {
        if (this == pThat) {
            return true;
        }
        if (pThat == null) {
            return false;
        }
        Class<? extends Object> cls = pThat.getClass();
        // An exact class match is required, so subclass instances never compare equal.
        if (AggregationInfo.class != cls) {
            return false;
        }
        AggregationInfo that = (AggregationInfo) pThat;
        return (JceUtil.equals(this.groupId, that.groupId)) && (JceUtil.equals(this.listId, that.listId));
    }

    public String className() {
        return "HUYAVIDEO.AggregationInfo";
    }

    public int describeContents() {
        return 0;
    }


    /**
     * flags is ignored; the struct is encoded with writeTo and stored as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.AggregationInfo";
    }

    /**
     * Uses the same field order as equals, keeping equal objects at equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.groupId),
                JceUtil.hashCode(this.listId)});
    }

    /**
     * Reads tag 0 then tag 1, both with the required flag false and the current value passed in;
     * tags must match writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.groupId = _is.read(this.groupId, 0, false);
        this.listId = _is.read(this.listId, 1, false);
    }

    /**
     * Both ints are always written; there is no null case to skip.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.groupId, 0);
        _os.write(this.listId, 1);
    }

    public AggregationInfo(int groupId, int listId) {
        this.groupId = groupId;
        this.listId = listId;

    }

    public AggregationInfo() {
    }

}
