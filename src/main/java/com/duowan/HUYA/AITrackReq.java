/*
 * Holds one request record of seven fields and converts it to and from the tagged JCE binary form,
 * with tags 0 to 6 assigned in field order. writeTo and readFrom must give each field the same
 * tag. writeToParcel and CREATOR reuse them to pass the record between Android components as one
 * byte array. equals, hashCode and display each walk the same seven fields, so a field added in
 * one of them needs adding in all of them.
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

import java.util.ArrayList;
import java.util.Arrays;

public class AITrackReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String videoUrl = "";

    public long startTimestamp = 0L;

    public long endTimestamp = 0L;

    @Nullable
    public java.util.ArrayList<Integer> position = null;

    @Nullable
    public UserId userId = null;

    public int frameInterval = 0;

    public int trackId = 0;

    public AITrackReq() {
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException,
     * so callers must handle a null result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.videoUrl, "videoUrl");
        jceDisplayer.display(this.startTimestamp, "startTimestamp");
        jceDisplayer.display(this.endTimestamp, "endTimestamp");
        jceDisplayer.display(this.position, "position");
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.frameInterval, "frameInterval");
        jceDisplayer.display(this.trackId, "trackId");
    }

    /**
     * Matches only the exact class, so a subclass instance is never equal to an AITrackReq. Each
     * field is then compared through JceUtil, including the nullable string, list and userId.
     */
    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        }
        if (null == peer) {
            return false;
        }
        if (AITrackReq.class != peer.getClass()) {
            return false;
        }
        AITrackReq other = (AITrackReq) peer;
        return JceUtil.equals(this.videoUrl, other.videoUrl)
                && JceUtil.equals(this.startTimestamp, other.startTimestamp)
                && JceUtil.equals(this.endTimestamp, other.endTimestamp)
                && JceUtil.equals(this.position, other.position)
                && JceUtil.equals(this.userId, other.userId)
                && JceUtil.equals(this.frameInterval, other.frameInterval)
                && JceUtil.equals(this.trackId, other.trackId);
    }

    /**
     * Combines per-field hashes in the same field set as equals, so records that compare equal
     * also hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.videoUrl),
                JceUtil.hashCode(this.startTimestamp),
                JceUtil.hashCode(this.endTimestamp),
                JceUtil.hashCode(this.position),
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.frameInterval),
                JceUtil.hashCode(this.trackId)
        });
    }

    /**
     * Every tag is read as optional. Each primitive read passes the field's current value as the
     * value to fall back on when that tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.videoUrl = jceInputStream.readString(0, false);
        this.startTimestamp = jceInputStream.read(this.startTimestamp, 1, false);
        this.endTimestamp = jceInputStream.read(this.endTimestamp, 2, false);
        // To decode a list, the stream needs a typed example. A one-element Integer list is
        // therefore built once and kept as a static template that every instance shares.
        if (cache_position == null) {
            cache_position = new java.util.ArrayList<>();
            Integer positionTemplate = 0;
            cache_position.add(positionTemplate);
        }
        this.position = jceInputStream.read(cache_position, 3, false);
        // The nested struct uses the same kind of template: it is created on the first readFrom
        // and reused by all later reads.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = jceInputStream.read(cache_userId, 4, false);
        this.frameInterval = jceInputStream.read(this.frameInterval, 5, false);
        this.trackId = jceInputStream.read(this.trackId, 6, false);
    }

    /**
     * Static and shared by all instances. readFrom uses these objects only as type templates, not
     * as field data.
     */
    public static ArrayList<Integer> cache_position;
    public static UserId cache_userId;

    /**
     * Null object fields are skipped entirely, while the four numeric fields are always written,
     * even when they are zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.videoUrl != null) {
            jceOutputStream.write(this.videoUrl, 0);
        }
        jceOutputStream.write(this.startTimestamp, 1);
        jceOutputStream.write(this.endTimestamp, 2);
        if (this.position != null) {
            jceOutputStream.write(this.position, 3);
        }
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 4);
        }
        jceOutputStream.write(this.frameInterval, 5);
        jceOutputStream.write(this.trackId, 6);
    }

    public AITrackReq(String videoUrl, long startTimestamp, long endTimestamp, ArrayList<Integer> position, UserId userId, int frameInterval, int trackId) {
        this.videoUrl = videoUrl;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.position = position;
        this.userId = userId;
        this.frameInterval = frameInterval;
        this.trackId = trackId;
    }

    public String className() {
        return "HUYA.AITrackReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AITrackReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array. The flag argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<AITrackReq> CREATOR = new Parcelable.Creator<AITrackReq>() {
        // Decodes the byte array that writeToParcel stored, so both sides depend on the same tag
        // layout.
        public AITrackReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AITrackReq result = new AITrackReq();
            result.readFrom(jis);
            return result;
        }

        public AITrackReq[] newArray(int size) {
            return new AITrackReq[size];
        }
    };
}
