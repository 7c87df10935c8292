/*
 * Holds one integer result code, encoded as JCE tag 0, and provides value equality, hashing and
 * text display over that one field. writeToParcel stores writeTo's JCE bytes as a single parcel
 * byte array, and CREATOR decodes that array through readFrom, so the JCE encoding is the only
 * format the parcel carries.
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

public class UserDisLikePresenterRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserDisLikePresenterRsp> CREATOR = new Parcelable.Creator<UserDisLikePresenterRsp>() {
        @Override
        public UserDisLikePresenterRsp[] newArray(int size) {
            return new UserDisLikePresenterRsp[size];
        }

        @Override
        public UserDisLikePresenterRsp createFromParcel(Parcel parcel) {
            // This reads back the byte array written by writeToParcel; that one array is the whole
            // parcel layout for this type.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserDisLikePresenterRsp userDisLikePresenterRsp = new UserDisLikePresenterRsp();
            userDisLikePresenterRsp.readFrom(jceInputStream);
            return userDisLikePresenterRsp;
        }
    };
    public int iRet = 0;

    public UserDisLikePresenterRsp() {
    }

    public UserDisLikePresenterRsp(int iRet) {
        this.iRet = iRet;
    }

    public String className() {
        return "HUYA.UserDisLikePresenterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserDisLikePresenterRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is a shallow Object.clone copy, and with only an int field the copy is fully
     * independent. The catch is not reached because the class implements Cloneable.
     */
    public Object clone() {
        try {
            return (UserDisLikePresenterRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.iRet, "iRet");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserDisLikePresenterRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRet, ((UserDisLikePresenterRsp) obj).iRet);
    }

    @Override
    public int hashCode() {
        // A one-element array is hashed, so equal iRet values give equal hashes, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iRet as the fallback means a missing tag 0 leaves a new object at
        // its default of 0.
        this.iRet = jceInputStream.read(this.iRet, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The field is always written, even when it is 0, because an int has no null case to skip.
        jceOutputStream.write(this.iRet, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
