/*
 * Response holding one string, sMessage, which is serialized as JCE tagged binary at tag 0 and
 * passed through Android Parcels as that binary wrapped in a byte array. writeToParcel calls
 * writeTo, and CREATOR calls readFrom on a new instance, so the two stream methods also define the
 * parcel format. Equality, hashing and display cover sMessage alone.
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

public class ClearMFCharmRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ClearMFCharmRsp> CREATOR;
    @Nullable
    public String sMessage;

    static {
        CREATOR = new Creator<ClearMFCharmRsp>() {
            // Undoes writeToParcel: the byte array is wrapped in a JceInputStream and decoded into
            // a fresh default-constructed instance.
            public ClearMFCharmRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                ClearMFCharmRsp rsp = new ClearMFCharmRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public ClearMFCharmRsp[] newArray(int size) {
                return new ClearMFCharmRsp[size];
            }
        };
    }

    public ClearMFCharmRsp() {
        super();
        this.sMessage = "";
    }

    /**
     * The "" assignment is immediately replaced by the argument, which may be null.
     */
    public ClearMFCharmRsp(String sMessage) {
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
        return "HUYA.ClearMFCharmRsp";
    }

    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).display(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * An exact class match is required first, so subclasses never compare equal. After that,
     * result becomes false only when the two messages differ.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(ClearMFCharmRsp.class != o.getClass()) {
            return false;
        }

        if(!JceUtil.equals(this.sMessage, ((ClearMFCharmRsp)o).sMessage)) {
            result = false;
        }

        return result;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClearMFCharmRsp";
    }

    public int hashCode() {
        // Single-field hash: 31 + JceUtil.hashCode(sMessage), consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream stream) {
        // Reads optional tag 0, the same tag that writeTo emits.
        this.sMessage = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Null is skipped so the stream never receives a null string; the output then has no tag
        // 0.
        if(this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
