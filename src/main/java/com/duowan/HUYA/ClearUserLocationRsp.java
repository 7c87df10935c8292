/*
 * Wraps a single string, sMessage, that travels as JCE field 0. It goes through writeTo and
 * readFrom on a stream, or through a Parcel that stores those same encoded bytes as one byte
 * array. Because the parcel path calls the stream methods, any change to the tag or the field type
 * changes both formats at once. equals and hashCode depend only on sMessage.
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

public class ClearUserLocationRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ClearUserLocationRsp> CREATOR;
    @Nullable
    public String sMessage;

    static {
        CREATOR = new Creator<ClearUserLocationRsp>() {
            // Reverse of writeToParcel: the parcel's byte array is wrapped and decoded into a new
            // default-constructed instance by readFrom.
            public ClearUserLocationRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                ClearUserLocationRsp rsp = new ClearUserLocationRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public ClearUserLocationRsp[] newArray(int size) {
                return new ClearUserLocationRsp[size];
            }
        };
    }

    public ClearUserLocationRsp() {
        super();
        this.sMessage = "";
    }

    /**
     * The field starts as "" and is then set to the argument, so passing null leaves it null.
     */
    public ClearUserLocationRsp(String sMessage) {
        super();
        this.sMessage = "";
        this.sMessage = sMessage;
    }

    public Object clone() {
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ClearUserLocationRsp";
    }

    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).display(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Same reference gives true, and null or a different runtime class gives false; otherwise
     * JceUtil.equals on the two messages decides.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(ClearUserLocationRsp.class != o.getClass()) {
            return false;
        }

        if(!JceUtil.equals(this.sMessage, ((ClearUserLocationRsp)o).sMessage)) {
            result = false;
        }

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClearUserLocationRsp";
    }

    public int hashCode() {
        // Hash of a one-element array: if JceUtil.hashCode(sMessage) is 10, the result is 31 + 10
        // = 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream stream) {
        // Optional tag 0, paired with the tag written in writeTo.
        this.sMessage = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null message is left out of the output instead of being written.
        if(this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }
    }

    /**
     * The parcel carries only the byte array from writeTo; flags has no effect.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
