/*
 * Holds a user record (id, nickname, avatar, homepage, online flag, last live time and room id)
 * and converts it to and from JCE tagged binary under tags 0 to 6 in field order. writeTo and
 * readFrom share those tags. writeToParcel stores the encoded bytes in a Parcel, and CREATOR
 * decodes them into a new instance. equals and hashCode cover all seven fields. Unlike the other
 * records, it needs no static decode templates because it has no list, map or nested struct.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 视频信息中的用户信息部分
public class VideoUserInfo extends JceStruct implements Cloneable, Parcelable {
    // 用户id
    public long uid = 0L;

    // 用户昵称
    @Nullable
    public String userNick = "";

    // 用户头像URL
    @Nullable
    public String avatar = "";

    // 用户个人中心URL
    @Nullable
    public String homepage = "";

    // 是否在线
    public boolean isOnline = true;

    // 最后开播时间
    public long lastLiveTime = 0L;

    // 房间 id
    public long roomId = 0L;

    public VideoUserInfo() {
    }

    /**
     * Returns super.clone(); a CloneNotSupportedException is swallowed and yields null.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (VideoUserInfo.class != o.getClass()) {
            // Only an object of exactly this class can be equal.
            return false;
        } else {
            VideoUserInfo other = (VideoUserInfo) o;
            // Compares the seven fields in tag order and stops at the first difference.
            return !JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.userNick, other.userNick) ? false : (!JceUtil.equals(this.avatar, other.avatar) ? false : (!JceUtil.equals(this.homepage, other.homepage) ? false : (!JceUtil.equals(this.isOnline, other.isOnline) ? false : (!JceUtil.equals(this.lastLiveTime, other.lastLiveTime) ? false : JceUtil.equals(this.roomId, other.roomId))))));
        }
    }

    public int hashCode() {
        // Hashes the same seven fields as equals, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.userNick), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.homepage), JceUtil.hashCode(this.isOnline), JceUtil.hashCode(this.lastLiveTime), JceUtil.hashCode(this.roomId)});
    }

    public void readFrom(JceInputStream stream) {
        // The field's current value is passed as the fallback for a missing tag. For example,
        // decoding bytes without tag 4 into a fresh instance leaves isOnline true.
        this.uid = stream.read(this.uid, 0, false);
        this.userNick = stream.readString(1, false);
        this.avatar = stream.readString(2, false);
        this.homepage = stream.readString(3, false);
        this.isOnline = stream.read(this.isOnline, 4, false);
        this.lastLiveTime = stream.read(this.lastLiveTime, 5, false);
        this.roomId = stream.read(this.roomId, 6, false);
    }

    public void writeTo(JceOutputStream stream) {
        // uid is always written, while the three strings are written only when non-null, so a null
        // nickname drops tag 1.
        stream.write(this.uid, 0);
        if (userNick != null) {
            stream.write(this.userNick, 1);
        }

        if (avatar != null) {
            stream.write(this.avatar, 2);
        }

        if (homepage != null) {
            stream.write(this.homepage, 3);
        }

        // The boolean and both longs are written unconditionally, so isOnline's default of true is
        // always encoded.
        stream.write(this.isOnline, 4);
        stream.write(this.lastLiveTime, 5);
        stream.write(this.roomId, 6);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.uid, "uid");
        displayer.display(this.userNick, "userNick");
        displayer.display(this.avatar, "avatar");
        displayer.display(this.homepage, "homepage");
        displayer.display(this.isOnline, "isOnline");
        displayer.display(this.lastLiveTime, "lastLiveTime");
        displayer.display(this.roomId, "roomId");
    }

    /**
     * Encodes through writeTo and stores the bytes as one array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYAVIDEO.VideoUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoUserInfo";
    }

    /**
     * Assigns each argument directly; null strings are kept and later omitted by writeTo.
     */
    public VideoUserInfo(long uid, String userNick, String avatar, String homepage, boolean isOnline, long lastLiveTime, long roomId) {
        this.uid = uid;
        this.userNick = userNick;
        this.avatar = avatar;
        this.homepage = homepage;
        this.isOnline = isOnline;
        this.lastLiveTime = lastLiveTime;
        this.roomId = roomId;
    }

    public static final Creator<VideoUserInfo> CREATOR = new Creator<VideoUserInfo>() {
        @Override
        public VideoUserInfo createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel and fills a default instance through
            // readFrom.
            byte[] buf = parcel.createByteArray();
            JceInputStream jsm = new JceInputStream();
            jsm.warp(buf);
            VideoUserInfo ret = new VideoUserInfo();
            ret.readFrom(jsm);

            return ret;
        }

        @Override
        public VideoUserInfo[] newArray(int size) {
            // Returns an array of the requested size with all slots null.
            return new com.duowan.HUYAVIDEO.VideoUserInfo[size];
        }
    };
}
