/*
 * Holds a two-field reply, a nullable message string and an integer type, and moves it between JCE
 * bytes and Android parcels. writeTo and readFrom use the same tags, 0 for sMessage and 1 for
 * iType, so data written by one can be read back by the other. writeToParcel and CREATOR wrap
 * those bytes in a single parcel byte array. equals, hashCode and display cover the same two
 * fields in the same order.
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

public class GetACUserTypeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0 on the wire; writeTo leaves this field out entirely when it is null.
     */
    @Nullable
    public String sMessage = "";
    /**
     * Tag 1; being a primitive it is written on every writeTo, so a zero is sent too.
     */
    public int iType = 0;

    public GetACUserTypeRsp() {
    }

    public GetACUserTypeRsp(String sMessage, int iType) {

        this.sMessage = sMessage;

        this.iType = iType;
    }

    /**
     * Delegates to super.clone() and returns null instead of throwing if cloning is refused, so
     * callers must check the result.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {

            return null;
        }
    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.display(this.sMessage, "sMessage");

        jceDisplayer.display(this.iType, "iType");
    }

    public boolean equals(Object obj) {

        if (this == obj) {

            return true;
        }

        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (obj != null && GetACUserTypeRsp.class == obj.getClass()) {

            GetACUserTypeRsp getACUserTypeRsp = (GetACUserTypeRsp) obj;

            if (!JceUtil.equals(this.sMessage, getACUserTypeRsp.sMessage) || !JceUtil.equals(this.iType, getACUserTypeRsp.iType)) {

                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {

        // Hashes the same two fields that equals compares, keeping equal objects at equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        this.sMessage = jceInputStream.readString(0, false);

        // Passing the current iType as the fallback lets a stream without tag 1 keep the value
        // already in the field, which is 0 on a new object.
        this.iType = jceInputStream.read(this.iType, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        String sMessage = this.sMessage;

        if (sMessage != null) {

            jceOutputStream.write(sMessage, 0);
        }

        jceOutputStream.write(this.iType, 1);
    }

    public int describeContents() {

        return 0;
    }

    /**
     * flags is ignored; the parcel receives one byte array holding the JCE encoding, which
     * createFromParcel unwraps.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {

        return "HUYA.GetACUserTypeRsp";
    }

    public String fullClassName() {

        return "com.duowan.HUYA.GetACUserTypeRsp";
    }

    public static final Creator<GetACUserTypeRsp> CREATOR = new Creator<GetACUserTypeRsp>() {
        public GetACUserTypeRsp createFromParcel(Parcel parcel) {

            // Reads back the array that writeToParcel wrote and decodes it into a fresh object, so
            // both sides must agree on the tag layout.
            byte[] createByteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();

            jceInputStream.warp(createByteArray);

            GetACUserTypeRsp getACUserTypeRsp = new GetACUserTypeRsp();

            getACUserTypeRsp.readFrom(jceInputStream);

            return getACUserTypeRsp;
        }

        public GetACUserTypeRsp[] newArray(int size) {

            return new GetACUserTypeRsp[size];
        }
    };
}
