/*
 * Response struct with a message string (tag 0) and two int privilege values (tags 1 and 2),
 * encoded in JCE form and carried through Android Parcels. writeTo emits the tags in ascending
 * order and readFrom reads them back in the same order. writeToParcel and CREATOR reuse these two
 * methods around a byte array. Unlike the request structs, no static template is needed, because
 * every field is a string or a primitive.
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

public class GetMakeFriendsPKPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMakeFriendsPKPrivilegeRsp> CREATOR = new Parcelable.Creator<GetMakeFriendsPKPrivilegeRsp>() {
        @Override
        public GetMakeFriendsPKPrivilegeRsp createFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel and rebuilds the object through
            // readFrom.
            byte[] readArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetMakeFriendsPKPrivilegeRsp getMakeFriendsPKPrivilegeRsp = new GetMakeFriendsPKPrivilegeRsp();
            getMakeFriendsPKPrivilegeRsp.readFrom(jceInputStream);
            return getMakeFriendsPKPrivilegeRsp;
        }

        @Override
        public GetMakeFriendsPKPrivilegeRsp[] newArray(int size) {
            return new GetMakeFriendsPKPrivilegeRsp[size];
        }
    };
    
    /**
     * Defaults to an empty string, but it can become null through the constructor or readFrom, so
     * writeTo checks it before writing.
     */
    @Nullable
    public String sMessage = "";
    /**
     * Both int fields default to 0 and are always encoded, so their tags are present in every
     * encoding.
     */
    public int iPrivilege = 0;
    public int iVirtualPKPrivilege = 0;

    public GetMakeFriendsPKPrivilegeRsp() {
    }

    @Override
    public Object clone() {
        // A field-by-field shallow copy; with only a String and ints there is no mutable state to
        // share.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iPrivilege, "iPrivilege");
        jceDisplayer.display(this.iVirtualPKPrivilege, "iVirtualPKPrivilege");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMakeFriendsPKPrivilegeRsp.class != obj.getClass()) {
            return false;
        }
        GetMakeFriendsPKPrivilegeRsp getMakeFriendsPKPrivilegeRsp = (GetMakeFriendsPKPrivilegeRsp) obj;
        // All three fields must match, and they are checked in the same order hashCode combines
        // them.
        return JceUtil.equals(this.sMessage, getMakeFriendsPKPrivilegeRsp.sMessage) && JceUtil.equals(this.iPrivilege, getMakeFriendsPKPrivilegeRsp.iPrivilege) && JceUtil.equals(this.iVirtualPKPrivilege, getMakeFriendsPKPrivilegeRsp.iVirtualPKPrivilege);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iPrivilege), JceUtil.hashCode(this.iVirtualPKPrivilege)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional; readString returns the decoded value, which replaces the default
        // empty string.
        this.sMessage = jceInputStream.readString(0, false);
        // Each int read passes the current field value into the optional read, one tag per field.
        this.iPrivilege = jceInputStream.read(this.iPrivilege, 1, false);
        this.iVirtualPKPrivilege = jceInputStream.read(this.iVirtualPKPrivilege, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // Only sMessage can be skipped. For example, new GetMakeFriendsPKPrivilegeRsp(null, 1, 0)
        // encodes only tag 1 holding 1 and tag 2 holding 0.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        jceOutputStream.write(this.iPrivilege, 1);
        jceOutputStream.write(this.iVirtualPKPrivilege, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes from writeTo go into the parcel, so the two paths cannot drift apart.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns all three fields directly; no range checks are applied to the privilege values.
     */
    public GetMakeFriendsPKPrivilegeRsp(String sMessage, int iPrivilege, int iVirtualPKPrivilege) {
        this.sMessage = sMessage;
        this.iPrivilege = iPrivilege;
        this.iVirtualPKPrivilege = iVirtualPKPrivilege;
    }

    public String className() {
        return "HUYA.GetMakeFriendsPKPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMakeFriendsPKPrivilegeRsp";
    }
}
