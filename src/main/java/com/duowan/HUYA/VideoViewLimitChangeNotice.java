/*
 * Notice that carries a random delay in milliseconds and a payment package id, converted to and
 * from the JCE tagged encoding and Android parcels. The delay sits at tag 0 and is always written.
 * The id sits at tag 1 and is written only when it is not null. readFrom decodes the same tags.
 * CREATOR builds a default instance and feeds it through readFrom, so the 3000 ms default survives
 * when the bytes lack tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * 视频观看限制变更-通知对象
 */
public class VideoViewLimitChangeNotice extends JceStruct implements Cloneable, Parcelable {

    /** 随机延迟时间，单位：ms */
    public long lRandomDelayTimeMs = 3000L;
    
    /**
     * Empty by default, but may be null when set through the two-argument constructor. In that
     * case writeTo leaves out tag 1.
     */
    @Nullable
    public String sPaymentPackageId = "";

    public VideoViewLimitChangeNotice() {
    }

    /**
     * Stores both values as given, with no check on the delay's sign or on whether the id is null.
     */
    public VideoViewLimitChangeNotice(long lRandomDelayTimeMs, String sPaymentPackageId) {
        this.lRandomDelayTimeMs = lRandomDelayTimeMs;
        this.sPaymentPackageId = sPaymentPackageId;
    }

    /**
     * Returns null instead of throwing if super.clone fails with CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _os.display(this.lRandomDelayTimeMs, "lRandomDelayTimeMs");
        _os.display(this.sPaymentPackageId, "sPaymentPackageId");
    }

    /**
     * Only an object of exactly this class can match, with an equal delay and an id equal under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((null == o) || (o.getClass() != VideoViewLimitChangeNotice.class))
            return false;

        VideoViewLimitChangeNotice t = (VideoViewLimitChangeNotice) o;

        return ((com.duowan.taf.jce.JceUtil.equals(this.lRandomDelayTimeMs, t.lRandomDelayTimeMs))
                && (com.duowan.taf.jce.JceUtil.equals(this.sPaymentPackageId, t.sPaymentPackageId)));
    }

    /**
     * The long delay is folded to an int by JceUtil.hashCode before the two hashes are combined.
     * As a result, notices that are equal under equals also hash alike.
     */
    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]
                {com.duowan.taf.jce.JceUtil.hashCode(this.lRandomDelayTimeMs),
                        com.duowan.taf.jce.JceUtil.hashCode(this.sPaymentPackageId)});
    }

    /**
     * Fallback trace: a fresh instance starts at 3000, so bytes without tag 0 leave the delay at
     * 3000 ms rather than 0. The id uses tag 1, matching writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lRandomDelayTimeMs = _is.read(this.lRandomDelayTimeMs, 0, false);
        this.sPaymentPackageId = _is.readString(1, false);
    }

    /**
     * The delay is written unconditionally because a primitive long has no null state.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRandomDelayTimeMs, 0);
        if (this.sPaymentPackageId != null) {
            _os.write(this.sPaymentPackageId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array and ignores flags. CREATOR expects exactly
     * this single array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    public static final Parcelable.Creator<VideoViewLimitChangeNotice> CREATOR =
            new Parcelable.Creator<VideoViewLimitChangeNotice>() {
                // Rebuilds the notice by wrapping the parcel's byte array in a stream and decoding
                // it with readFrom.
                @Override
                public VideoViewLimitChangeNotice createFromParcel(Parcel parcel) {
                    byte[] b = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(b);
                    VideoViewLimitChangeNotice _jce = new VideoViewLimitChangeNotice();
                    _jce.readFrom(_is);

                    return _jce;
                }

                @Override
                public VideoViewLimitChangeNotice[] newArray(int size) {
                    return new VideoViewLimitChangeNotice[size];
                }
            };

    public String className() {
        return "HUYA.VideoViewLimitChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoViewLimitChangeNotice";
    }
}
