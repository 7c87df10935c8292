/*
 * Carries one integer result code for a delete-virtual-idol exchange and converts it between JCE
 * tagged bytes and Android parcels. writeTo stores iCode under tag 0, and readFrom reads that same
 * tag back, so both must keep the same tag number. writeToParcel encodes with writeTo and stores
 * the result as one byte array. CREATOR reverses this by wrapping that array in a JceInputStream
 * and calling readFrom on a new instance.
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

public class DeleteVirtualIdolInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;

    /**
     * Leaves iCode at its field default of 0, because the setter only writes the current value
     * back onto itself.
     */
    public DeleteVirtualIdolInfoRsp() {
        this.setICode(this.iCode);
    }

    public String className() {
        return "HUYA.DeleteVirtualIdolInfoRsp";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // Object.clone copies each field, and with one int field that copy is complete.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.iCode, "iCode");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        // Needs an exact class match, so an instance of a subclass never equals an instance of
        // this type.
        if(DeleteVirtualIdolInfoRsp.class != o.getClass()) {
            return false;
        }
        else {
            return JceUtil.equals(this.iCode, ((DeleteVirtualIdolInfoRsp)o).iCode);
        }
    }

    public int getICode() {
        return this.iCode;
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current iCode is passed as the value to keep when tag 0 is absent, and false marks
        // the tag as optional.
        this.setICode(stream.read(this.iCode, 0, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
    }

    public static final Parcelable.Creator<DeleteVirtualIdolInfoRsp> CREATOR;
    static {
        CREATOR = new Parcelable.Creator<DeleteVirtualIdolInfoRsp>() {
            public DeleteVirtualIdolInfoRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                DeleteVirtualIdolInfoRsp rsp = new DeleteVirtualIdolInfoRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public DeleteVirtualIdolInfoRsp[] newArray(int size) {
                return new DeleteVirtualIdolInfoRsp[size];
            }
        };
    }

    public DeleteVirtualIdolInfoRsp(int iCode) {
        super();
        this.setICode(iCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeleteVirtualIdolInfoRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
