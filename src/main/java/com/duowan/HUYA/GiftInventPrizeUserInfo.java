/*
 * Holds one twelve-field record and converts it to and from JCE tagged binary, with Android Parcel
 * support built on that same encoding. writeTo emits each field under a fixed tag from 0 to 11,
 * and readFrom reads the same tags back, so the two methods must keep identical tag numbers and
 * types. writeToParcel runs writeTo and stores the bytes as one byte array. CREATOR wraps those
 * bytes in a JceInputStream and calls readFrom on a fresh instance. The nested
 * PresenterChannelInfo at tag 11 is decoded against a static prototype that all instances share.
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

public class GiftInventPrizeUserInfo extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Numeric fields start at 0 and are always written, so a zero value still appears on the wire
     * under its tag.
     */
    public long lUid = 0L;
    /**
     * String fields default to the empty string but may be set to null; writeTo then leaves that
     * tag out instead of writing it.
     */
    @Nullable
    public String sUserNick = "";

    @Nullable
    public String sUserAvat = "";

    public long lPid = 0L;
    @Nullable
    public String sPresenterNick = "";

    @Nullable
    public String sPresenterAvat = "";

    public long lTid = 0L;

    public long lSid = 0L;

    public long lPrizeTime = 0L;

    public long lSendItemCount = 0L;

    public int iGiftCount = 0;

    /**
     * Starts null, unlike the strings, so a freshly built instance writes no tag 11 until this is
     * assigned.
     */
    @Nullable
    public PresenterChannelInfo tChannelInfo = null;

    public GiftInventPrizeUserInfo() {
    }

    /**
     * Stores every argument as given with no null checks; null strings or a null channel info are
     * accepted and are simply left out by writeTo.
     */
    public GiftInventPrizeUserInfo(long lUid, String sUserNick,
                                   String sUserAvat, long lPid, String sPresenterNick,
                                   String sPresenterAvat, long lTid, long lSid, long lPrizeTime,
                                   long lSendItemCount, int iGiftCount, PresenterChannelInfo tChannelInfo) {
        this.lUid = lUid;
        this.sUserNick = sUserNick;
        this.sUserAvat = sUserAvat;
        this.lPid = lPid;
        this.sPresenterNick = sPresenterNick;
        this.sPresenterAvat = sPresenterAvat;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPrizeTime = lPrizeTime;
        this.lSendItemCount = lSendItemCount;
        this.iGiftCount = iGiftCount;
        this.tChannelInfo = tChannelInfo;
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so callers get either the clone result or null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.GiftInventPrizeUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventPrizeUserInfo";
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in the same order
     * as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sUserNick, "sUserNick");
        _ds.display(this.sUserAvat, "sUserAvat");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sPresenterNick, "sPresenterNick");
        _ds.display(this.sPresenterAvat, "sPresenterAvat");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lPrizeTime, "lPrizeTime");
        _ds.display(this.lSendItemCount, "lSendItemCount");
        _ds.display(this.iGiftCount, "iGiftCount");
        _ds.display(this.tChannelInfo, "tChannelInfo");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one, then compares
     * all twelve fields pairwise through JceUtil, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(GiftInventPrizeUserInfo.class == o.getClass())) return false;
        GiftInventPrizeUserInfo t = (GiftInventPrizeUserInfo) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sUserNick, t.sUserNick)
                && JceUtil.equals(this.sUserAvat, t.sUserAvat)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sPresenterNick, t.sPresenterNick)
                && JceUtil.equals(this.sPresenterAvat, t.sPresenterAvat)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.lPrizeTime, t.lPrizeTime)
                && JceUtil.equals(this.lSendItemCount, t.lSendItemCount)
                && JceUtil.equals(this.iGiftCount, t.iGiftCount)
                && JceUtil.equals(this.tChannelInfo, t.tChannelInfo);
    }

    /**
     * Feeds the same twelve fields that equals compares into Arrays.hashCode, so equal objects
     * hash alike; a field added to equals has to be added here too.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sUserNick),
                JceUtil.hashCode(this.sUserAvat), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sPresenterNick),
                JceUtil.hashCode(this.sPresenterAvat),
                JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid),
                JceUtil.hashCode(this.lPrizeTime),
                JceUtil.hashCode(this.lSendItemCount),
                JceUtil.hashCode(this.iGiftCount),
                JceUtil.hashCode(this.tChannelInfo)});
    }

    /**
     * Each numeric read passes the current field value as the fallback for a missing tag, and the
     * false flag means no tag is required, so a partial buffer leaves those fields at their prior
     * values.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sUserNick = _is.readString(1, false);
        this.sUserAvat = _is.readString(2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        this.sPresenterNick = _is.readString(4, false);
        this.sPresenterAvat = _is.readString(5, false);
        this.lTid = _is.read(this.lTid, 6, false);
        this.lSid = _is.read(this.lSid, 7, false);
        this.lPrizeTime = _is.read(this.lPrizeTime, 8, false);
        this.lSendItemCount = _is.read(this.lSendItemCount, 9, false);
        this.iGiftCount = _is.read(this.iGiftCount, 10, false);
        // The prototype is created on the first decode and kept in a static field shared by all
        // instances; it is handed to the stream as the sample of the type expected under tag 11.
        if (cache_tChannelInfo == null) {
            cache_tChannelInfo = new PresenterChannelInfo();
        }

        this.tChannelInfo = _is.read(
                cache_tChannelInfo, 11, false);
    }

    /**
     * Tags must match readFrom one for one; primitives are written unconditionally, while null
     * references are skipped, which readFrom tolerates because none of its tags is required.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sUserNick) {
            _os.write(this.sUserNick, 1);
        }

        if (null != this.sUserAvat) {
            _os.write(this.sUserAvat, 2);
        }

        _os.write(this.lPid, 3);
        if (null != this.sPresenterNick) {
            _os.write(this.sPresenterNick, 4);
        }

        if (null != this.sPresenterAvat) {
            _os.write(this.sPresenterAvat, 5);
        }

        _os.write(this.lTid, 6);
        _os.write(this.lSid, 7);
        _os.write(this.lPrizeTime, 8);
        _os.write(this.lSendItemCount, 9);
        _os.write(this.iGiftCount, 10);
        if (null != this.tChannelInfo) {
            _os.write(this.tChannelInfo, 11);
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored: the whole object goes into the parcel as a single JCE byte array, which
     * CREATOR decodes in reverse.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GiftInventPrizeUserInfo> CREATOR = new Creator<GiftInventPrizeUserInfo>() {
        // Reads the byte array written by writeToParcel, wraps it in a stream and fills a new
        // default instance through readFrom, so numeric tags missing from the bytes keep their
        // defaults of 0.
        public GiftInventPrizeUserInfo createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            GiftInventPrizeUserInfo _jce = new GiftInventPrizeUserInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        public GiftInventPrizeUserInfo[] newArray(int size) {
            return new GiftInventPrizeUserInfo[size];
        }
    };
    public static PresenterChannelInfo cache_tChannelInfo;
}
