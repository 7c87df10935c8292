/*
 * Carries two optional nested JCE structs, tId and tStat, under tags 0 and 1, and converts them to
 * and from the JCE binary form. readFrom and writeTo must agree on those tag numbers. The
 * Parcelable path reuses them: writeToParcel encodes through writeTo, and CREATOR decodes through
 * readFrom. equals and hashCode cover exactly the same two fields, which keeps them consistent.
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

public class BeginMeetingReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public MeetingStat tStat = null;

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the copy shares the tId and tStat objects with
            // this one. The catch can't fire because the class implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.tStat, "tStat");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals a BeginMeetingReq.
        if (o == null || BeginMeetingReq.class != o.getClass()) {
            return false;
        }
        BeginMeetingReq other = (BeginMeetingReq) o;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tStat, other.tStat)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over two field hashes h0 and h1 yields 31*(31+h0)+h1, so swapping the
        // fields would change the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tStat)});
    }

    /**
     * One instance is shared by every BeginMeetingReq. It is created on the first readFrom and
     * passed to the stream as the type to decode tag 0 into.
     */
    public static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The tag is read with required set to false, so a buffer without tag 0 is not treated as
        // an error here.
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tStat == null) {
            cache_tStat = new MeetingStat();
        }
        this.tStat = _is.read(cache_tStat, 1, false);
    }

    public static MeetingStat cache_tStat;
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out entirely, so a reader sees that tag as absent rather than as an
        // empty struct.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tStat != null) {
            _os.write(this.tStat, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The JCE bytes go in as one length-prefixed byte array, which createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<BeginMeetingReq> CREATOR = new Parcelable.Creator<BeginMeetingReq>() {
        @Override
        public BeginMeetingReq createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The buffer must be attached before readFrom, which fills a freshly built instance.
            jis.warp(buff);
            BeginMeetingReq result = new BeginMeetingReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public BeginMeetingReq[] newArray(int size) {
            return new BeginMeetingReq[size];
        }
    };

    public BeginMeetingReq() {
    }

    public BeginMeetingReq(UserId tId2, MeetingStat tStat2) {
        this.tId = tId2;
        this.tStat = tStat2;
    }

    public String className() {
        return "HUYA.BeginMeetingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeginMeetingReq";
    }
}
