/*
 * Holds one message string returned for a guid-list delivery and converts it between JCE tagged
 * bytes and Android parcels. writeTo writes sMsg under tag 0 only when it is non-null, and
 * readFrom reads tag 0 as optional. writeToParcel stores the JCE bytes as one byte array. CREATOR
 * wraps that array in a JceInputStream and fills a new instance through readFrom.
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

public class DeliverByGuidsFromClientRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMsg;

    public DeliverByGuidsFromClientRsp() {
        this.sMsg = "";
    }

    public String className() {
        return "HUYA.DeliverByGuidsFromClientRsp";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // Object.clone copies the sMsg reference, so the copy shares the same String instance.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        // Needs the exact class, so a subclass instance never equals this type.
        if(DeliverByGuidsFromClientRsp.class != o.getClass()) {
            return false;
        }
        else {
            return JceUtil.equals(this.sMsg, ((DeliverByGuidsFromClientRsp)o).sMsg);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The string read from tag 0 replaces the empty default from the constructor.
        this.sMsg = stream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if(this.sMsg != null) {
            stream.write(this.sMsg, 0);
        }
    }

    public static final Parcelable.Creator<DeliverByGuidsFromClientRsp> CREATOR;
    static {
        CREATOR = new Parcelable.Creator<DeliverByGuidsFromClientRsp>() {
            public DeliverByGuidsFromClientRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                DeliverByGuidsFromClientRsp rsp = new DeliverByGuidsFromClientRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public DeliverByGuidsFromClientRsp[] newArray(int size) {
                return new DeliverByGuidsFromClientRsp[size];
            }
        };
    }

    /**
     * sMsg is set to empty and then to the argument, so passing null leaves it null and writeTo
     * writes nothing.
     */
    public DeliverByGuidsFromClientRsp(String sMsg) {
        super();
        this.sMsg = "";
        this.sMsg = sMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverByGuidsFromClientRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
