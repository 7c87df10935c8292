/*
 * Request message for sending a video, encoded as a JCE struct that can also be passed between
 * Android components as a Parcelable. readFrom and writeTo fix the wire layout by numeric tags 0,
 * 1, 5, 6 and 7. The Parcel path, equality, hashing and display all work over the same five
 * fields. The static cache_ fields are shared by every instance and are created lazily on the
 * first readFrom call.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 发视频
 */
public class SendVideoMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a request from a Parcel by taking back the one byte array that writeToParcel stored
     * and decoding it with readFrom, so the two must change together.
     */
    public static final android.os.Parcelable.Creator<SendVideoMessageReq> CREATOR =  new android.os.Parcelable.Creator<SendVideoMessageReq>()
    {

        @Override
        public SendVideoMessageReq createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SendVideoMessageReq req = new SendVideoMessageReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public SendVideoMessageReq[] newArray(int size)
        {
            return new SendVideoMessageReq[size];
        }
    };
    /**
     * Shared templates handed to the stream reader so it knows which struct or map type sits at a
     * tag; created once and reused by all instances.
     */
    public static UserId cache_tUserId;
    public static VideoMessage cache_tMessage;
    public static Map<String, String> cache_mpReportMetrics;
    /**
     * 发送者
     */
    public @Nullable
    UserId tUserId = null;
    public @Nullable
    VideoMessage tMessage = null;
    /**
     * 发送者ip
     */
    public @Nullable
    String sUserIp = "";
    /**
     * 应用id
     */
    public int iAppid = 1;
    public @Nullable
    Map<String, String> mpReportMetrics = null;

    public SendVideoMessageReq() {
    }

    /**
     * Delegates to the superclass clone; if CloneNotSupportedException is thrown anyway, null is
     * returned instead of an exception.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tUserId, "tUserId");
        ds.display(this.tMessage, "tMessage");
        ds.display(this.sUserIp, "sUserIp");
        ds.display(this.iAppid, "iAppid");
        ds.display(this.mpReportMetrics, "mpReportMetrics");
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass is never equal to a
        // SendVideoMessageReq even with identical fields.
        if (SendVideoMessageReq.class != obj.getClass()) {
            return false;
        }
        SendVideoMessageReq other = (SendVideoMessageReq) obj;
        return
                JceUtil.equals(this.tUserId, other.tUserId) &&
                        JceUtil.equals(this.tMessage, other.tMessage) &&
                        JceUtil.equals(this.sUserIp, other.sUserIp) &&
                        JceUtil.equals(this.iAppid, other.iAppid) &&
                        JceUtil.equals(this.mpReportMetrics, other.mpReportMetrics);
    }

    /**
     * Hashes the same five fields that equals compares, so equal requests produce equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tUserId),
                        JceUtil.hashCode(this.tMessage),
                        JceUtil.hashCode(this.sUserIp),
                        JceUtil.hashCode(this.iAppid),
                        JceUtil.hashCode(this.mpReportMetrics)
                }
        );
    }


    @Override
    public void readFrom(JceInputStream is) {
        // The null checks mean each template is built only on the first decode; decoded values are
        // stored in this instance's own fields.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.tUserId = is.read(cache_tUserId, 0, false);

        if (null == cache_tMessage) {
            cache_tMessage = new VideoMessage();
        }
        this.tMessage = is.read(cache_tMessage, 1, false);

        this.sUserIp = is.readString(5, false);
        // The current iAppid is passed as the default, so a stream with no tag 6 leaves it
        // unchanged, for example 1 on a freshly constructed request.
        this.iAppid = is.read(this.iAppid, 6, false);

        // The single entry gives the reader String key and value types for the map at tag 7.
        if (null == cache_mpReportMetrics) {
            cache_mpReportMetrics = new HashMap<String, String>();
            cache_mpReportMetrics.put("", "");
        }
        this.mpReportMetrics = is.read(cache_mpReportMetrics, 7, false);
    }

    /**
     * Object fields are written only when non-null, so a null sUserIp just omits tag 5; each tag
     * here must match the one readFrom uses or that field is not restored.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }
        if (null != this.tMessage) {
            os.write(this.tMessage, 1);
        }
        if (null != this.sUserIp) {
            os.write(this.sUserIp, 5);
        }
        // iAppid is a primitive and is written on every call.
        os.write(this.iAppid, 6);
        if (null != this.mpReportMetrics) {
            os.write(this.mpReportMetrics, 7);
        }
    }

    /**
     * Encodes the whole struct with writeTo into one byte array, which is the only thing placed in
     * the Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Stores the given references as they are; any of them may be null and is then skipped by
     * writeTo.
     */
    public SendVideoMessageReq(UserId tUserId, VideoMessage tMessage, String sUserIp, int iAppid, Map<String, String> mpReportMetrics)
    {
        this.tUserId = tUserId;
        this.tMessage = tMessage;
        this.sUserIp = sUserIp;
        this.iAppid = iAppid;
        this.mpReportMetrics = mpReportMetrics;
    }

    public String className()
    {
        return "HUYA.SendVideoMessageReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendVideoMessageReq";
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

}
