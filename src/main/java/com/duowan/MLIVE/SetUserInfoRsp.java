/*
 * Carries a reply made of a message string under tag 0 and a UserInfo under tag 1, converting it
 * to and from JCE bytes and Android parcels. readFrom and writeTo share those two tags in the same
 * order. The parcel form is the JCE encoding held in one byte array. The nested UserInfo is
 * decoded through a static template shared by every instance.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetUserInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object given to the JCE reader for tag 1. It is created on the first readFrom call
     * and then shared by all instances.
     */
    public static UserInfo cache_tUserInfo;
    /**
     * Starts as an empty string, but a null can be stored through the constructor or readFrom, and
     * writeTo then skips tag 0.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public UserInfo tUserInfo = null;

    public SetUserInfoRsp() {
    }

    public SetUserInfoRsp(String sMessage, UserInfo tUserInfo) {
        this.sMessage = sMessage;
        this.tUserInfo = tUserInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "MLIVE.SetUserInfoRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tUserInfo, "tUserInfo");
    }

    /**
     * Matches only this exact class with equal message and user info, the same two fields that
     * hashCode combines.
     */
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetUserInfoRsp.class != o.getClass()) {
            return false;
        }
        SetUserInfoRsp setUserInfoRsp = (SetUserInfoRsp) o;
        return JceUtil.equals(this.sMessage, setUserInfoRsp.sMessage) && JceUtil.equals(this.tUserInfo, setUserInfoRsp.tUserInfo);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.MLIVE.SetUserInfoRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tUserInfo)});
    }

    /**
     * Reads both tags as optional, message first, in the order writeTo emits them.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        this.tUserInfo = jceInputStream.read(cache_tUserInfo, 1, false);
    }

    /**
     * Writes only non-null fields. The struct has no primitive fields, so with both fields null
     * the encoding is empty.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        UserInfo userInfo = this.tUserInfo;
        if (userInfo != null) {
            jceOutputStream.write(userInfo, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Decodes the byte array written by writeToParcel through warp and readFrom into a new
     * instance. That instance starts with an empty message and a null user info.
     */
    public static final Creator<SetUserInfoRsp> CREATOR = new Creator<SetUserInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public SetUserInfoRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            SetUserInfoRsp jceStruct = new SetUserInfoRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public SetUserInfoRsp[] newArray(int size) {
            return new SetUserInfoRsp[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as a single byte array for CREATOR to read back.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
