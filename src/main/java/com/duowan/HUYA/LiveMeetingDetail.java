/*
 * Holds one meeting snapshot of nine fields and converts it to and from the tagged JCE binary
 * form, with tags 0 to 8 assigned in field order. writeTo and readFrom must use the same tag for
 * each field, and writeToParcel and CREATOR depend on that pairing to pass the object through an
 * Android Parcel as a single byte array. The static cache_ fields are shared by all instances and
 * are used only by readFrom, as type templates for the nested and collection fields. equals,
 * hashCode and display each cover all nine fields in tag order.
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
import java.util.HashMap;
import java.util.Map;

public class LiveMeetingDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance: it is built on the first readFrom call in any instance and reused
     * by all later calls, and it never holds decoded data of its own.
     */
    public static MeetingStat cache_tStat;
    @Nullable
    public MeetingStat tStat = null;
    public static ArrayList<MeetingSeat> cache_vSeats;
    @Nullable
    public ArrayList<MeetingSeat> vSeats = null;
    /**
     * Written at tag 2 on every writeTo, unlike the nullable fields, so a decoded copy always
     * receives a value here; it starts at 0.
     */
    public int iVersion = 0;
    public int iValid = 0;
    public static ArrayList<Integer> cache_vChangedPos;
    @Nullable
    public ArrayList<Integer> vChangedPos = null;
    public static Map<Long, String> cache_mpUserMessage;
    @Nullable
    public Map<Long, String> mpUserMessage = null;
    public static ArrayList<Long> cache_vLeaveUids;
    @Nullable
    public ArrayList<Long> vLeaveUids = null;
    public static Map<Long, MeetingUserExternal> cache_mpUserExternal;
    @Nullable
    public Map<Long, MeetingUserExternal> mpUserExternal = null;
    public long lLastDeliverMs = 0;

    public LiveMeetingDetail() {
    }

    /**
     * Stores each argument by reference, so the lists and maps are not copied and any later change
     * the caller makes to them shows through in this object.
     */
    public LiveMeetingDetail(MeetingStat tStat, ArrayList<MeetingSeat> vSeats, int iVersion, int iValid, ArrayList<Integer> vChangedPos, Map<Long, String> mpUserMessage, ArrayList<Long> vLeaveUids, Map<Long, MeetingUserExternal> mpUserExternal, long lLastDeliverMs) {
        this.tStat = tStat;
        this.vSeats = vSeats;
        this.iVersion = iVersion;
        this.iValid = iValid;
        this.vChangedPos = vChangedPos;
        this.mpUserMessage = mpUserMessage;
        this.vLeaveUids = vLeaveUids;
        this.mpUserExternal = mpUserExternal;
        this.lLastDeliverMs = lLastDeliverMs;
    }

    /**
     * A field that is null is skipped, so its tag is absent from the output, while int and long
     * fields are written every time. Changing any tag number here without the same change in
     * readFrom makes the two sides decode the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tStat != null) {
            _os.write(this.tStat, 0);
        }
        if (this.vSeats != null) {
            _os.write(this.vSeats, 1);
        }
        _os.write(this.iVersion, 2);
        _os.write(this.iValid, 3);
        if (this.vChangedPos != null) {
            _os.write(this.vChangedPos, 4);
        }
        if (this.mpUserMessage != null) {
            _os.write(this.mpUserMessage, 5);
        }
        if (this.vLeaveUids != null) {
            _os.write(this.vLeaveUids, 6);
        }
        if (this.mpUserExternal != null) {
            _os.write(this.mpUserExternal, 7);
        }
        _os.write(this.lLastDeliverMs, 8);
    }

    /**
     * Every read passes false for required, so a missing tag does not fail the decode. The
     * primitive reads pass the current field value as the default, so on a fresh object an absent
     * tag 2, 3 or 8 leaves 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tStat == null) {
            cache_tStat = new MeetingStat();
        }
        this.tStat = _is.read(cache_tStat, 0, false);
        // Template caches tell the stream which element types to decode
        if (cache_vSeats == null) {
            cache_vSeats = new ArrayList<>();
            cache_vSeats.add(new MeetingSeat());
        }
        // The raw cast does no element check; the element type comes from the one-element
        // template, not from this cast.
        this.vSeats = (ArrayList) _is.read(cache_vSeats, 1, false);
        this.iVersion = _is.read(this.iVersion, 2, false);
        this.iValid = _is.read(this.iValid, 3, false);
        if (cache_vChangedPos == null) {
            cache_vChangedPos = new ArrayList<>();
            cache_vChangedPos.add(0);
        }
        this.vChangedPos = (ArrayList) _is.read(cache_vChangedPos, 4, false);
        if (cache_mpUserMessage == null) {
            cache_mpUserMessage = new HashMap<>();
            cache_mpUserMessage.put(0L, "");
        }
        this.mpUserMessage = (Map) _is.read(cache_mpUserMessage, 5, false);
        if (cache_vLeaveUids == null) {
            cache_vLeaveUids = new ArrayList<>();
            cache_vLeaveUids.add(0L);
        }
        this.vLeaveUids = (ArrayList) _is.read(cache_vLeaveUids, 6, false);
        if (cache_mpUserExternal == null) {
            cache_mpUserExternal = new HashMap<>();
            cache_mpUserExternal.put(0L, new MeetingUserExternal());
        }
        this.mpUserExternal = (Map) _is.read(cache_mpUserExternal, 7, false);
        this.lLastDeliverMs = _is.read(this.lLastDeliverMs, 8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tStat, "tStat");
        _ds.display(this.vSeats, "vSeats");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.iValid, "iValid");
        _ds.display(this.vChangedPos, "vChangedPos");
        _ds.display(this.mpUserMessage, "mpUserMessage");
        _ds.display(this.vLeaveUids, "vLeaveUids");
        _ds.display(this.mpUserExternal, "mpUserExternal");
        _ds.display(this.lLastDeliverMs, "lLastDeliverMs");
    }

    /**
     * Returns true only when the other object has exactly this class and all nine fields match
     * through JceUtil.equals, so an instance of a subclass is never equal to this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveMeetingDetail.class != o.getClass()) {
            return false;
        }
        LiveMeetingDetail t = (LiveMeetingDetail) o;
        if (!JceUtil.equals(this.tStat, t.tStat) || !JceUtil.equals(this.vSeats, t.vSeats) || !JceUtil.equals(this.iVersion, t.iVersion) || !JceUtil.equals(this.iValid, t.iValid) || !JceUtil.equals(this.vChangedPos, t.vChangedPos) || !JceUtil.equals(this.mpUserMessage, t.mpUserMessage) || !JceUtil.equals(this.vLeaveUids, t.vLeaveUids) || !JceUtil.equals(this.mpUserExternal, t.mpUserExternal) || !JceUtil.equals(this.lLastDeliverMs, t.lLastDeliverMs)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the nine field hashes with multiplier 31: with field hashes h0 to h8 the result is
        // (h0+31)*31^8 + h1*31^7 + ... + h7*31 + h8, and int overflow wraps silently. It uses the
        // same fields as equals, so equal objects hash alike.
        return ((((((((((((((((JceUtil.hashCode(this.tStat) + 31) * 31) + JceUtil.hashCode(this.vSeats)) * 31) + JceUtil.hashCode(this.iVersion)) * 31) + JceUtil.hashCode(this.iValid)) * 31) + JceUtil.hashCode(this.vChangedPos)) * 31) + JceUtil.hashCode(this.mpUserMessage)) * 31) + JceUtil.hashCode(this.vLeaveUids)) * 31) + JceUtil.hashCode(this.mpUserExternal)) * 31) + JceUtil.hashCode(this.lLastDeliverMs);
    }

    /**
     * Returns null instead of throwing when cloning is refused, so callers have to check the
     * result before using it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reads back the byte array that writeToParcel stored and decodes it with readFrom into a new
     * instance, so both sides depend on the same tag layout.
     */
    public static final Creator<LiveMeetingDetail> CREATOR = new Creator<LiveMeetingDetail>() {
        public LiveMeetingDetail createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            LiveMeetingDetail result = new LiveMeetingDetail();
            result.readFrom(jis);
            return result;
        }

        public LiveMeetingDetail[] newArray(int size) {
            return new LiveMeetingDetail[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct through writeTo and stores it as one byte array; the flags argument
     * is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Both names are fixed strings rather than derived from the class, so renaming or moving the
     * class leaves them unchanged.
     */
    public String className() {
        return "HUYA.LiveMeetingDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveMeetingDetail";
    }
}
