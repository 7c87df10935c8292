/*
 * Carries a request made of a UserId, a UserInfo and a long flag, and converts it to and from JCE
 * bytes and Android parcels. writeTo and readFrom use tags 0, 1 and 2 in that order. The parcel
 * form is the JCE encoding stored as one byte array, which CREATOR decodes into a new instance.
 * Decoding the two nested structs goes through static template objects shared by every instance.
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

public class SetUserInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object handed to the JCE reader so it knows which struct type to decode under tag
     * 0. readFrom creates it on first use, and all instances share it afterwards, as they do
     * cache_tUserInfo for tag 1.
     */
    public static UserId cache_tId;
    public static UserInfo cache_tUserInfo;
    @Nullable
    public UserId tId = null;
    @Nullable
    public UserInfo tUserInfo = null;
    public long lSetUserInfoFlag = 0;

    /**
     * Leaves tId and tUserInfo null and the flag at 0, which is the state CREATOR decodes into.
     */
    public SetUserInfoReq() {
    }

    public SetUserInfoReq(UserId tId, UserInfo tUserInfo, long lSetUserInfoFlag) {
        this.tId = tId;
        this.tUserInfo = tUserInfo;
        this.lSetUserInfoFlag = lSetUserInfoFlag;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "MLIVE.SetUserInfoReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tUserInfo, "tUserInfo");
        jceDisplayer.display(this.lSetUserInfoFlag, "lSetUserInfoFlag");
    }

    /**
     * Requires exactly this class and equal tId, tUserInfo and flag through JceUtil.equals.
     * hashCode combines the same three fields in the same order, so the two stay consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetUserInfoReq.class != o.getClass()) {
            return false;
        }
        SetUserInfoReq setUserInfoReq = (SetUserInfoReq) o;
        return JceUtil.equals(this.tId, setUserInfoReq.tId) && JceUtil.equals(this.tUserInfo, setUserInfoReq.tUserInfo) && JceUtil.equals(this.lSetUserInfoFlag, setUserInfoReq.lSetUserInfoFlag);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.MLIVE.SetUserInfoReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.lSetUserInfoFlag)});
    }

    /**
     * Reads tags 0 to 2 in ascending order, all optional. The flag read passes the current value
     * as the default, so a missing tag 2 keeps it, which is 0 on a fresh instance.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        this.tUserInfo = jceInputStream.read(cache_tUserInfo, 1, false);
        this.lSetUserInfoFlag = jceInputStream.read(this.lSetUserInfoFlag, 2, false);
    }

    /**
     * Omits tags 0 and 1 when the nested struct is null but always writes the flag under tag 2, so
     * even a request with both structs null encodes one field.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        UserInfo userInfo = this.tUserInfo;
        if (userInfo != null) {
            jceOutputStream.write(userInfo, 1);
        }
        jceOutputStream.write(this.lSetUserInfoFlag, 2);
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
     * Decodes the single byte array stored by writeToParcel, passing it through warp and readFrom
     * into a new default instance.
     */
    public static final Creator<SetUserInfoReq> CREATOR = new Creator<SetUserInfoReq>() {
        @Override // android.os.Parcelable.Creator
        public SetUserInfoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            SetUserInfoReq jceStruct = new SetUserInfoReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public SetUserInfoReq[] newArray(int size) {
            return new SetUserInfoReq[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo encoding as one byte array, which is the layout CREATOR expects to read
     * back.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
