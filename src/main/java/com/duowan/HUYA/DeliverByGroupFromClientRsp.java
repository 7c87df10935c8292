/*
 * Holds one message string returned for a group delivery and converts it between JCE tagged bytes
 * and Android parcels. writeTo puts sMsg under tag 0 only when it is non-null, and readFrom reads
 * tag 0 back as optional. writeToParcel stores those JCE bytes as one byte array. CREATOR rebuilds
 * an instance by wrapping that array in a JceInputStream and calling readFrom.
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

public class DeliverByGroupFromClientRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMsg;

    public DeliverByGroupFromClientRsp() {
        this.sMsg = "";
    }

    public String className() {
        return "HUYA.DeliverByGroupFromClientRsp";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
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

        // Requires the exact class, so subclass instances never compare equal.
        if(DeliverByGroupFromClientRsp.class != o.getClass()) {
            return false;
        }
        else {
            return JceUtil.equals(this.sMsg, ((DeliverByGroupFromClientRsp)o).sMsg);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The string read from tag 0 replaces the empty default set by the constructor.
        this.sMsg = stream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if(this.sMsg != null) {
            stream.write(this.sMsg, 0);
        }
    }

    public static final Parcelable.Creator<DeliverByGroupFromClientRsp> CREATOR;
    static {
        CREATOR = new Parcelable.Creator<DeliverByGroupFromClientRsp>() {
            public DeliverByGroupFromClientRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                DeliverByGroupFromClientRsp rsp = new DeliverByGroupFromClientRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public DeliverByGroupFromClientRsp[] newArray(int size) {
                return new DeliverByGroupFromClientRsp[size];
            }
        };
    }

    /**
     * sMsg is set to empty and then to the argument, so a null argument leaves sMsg null and
     * writeTo then writes no tag at all.
     */
    public DeliverByGroupFromClientRsp(String sMsg) {
        super();
        this.sMsg = "";
        this.sMsg = sMsg;
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverByGroupFromClientRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
