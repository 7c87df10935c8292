/*
 * Holds one team's id, name, URL and score and converts them to and from JCE bytes under tags 0 to
 * 3. It also wraps those bytes in a Parcel for transfer on Android. SSMatchRoundInfo decodes its
 * tag 5 as a list of these, using an empty instance as the element prototype. equals, hashCode and
 * display cover the same four fields.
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

/**
 * 比赛队伍信息
 */
public class SSMatchTeamInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SSMatchTeamInfo> CREATOR =
            new Parcelable.Creator<SSMatchTeamInfo>() {
                // Decodes the byte array from writeToParcel with readFrom into a fresh default
                // instance.
                public SSMatchTeamInfo createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    SSMatchTeamInfo info = new SSMatchTeamInfo();
                    info.readFrom(stream);
                    return info;
                }

                public SSMatchTeamInfo[] newArray(int size) {
                    return new SSMatchTeamInfo[size];
                }
            };
    public int iTeamId = 0;//队id
    @Nullable
    public String sTeamName = "";//队名
    @Nullable
    public String sTeamUrl = "";//队伍url
    public int iScore = 0;//分数

    public SSMatchTeamInfo() {
    }

    public SSMatchTeamInfo(int iTeamId, String sTeamName, String sTeamUrl, int iScore) {
        this.iTeamId = iTeamId;
        this.sTeamName = sTeamName;
        this.sTeamUrl = sTeamUrl;
        this.iScore = iScore;
    }

    /**
     * Makes a shallow copy through Object.clone and returns null if the clone is refused.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SSMatchTeamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SSMatchTeamInfo";
    }

    /**
     * Serialises the struct with writeTo and stores the bytes as a single array. The flags
     * argument is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iTeamId, "iTeamId");
        displayer.display(this.sTeamName, "sTeamName");
        displayer.display(this.sTeamUrl, "sTeamUrl");
        displayer.display(this.iScore, "iScore");
    }

    /**
     * Requires the exact class and equal values in all four fields, so a subclass never compares
     * equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (SSMatchTeamInfo.class != o.getClass()) {
            return false;
        }
        SSMatchTeamInfo other = (SSMatchTeamInfo) o;
        return (JceUtil.equals(this.iTeamId, other.iTeamId)) && (JceUtil.equals(this.sTeamName, other.sTeamName)) && (JceUtil.equals(this.sTeamUrl, other.sTeamUrl)) && (JceUtil.equals(this.iScore, other.iScore));
    }

    /**
     * Hashes the same four fields that equals compares, so equal teams hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iTeamId);
        hashes[1] = JceUtil.hashCode(this.sTeamName);
        hashes[2] = JceUtil.hashCode(this.sTeamUrl);
        hashes[3] = JceUtil.hashCode(this.iScore);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags 0 to 3 must match readFrom. A null name or URL leaves that tag out, while the id and
     * score are always written, zero included.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iTeamId, 0);
        if (this.sTeamName != null) {
            stream.write(this.sTeamName, 1);
        }
        if (this.sTeamUrl != null) {
            stream.write(this.sTeamUrl, 2);
        }
        stream.write(this.iScore, 3);
    }

    /**
     * Missing int tags keep the current value, which is passed in as the default. The two strings
     * are overwritten with whatever readString returns for an absent tag, rather than keeping
     * their "" initializer.
     */
    public void readFrom(JceInputStream stream) {
        this.iTeamId = stream.read(this.iTeamId, 0, false);
        this.sTeamName = stream.readString(1, false);
        this.sTeamUrl = stream.readString(2, false);
        this.iScore = stream.read(this.iScore, 3, false);
    }
}
