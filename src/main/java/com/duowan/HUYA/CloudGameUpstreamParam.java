/*
 * Builds the settings for one cloud-game upstream stream and converts them to and from the JCE
 * tagged binary format. The settings are a stream name, frame size, three bitrate values, frame
 * rate, an H.265 switch, three long ids, an optional capture struct and four more ints. writeTo
 * emits each field under a fixed tag from 0 to 15, and readFrom reads the same tags back, so the
 * two methods must keep identical tag numbers. Parcelable support wraps those JCE bytes in a
 * single Parcel byte array. display, equals and hashCode each walk the same sixteen fields, so a
 * new field has to be added to all of them and to the full constructor.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameUpstreamParam extends JceStruct implements Cloneable, Parcelable {

    public String sStreamName = "";
    public int iWidth = 0;
    public int iHeight = 0;
    public int iVideoBitRate = 0;
    public int iMaxVideoBitrate = 0;
    public int iMinVideoBitrate = 0;
    public int iVideoFrameRate = 0;
    public int iEnableH265 = 0;
    public long lSid = 0;
    public long lSeqNum = 0;
    public long lUid = 0;
    /**
     * Stays null unless set or decoded; while it is null, writeTo leaves tag 11 out of the
     * encoding entirely.
     */
    public CloudGameCaptureParam captureParam = null;
    public int upStreamType = 0;
    public int isLandGame = 0;
    public int iAppId = 0;
    public int iAudioQuality = 0;

    /**
     * Leaves every field at its declared default, which is the starting state that CREATOR fills
     * through readFrom.
     */
    public CloudGameUpstreamParam() {
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its label at the given indent level, in the same order as the
        // tags.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sStreamName, "sStreamName");
        _os.display(this.iWidth, "iWidth");
        _os.display(this.iHeight, "iHeight");
        _os.display(this.iVideoBitRate, "iVideoBitRate");
        _os.display(this.iMaxVideoBitrate, "iMaxVideoBitrate");
        _os.display(this.iMinVideoBitrate, "iMinVideoBitrate");
        _os.display(this.iVideoFrameRate, "iVideoFrameRate");
        _os.display(this.iEnableH265, "iEnableH265");
        _os.display(this.lSid, "lSid");
        _os.display(this.lSeqNum, "lSeqNum");
        _os.display(this.lUid, "lUid");
        _os.display(this.captureParam, "captureParam");
        _os.display(this.upStreamType, "upStreamType");
        _os.display(this.isLandGame, "isLandGame");
        _os.display(this.iAppId, "iAppId");
        _os.display(this.iAudioQuality, "iAudioQuality");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class comparison, so an instance of any subclass is never equal to this
        // one, even with identical fields.
        Class thisClass = o.getClass();
        if (!CloudGameUpstreamParam.class.equals(thisClass)) {
            return false;
        }
        CloudGameUpstreamParam t = (CloudGameUpstreamParam) o;
        return (JceUtil.equals(this.sStreamName, t.sStreamName)) &&
                (JceUtil.equals(this.iWidth, t.iWidth)) &&
                (JceUtil.equals(this.iHeight, t.iHeight)) &&
                (JceUtil.equals(this.iVideoBitRate, t.iVideoBitRate)) &&
                (JceUtil.equals(this.iMaxVideoBitrate, t.iMaxVideoBitrate)) &&
                (JceUtil.equals(this.iMinVideoBitrate, t.iMinVideoBitrate)) &&
                (JceUtil.equals(this.iVideoFrameRate, t.iVideoFrameRate)) &&
                (JceUtil.equals(this.iEnableH265, t.iEnableH265)) &&
                (JceUtil.equals(this.lSid, t.lSid)) &&
                (JceUtil.equals(this.lSeqNum, t.lSeqNum)) &&
                (JceUtil.equals(this.lUid, t.lUid)) &&
                (JceUtil.equals(this.captureParam, t.captureParam)) &&
                (JceUtil.equals(this.upStreamType, t.upStreamType)) &&
                (JceUtil.equals(this.isLandGame, t.isLandGame)) &&
                (JceUtil.equals(this.iAppId, t.iAppId)) &&
                (JceUtil.equals(this.iAudioQuality, t.iAudioQuality));
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so two equal instances always give
        // the same hash; keep both lists in step.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight), JceUtil.hashCode(this.iVideoBitRate), JceUtil.hashCode(this.iMaxVideoBitrate), JceUtil.hashCode(this.iMinVideoBitrate), JceUtil.hashCode(this.iVideoFrameRate), JceUtil.hashCode(this.iEnableH265), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSeqNum), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.captureParam), JceUtil.hashCode(this.upStreamType), JceUtil.hashCode(this.isLandGame), JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.iAudioQuality) });
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null name is skipped rather than written, so tag 0 is absent from the bytes instead of
        // holding an empty string.
        String str = this.sStreamName;
        if (str != null) {
            _os.write(str, 0);
        }
        // Primitive fields are written unconditionally, zeros included.
        _os.write(this.iWidth, 1);
        _os.write(this.iHeight, 2);
        _os.write(this.iVideoBitRate, 3);
        _os.write(this.iMaxVideoBitrate, 4);
        _os.write(this.iMinVideoBitrate, 5);
        _os.write(this.iVideoFrameRate, 6);
        _os.write(this.iEnableH265, 7);
        _os.write(this.lSid, 8);
        _os.write(this.lSeqNum, 9);
        _os.write(this.lUid, 10);
        CloudGameCaptureParam cloudGameCaptureParam = this.captureParam;
        if (cloudGameCaptureParam != null) {
            _os.write(cloudGameCaptureParam, 11);
        }
        _os.write(this.upStreamType, 12);
        _os.write(this.isLandGame, 13);
        _os.write(this.iAppId, 14);
        _os.write(this.iAudioQuality, 15);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false for "required", so a missing tag does not fail the read; for the
        // primitives the current value goes in as the fallback, which is 0 on a fresh instance.
        this.sStreamName = _is.readString(0, false);
        this.iWidth = _is.read(this.iWidth, 1, false);
        this.iHeight = _is.read(this.iHeight, 2, false);
        this.iVideoBitRate = _is.read(this.iVideoBitRate, 3, false);
        this.iMaxVideoBitrate = _is.read(this.iMaxVideoBitrate, 4, false);
        this.iMinVideoBitrate = _is.read(this.iMinVideoBitrate, 5, false);
        this.iVideoFrameRate = _is.read(this.iVideoFrameRate, 6, false);
        this.iEnableH265 = _is.read(this.iEnableH265, 7, false);
        this.lSid = _is.read(this.lSid, 8, false);
        this.lSeqNum = _is.read(this.lSeqNum, 9, false);
        this.lUid = _is.read(this.lUid, 10, false);
        // The static prototype is created on the first read and then reused by every instance; it
        // only tells the reader which struct type to decode at tag 11.
        if (cache_captureParam == null) {
            cache_captureParam = new CloudGameCaptureParam();
        }
        this.captureParam = _is.read(cache_captureParam, 11, false);
        this.upStreamType = _is.read(this.upStreamType, 12, false);
        this.isLandGame = _is.read(this.isLandGame, 13, false);
        this.iAppId = _is.read(this.iAppId, 14, false);
        this.iAudioQuality = _is.read(this.iAudioQuality, 15, false);
    }

    public CloudGameUpstreamParam(String sStreamName, int iWidth, int iHeight, int iVideoBitRate, int iMaxVideoBitrate, int iMinVideoBitrate, int iVideoFrameRate, int iEnableH265, long lSid, long lSeqNum, long lUid, CloudGameCaptureParam captureParam, int upStreamType, int isLandGame, int iAppId, int iAudioQuality) {
        this.sStreamName = sStreamName;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iVideoBitRate = iVideoBitRate;
        this.iMaxVideoBitrate = iMaxVideoBitrate;
        this.iMinVideoBitrate = iMinVideoBitrate;
        this.iVideoFrameRate = iVideoFrameRate;
        this.iEnableH265 = iEnableH265;
        this.lSid = lSid;
        this.lSeqNum = lSeqNum;
        this.lUid = lUid;
        this.captureParam = captureParam;
        this.upStreamType = upStreamType;
        this.isLandGame = isLandGame;
        this.iAppId = iAppId;
        this.iAudioQuality = iAudioQuality;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameUpstreamParam";
    }

    public String className() {
        return "HUYA.CloudGameUpstreamParam";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass refuses to clone, so callers must
        // check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Static and shared by all instances; readFrom uses it only as the type template for tag 11.
     */
    public static CloudGameCaptureParam cache_captureParam;

    /**
     * 0 signals that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudGameUpstreamParam> CREATOR = new Creator<CloudGameUpstreamParam>() {
        public CloudGameUpstreamParam createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array holds the JCE body, and a fresh instance is
            // filled by readFrom, so fields absent from the bytes keep their constructor defaults.
            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            CloudGameUpstreamParam p = new CloudGameUpstreamParam();
            p.readFrom(jis);
            return p;
        }

        public CloudGameUpstreamParam[] newArray(int size) {
            return new CloudGameUpstreamParam[size];
        }
    };

    /**
     * The flags are ignored; the whole object travels as one byte array, so the receiving side
     * must decode it with CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
