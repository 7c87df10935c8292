/*
 * Holds a user record (UID, nickname, avatar URL) and converts it to and from the JCE wire format,
 * with Android parceling built on the same bytes. readFrom and writeTo use tags 0, 1 and 2.
 * writeToParcel stores the writeTo output as one byte array, and CREATOR decodes it back through
 * readFrom into a default instance.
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

public class OnWallUserInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reverses writeToParcel: reads the single byte array, wraps it in a JceInputStream and lets
     * readFrom fill a fresh default instance.
     */
    public static final Parcelable.Creator<OnWallUserInfo> CREATOR = new Parcelable.Creator<OnWallUserInfo>() {

        @Override
        public OnWallUserInfo createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(byteArray);
            OnWallUserInfo result = new OnWallUserInfo();
            result.readFrom(ji);
            return result;
        }

        @Override
        public OnWallUserInfo[] newArray(int size) {
            return new OnWallUserInfo[size];
        }
    };


    // UID
    public long lUid;

    // 昵称
    @Nullable
    public String sNickName;

    // 头像地址
    @Nullable
    public String sAvatarUrl;

    /**
     * Both strings default to empty, not null, so writeTo emits tags 1 and 2 unless a caller sets
     * them to null.
     */
    public OnWallUserInfo() {
        this.lUid = 0L;
        this.sNickName = "";
        this.sAvatarUrl = "";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OnWallUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnWallUserInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Exact class match: subclasses never compare equal.
        Class thisClass = com.duowan.HUYA.OnWallUserInfo.class;
        Class otherClass = o.getClass();

        if (thisClass != otherClass) {
            return false;
        }

        OnWallUserInfo t = (OnWallUserInfo)o;
        return ( JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) );
    }

    public int hashCode() {
        int result = 0;
        // Combines the hash of each of the three fields equals uses, so equal objects keep equal
        // hash codes.
        result = Arrays.hashCode(new int[] {JceUtil.hashCode(lUid), JceUtil.hashCode(sNickName), JceUtil.hashCode(sAvatarUrl) });
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read with the current lUid as its fallback, so a missing tag keeps the prior
        // value; all three reads are optional, matching writeTo skipping null strings.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);

        // A null nickname or avatar URL is skipped, leaving its tag absent rather than failing the
        // write.
        if (null != this.sNickName) {
            jceOutputStream.write(this.sNickName, 1);
        }

        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }

    }

    public OnWallUserInfo(long lUid, String sNickName, String sAvatarUrl) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
    }

    /**
     * Ignores flags and writes the whole struct as one JCE byte array, the form CREATOR expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        dest.writeByteArray(byteArray);
    }

}
