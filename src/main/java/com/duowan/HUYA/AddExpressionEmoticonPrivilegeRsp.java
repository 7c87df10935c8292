/*
 * A response struct with one nullable message string, encoded in the JCE tagged format under tag
 * 0. writeTo and readFrom share that tag, the Parcelable methods carry the encoding as a single
 * byte array, and equals, hashCode and display each use only sMessage.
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

public class AddExpressionEmoticonPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public AddExpressionEmoticonPrivilegeRsp() {
    }

    public AddExpressionEmoticonPrivilegeRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AddExpressionEmoticonPrivilegeRsp.class != obj.getClass()) {
            return false;
        }
        // After the exact class check, the two message strings are compared through
        // JceUtil.equals.
        return JceUtil.equals(this.sMessage, ((AddExpressionEmoticonPrivilegeRsp) obj).sMessage);
    }

    public int hashCode() {
        // Wrapping one hash h in an array gives 31 + h; for example, h = 0 gives 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
    }

    /**
     * A null sMessage writes no field at all, while "" still writes tag 0, so the two decode from
     * different bytes.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only the bytes produced by writeTo; createFromParcel reads them back and
     * decodes them with readFrom.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AddExpressionEmoticonPrivilegeRsp> CREATOR = new Parcelable.Creator<AddExpressionEmoticonPrivilegeRsp>() {

        @Override // android.os.Parcelable.Creator
        public AddExpressionEmoticonPrivilegeRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AddExpressionEmoticonPrivilegeRsp addExpressionEmoticonPrivilegeRsp = new AddExpressionEmoticonPrivilegeRsp();
            addExpressionEmoticonPrivilegeRsp.readFrom(jceInputStream);
            return addExpressionEmoticonPrivilegeRsp;
        }

        @Override // android.os.Parcelable.Creator
        public AddExpressionEmoticonPrivilegeRsp[] newArray(int size) {
            return new AddExpressionEmoticonPrivilegeRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AddExpressionEmoticonPrivilegeRsp";
    }

    public String className() {
        return "HUYA.AddExpressionEmoticonPrivilegeRsp";
    }
}
