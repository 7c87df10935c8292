/*
 * Holds one large-award entry as a JCE struct with nine tagged fields (tags 0 to 8) and moves it
 * between the JCE wire format, Android parcels and debug text. writeTo and readFrom define the
 * format and must use the same tag for each field. writeToParcel and CREATOR reuse that pair by
 * carrying the JCE bytes as one parcel byte array. equals and hashCode cover the same nine fields,
 * which keeps them consistent with each other.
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

public class onTvBigAwardItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reverses writeToParcel: it reads back the byte array, wraps it in a JceInputStream and
     * decodes it with readFrom into a fresh instance, so numeric fields missing from the bytes
     * keep their zero defaults.
     */
    public static final Parcelable.Creator<onTvBigAwardItem> CREATOR = new Parcelable.Creator<onTvBigAwardItem>() {
        @Override
        public onTvBigAwardItem createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            onTvBigAwardItem result = new onTvBigAwardItem();
            result.readFrom(stream);
            return result;
        }

        @Override
        public onTvBigAwardItem[] newArray(int size) {
            return new onTvBigAwardItem[size];
        }
    };
    public long lPid = 0L;
    /**
     * Strings start empty, but the constructor accepts null; writeTo then leaves out that field's
     * tag instead of failing.
     */
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iRoomId = 0;
    @Nullable
    public String sAwardName = "";
    public int iCountDown = 0;
    public int iStatus = 0;
    public int iGameId = 0;
    public long lOnTvId = 0L;
    public onTvBigAwardItem() {
    }

    public onTvBigAwardItem(long lPid, String sNickName, String sAvatarUrl, int iRoomId, String sAwardName, int iCountDown, int iStatus, int iGameId, long lOnTvId) {
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iRoomId = iRoomId;
        this.sAwardName = sAwardName;
        this.iCountDown = iCountDown;
        this.iStatus = iStatus;
        this.iGameId = iGameId;
        this.lOnTvId = lOnTvId;
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy, so the String fields are shared with the original;
        // strings are immutable, so the copy still changes independently.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iRoomId, "iRoomId");
        jceDisplayer.display(this.sAwardName, "sAwardName");
        jceDisplayer.display(this.iCountDown, "iCountDown");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.lOnTvId, "lOnTvId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (onTvBigAwardItem.class != o.getClass()) {
            return false;
        } else {
            onTvBigAwardItem other = (onTvBigAwardItem) o;
            return JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.iRoomId, other.iRoomId) && JceUtil.equals(this.sAwardName, other.sAwardName) && JceUtil.equals(this.iCountDown, other.iCountDown) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iGameId, other.iGameId) && JceUtil.equals(this.lOnTvId, other.lOnTvId);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.onTvBigAwardItem";
    }

    @Override
    public int hashCode() {
        // One slot per field, in tag order, folded by Arrays.hashCode; a new field must be added
        // here and in equals.
        int[] args = new int[9];
        args[0] = JceUtil.hashCode(this.lPid);
        args[1] = JceUtil.hashCode(this.sNickName);
        args[2] = JceUtil.hashCode(this.sAvatarUrl);
        args[3] = JceUtil.hashCode(this.iRoomId);
        args[4] = JceUtil.hashCode(this.sAwardName);
        args[5] = JceUtil.hashCode(this.iCountDown);
        args[6] = JceUtil.hashCode(this.iStatus);
        args[7] = JceUtil.hashCode(this.iGameId);
        args[8] = JceUtil.hashCode(this.lOnTvId);
        return Arrays.hashCode(args);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional, and each numeric read is given the current value; for
        // example, bytes without tag 5 leave iCountDown at 0 on a new instance.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 3, false);
        this.sAwardName = jceInputStream.readString(4, false);
        this.iCountDown = jceInputStream.read(this.iCountDown, 5, false);
        this.iStatus = jceInputStream.read(this.iStatus, 6, false);
        this.iGameId = jceInputStream.read(this.iGameId, 7, false);
        this.lOnTvId = jceInputStream.read(this.lOnTvId, 8, false);
    }

    public String className() {
        return "HUYA.onTvBigAwardItem";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are always written, while a null string is skipped, so its tag is simply absent
        // from the bytes.
        jceOutputStream.write(this.lPid, 0);
        if (null != this.sNickName) {
            jceOutputStream.write(this.sNickName, 1);
        }

        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }

        jceOutputStream.write(this.iRoomId, 3);
        if (null != this.sAwardName) {
            jceOutputStream.write(this.sAwardName, 4);
        }

        jceOutputStream.write(this.iCountDown, 5);
        jceOutputStream.write(this.iStatus, 6);
        jceOutputStream.write(this.iGameId, 7);
        jceOutputStream.write(this.lOnTvId, 8);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // writeTo must fill the stream before toByteArray is taken; the flag argument is ignored.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
