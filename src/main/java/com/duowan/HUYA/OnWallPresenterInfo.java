/*
 * Holds one presenter record (PID, nickname, avatar URL, room, live flag, game id) and moves it
 * through the JCE wire format and Android parcels. writeTo and readFrom pair each field with a
 * fixed tag from 0 to 5. writeToParcel packs the writeTo bytes into a single byte array, and
 * CREATOR unwraps that array and feeds it to readFrom on a default instance. Any change to a tag
 * must be made in both methods, or parcels and network data will decode into the wrong fields.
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

public class OnWallPresenterInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Rebuilds an instance from a parcel written by writeToParcel: the one byte array is wrapped
     * in a JceInputStream and decoded by readFrom, so the parcel carries JCE bytes rather than
     * separate per-field parcel entries.
     */
    public static final Parcelable.Creator<OnWallPresenterInfo> CREATOR = new Parcelable.Creator<OnWallPresenterInfo>() {

        @Override
        public OnWallPresenterInfo createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(byteArray);
            OnWallPresenterInfo result = new OnWallPresenterInfo();
            result.readFrom(ji);
            return result;
        }

        @Override
        public OnWallPresenterInfo[] newArray(int size) {
            return new OnWallPresenterInfo[size];
        }
    };

    // PID
    public long lPid;

    // 昵称
    @Nullable
    public String sNickName;

    // 头像地址
    @Nullable
    public String sAvatarUrl;

    public long lRoomId;

    public int iIsLive;

    public int iGameId;

    /**
     * Strings start as empty rather than null, so a default instance writes tags 1 and 2; only a
     * null passed through the six-argument constructor or set directly makes writeTo leave them
     * out.
     */
    public OnWallPresenterInfo() {
        this.lPid = 0L;
        this.sNickName = "";
        this.sAvatarUrl = "";
        this.lRoomId = 0L;
        this.iIsLive = 0;
        this.iGameId = 0;
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException.
     */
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
        return "HUYA.OnWallPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnWallPresenterInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iIsLive, "iIsLive");
        displayer.display(this.iGameId, "iGameId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Compares against the exact class, so an instance of a subclass is never equal to this
        // one even with matching fields.
        Class thisClass = com.duowan.HUYA.OnWallPresenterInfo.class;
        Class otherClass = o.getClass();

        if (thisClass != otherClass) {
            return false;
        }

        OnWallPresenterInfo t = (OnWallPresenterInfo)o;
        return ( JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.iIsLive, t.iIsLive)
                && JceUtil.equals(this.iGameId, t.iGameId) );
    }

    public int hashCode() {
        int result = 0;
        // Hashes the same six fields that equals compares, in the same order, so equal objects get
        // equal hash codes.
        result = Arrays.hashCode(new int[] {JceUtil.hashCode(lPid), JceUtil.hashCode(sNickName), JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(lRoomId), JceUtil.hashCode(iIsLive), JceUtil.hashCode(iGameId) });
        return result;
    }

    /**
     * Reads tags 0 to 5 in the order writeTo wrote them, none of them required; each numeric read
     * is passed the field's current value to fall back on when its tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.lRoomId = jceInputStream.read(this.lRoomId, 3, false);
        this.iIsLive = jceInputStream.read(this.iIsLive, 4, false);
        this.iGameId = jceInputStream.read(this.iGameId, 5, false);
    }

    /**
     * Numeric fields are always written; the two strings are written only when non-null, so their
     * tags may be missing from the output, which readFrom tolerates because it reads them as not
     * required.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);

        if (null != this.sNickName) {
            jceOutputStream.write(this.sNickName, 1);
        }

        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }

        jceOutputStream.write(this.lRoomId, 3);
        jceOutputStream.write(this.iIsLive, 4);
        jceOutputStream.write(this.iGameId, 5);
    }

    public OnWallPresenterInfo(long lPid, String sNickName, String sAvatarUrl, long lRoomId, int iIsLive, int iGameId) {
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.lRoomId = lRoomId;
        this.iIsLive = iIsLive;
        this.iGameId = iGameId;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        dest.writeByteArray(byteArray);
    }

}
