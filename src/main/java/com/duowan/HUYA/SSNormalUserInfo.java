/*
 * Holds a regular user's profile (uid, YY id, nickname, avatar URL, subscribed count, level and
 * Huya id) and converts it to and from JCE bytes under tags 0 to 6. The Parcel methods carry those
 * same bytes as one byte array, so Parcel transfer and JCE encoding share the single
 * writeTo/readFrom pair. equals, hashCode and display go over all seven fields in tag order.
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
 * 普通用户信息
 */
public class SSNormalUserInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SSNormalUserInfo> CREATOR =
            new Parcelable.Creator<SSNormalUserInfo>() {
                // Wraps the parceled byte array in a JceInputStream and decodes it with readFrom
                // into a new default instance.
                public SSNormalUserInfo createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    SSNormalUserInfo info = new SSNormalUserInfo();
                    info.readFrom(stream);
                    return info;
                }

                public SSNormalUserInfo[] newArray(int size) {
                    return new SSNormalUserInfo[size];
                }
            };
    public long lUid = 0L;//用户id
    public long lYYId = 0L;//yy id
    @Nullable
    public String sNick = "";//昵称
    @Nullable
    public String sAvatarUrl = "";//头像
    public int iSubscribedCount = 0;//被订阅数
    public int iLevel = 0;//用户等级
    @Nullable
    public String sHuyaId = "";//虎牙id

    public SSNormalUserInfo() {
    }

    /**
     * Stores the strings as given, null included; writeTo then leaves a null string's tag out.
     */
    public SSNormalUserInfo(long lUid, long lYYId, String sNick, String sAvatarUrl, int iSubscribedCount, int iLevel, String sHuyaId) {
        this.lUid = lUid;
        this.lYYId = lYYId;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iSubscribedCount = iSubscribedCount;
        this.iLevel = iLevel;
        this.sHuyaId = sHuyaId;
    }

    /**
     * Makes a shallow copy through Object.clone and returns null if the clone is refused.
     */
    public Object clone() {
        Object result = null;
        try {
            Object cloned = super.clone();
            result = cloned;
            return result;
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SSNormalUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SSNormalUserInfo";
    }

    /**
     * Encodes the struct with writeTo and writes the result as a single byte array. The flags
     * argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lYYId, "lYYId");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iSubscribedCount, "iSubscribedCount");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.sHuyaId, "sHuyaId");
    }

    /**
     * Requires the exact class and equal values in all seven fields, the two long ids included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (SSNormalUserInfo.class != o.getClass()) {
            return false;
        }
        SSNormalUserInfo other = (SSNormalUserInfo) o;
        return (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.lYYId, other.lYYId)) && (JceUtil.equals(this.sNick, other.sNick)) && (JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) && (JceUtil.equals(this.iSubscribedCount, other.iSubscribedCount)) && (JceUtil.equals(this.iLevel, other.iLevel)) && (JceUtil.equals(this.sHuyaId, other.sHuyaId));
    }

    /**
     * Hashes the same seven fields that equals compares, so equal users give equal hashes.
     */
    public int hashCode() {
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.lUid);
        hashes[1] = JceUtil.hashCode(this.lYYId);
        hashes[2] = JceUtil.hashCode(this.sNick);
        hashes[3] = JceUtil.hashCode(this.sAvatarUrl);
        hashes[4] = JceUtil.hashCode(this.iSubscribedCount);
        hashes[5] = JceUtil.hashCode(this.iLevel);
        hashes[6] = JceUtil.hashCode(this.sHuyaId);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tag numbers 0 to 6 must line up with readFrom. A null sNick, sAvatarUrl or sHuyaId drops its
     * tag, while the two ids and the two counters are always written, even at zero.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.lYYId, 1);
        if (this.sNick != null) {
            stream.write(this.sNick, 2);
        }
        if (this.sAvatarUrl != null) {
            stream.write(this.sAvatarUrl, 3);
        }
        stream.write(this.iSubscribedCount, 4);
        stream.write(this.iLevel, 5);
        if (this.sHuyaId != null) {
            stream.write(this.sHuyaId, 6);
        }
    }

    /**
     * Every tag is optional. Numeric fields pass their current value as the default and keep it
     * when the tag is absent. The three strings are replaced by whatever readString returns, so an
     * earlier nickname does not survive a stream that lacks tag 2.
     */
    public void readFrom(JceInputStream stream) {
        this.lUid = stream.read(this.lUid, 0, false);
        this.lYYId = stream.read(this.lYYId, 1, false);
        this.sNick = stream.readString(2, false);
        this.sAvatarUrl = stream.readString(3, false);
        this.iSubscribedCount = stream.read(this.iSubscribedCount, 4, false);
        this.iLevel = stream.read(this.iLevel, 5, false);
        this.sHuyaId = stream.readString(6, false);
    }
}
