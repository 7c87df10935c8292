/*
 * Holds the header attached to video requests: an optional user id and a byPass string that starts
 * as "default". writeTo and readFrom map userId to JCE tag 0 and byPass to tag 1, with UserId
 * encoded through its own serialization. The Parcelable methods wrap that encoding in a single
 * byte array.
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

public class VideoReqHeader extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instance created on the first readFrom and shared by all later reads; it tells the
     * decoder what struct type tag 0 holds.
     */
    public static UserId cache_userId;
    public static final Parcelable.Creator<VideoReqHeader> CREATOR = new Parcelable.Creator<VideoReqHeader>() {
        public VideoReqHeader createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VideoReqHeader videoReqHeader = new VideoReqHeader();
            videoReqHeader.readFrom(jceInputStream);
            return videoReqHeader;
        }

        public VideoReqHeader[] newArray(int size) {
            return new VideoReqHeader[size];
        }
    };

    @Nullable
    public UserId userId;
    @Nullable
    public String byPass;

    public VideoReqHeader() {
        this.userId = null;
        this.byPass = "default";
    }

    /**
     * Overwrites both defaults with the arguments, so passing null for byPass drops the "default"
     * value and writeTo will then leave tag 1 out.
     */
    public VideoReqHeader(UserId userId, String byPass) {
        this.userId = null;
        this.byPass = "default";
        this.userId = userId;
        this.byPass = byPass;
    }

    public String className() {
        return "HUYAVIDEO.VideoReqHeader";
    }

    public Object clone() {
        try {
            return (VideoReqHeader) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.userId, "userId");
        jceDisplayer.display(this.byPass, "byPass");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match only; userId and byPass are compared through JceUtil, the same two
        // fields hashCode combines.
        if (obj != null && VideoReqHeader.class == obj.getClass()) {
            VideoReqHeader other = (VideoReqHeader) obj;
            return JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.byPass, other.byPass);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoReqHeader";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode((JceStruct) this.userId), JceUtil.hashCode(this.byPass)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = (UserId) jceInputStream.read((JceStruct) cache_userId, 0, false);
        // Reads run in tag order 0 then 1, the order writeTo emits them.
        this.byPass = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.userId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String byPass = this.byPass;
        // A null byPass is skipped, so a header built with null is encoded with tag 1 absent.
        if (byPass != null) {
            jceOutputStream.write(byPass, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel form is just the JCE bytes from writeTo; CREATOR decodes them with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
