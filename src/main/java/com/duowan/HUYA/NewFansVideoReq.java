/*
 * Holds a request made of a UserId, two long ids, two int values and four strings, mapped to JCE
 * tags 0 to 8. writeTo and readFrom walk the tags in the same order, and the Parcelable pair
 * reuses them by carrying the encoding as one byte array. readFrom decodes tag 0 into a static
 * UserId prototype that is created on first use and shared by all instances. equals, hashCode and
 * display cover all nine fields.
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

public class NewFansVideoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    public long lVideoId;
    public long lActorUid;
    public int iStartTime;
    public int iDuration;
    @Nullable
    public String sVideoTitle;
    @Nullable
    public String sVideoCover;
    @Nullable
    public String sVideoChannel;
    @Nullable
    public String sVideoUrl;

    /**
     * A default instance has tId null, so its encoding holds tags 1 to 8 only: four zero numbers
     * and four empty strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewFansVideoReq> CREATOR = new Creator<NewFansVideoReq>() {
        @Override
        public NewFansVideoReq createFromParcel(Parcel in) {
            // Reads back the single array from writeToParcel and decodes it into a new default
            // instance, so numeric tags absent from the bytes stay 0.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final NewFansVideoReq t = new NewFansVideoReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public NewFansVideoReq[] newArray(int size) {
            return new NewFansVideoReq[size];
        }
    };

    /**
     * tId starts null while the strings start empty, so only tag 0 is missing from a default
     * instance's encoding.
     */
    public NewFansVideoReq() {
        this.tId = null;
        this.lVideoId = 0L;
        this.lActorUid = 0L;
        this.iStartTime = 0;
        this.iDuration = 0;
        this.sVideoTitle = "";
        this.sVideoCover = "";
        this.sVideoChannel = "";
        this.sVideoUrl = "";
    }

    public NewFansVideoReq(UserId tId, long lVideoId, long lActorUid, int iStartTime, int iDuration, String sVideoTitle, String sVideoCover, String sVideoChannel, String sVideoUrl) {
        this.tId = tId;
        this.lVideoId = lVideoId;
        this.lActorUid = lActorUid;
        this.iStartTime = iStartTime;
        this.iDuration = iDuration;
        this.sVideoTitle = sVideoTitle;
        this.sVideoCover = sVideoCover;
        this.sVideoChannel = sVideoChannel;
        this.sVideoUrl = sVideoUrl;
    }

    public String className() {
        return "HUYA.NewFansVideoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewFansVideoReq";
    }

    /**
     * Gives null rather than an exception when super.clone() throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lVideoId, "lVideoId");
        _ds.display(this.lActorUid, "lActorUid");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.iDuration, "iDuration");
        _ds.display(this.sVideoTitle, "sVideoTitle");
        _ds.display(this.sVideoCover, "sVideoCover");
        _ds.display(this.sVideoChannel, "sVideoChannel");
        _ds.display(this.sVideoUrl, "sVideoUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match keeps subclass instances from ever being equal.
        if (NewFansVideoReq.class != o.getClass()) {
            return false;
        }
        NewFansVideoReq t = (NewFansVideoReq) o;
        return (JceUtil.equals(this.tId, t.tId) 
                && JceUtil.equals(this.lVideoId, t.lVideoId) 
                && JceUtil.equals(this.lActorUid, t.lActorUid) 
                && JceUtil.equals(this.iStartTime, t.iStartTime) 
                && JceUtil.equals(this.iDuration, t.iDuration) 
                && JceUtil.equals(this.sVideoTitle, t.sVideoTitle) 
                && JceUtil.equals(this.sVideoCover, t.sVideoCover) 
                && JceUtil.equals(this.sVideoChannel, t.sVideoChannel) 
                && JceUtil.equals(this.sVideoUrl, t.sVideoUrl));
    }

    public int hashCode() {
        // Hashes the nine fields equals compares, in tag order, so equal requests share a hash
        // code.
        int[] values = {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lVideoId),
            JceUtil.hashCode(this.lActorUid),
            JceUtil.hashCode(this.iStartTime),
            JceUtil.hashCode(this.iDuration),
            JceUtil.hashCode(this.sVideoTitle),
            JceUtil.hashCode(this.sVideoCover),
            JceUtil.hashCode(this.sVideoChannel),
            JceUtil.hashCode(this.sVideoUrl)};
        return Arrays.hashCode(values);
    }

    /**
     * Created on the first readFrom call and shared afterwards; it tells the stream which struct
     * type tag 0 holds.
     */
    public static UserId cache_tId;

    /**
     * All nine reads pass false, so every tag is optional and a partial encoding decodes without
     * an error.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each numeric read passes the current field value as its fallback, so a missing tag keeps
        // what the field held, 0 on a fresh instance.
        this.lVideoId = _is.read(this.lVideoId, 1, false);
        this.lActorUid = _is.read(this.lActorUid, 2, false);
        this.iStartTime = _is.read(this.iStartTime, 3, false);
        this.iDuration = _is.read(this.iDuration, 4, false);
        // String tags 5 to 8 are read in the same order writeTo emits them.
        this.sVideoTitle = _is.readString(5, false);
        this.sVideoCover = _is.readString(6, false);
        this.sVideoChannel = _is.readString(7, false);
        this.sVideoUrl = _is.readString(8, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId and the four strings can be null, so only those tags may be left out; tags 1 to
        // 4 are written on every call.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lVideoId, 1);
        _os.write(this.lActorUid, 2);
        _os.write(this.iStartTime, 3);
        _os.write(this.iDuration, 4);
        // Skipping a null string drops its tag, which readFrom accepts because tags 5 to 8 are
        // optional.
        if (null != this.sVideoTitle) {
            _os.write(this.sVideoTitle, 5);
        }
        if (null != this.sVideoCover) {
            _os.write(this.sVideoCover, 6);
        }
        if (null != this.sVideoChannel) {
            _os.write(this.sVideoChannel, 7);
        }
        if (null != this.sVideoUrl) {
            _os.write(this.sVideoUrl, 8);
        }
    }
}
