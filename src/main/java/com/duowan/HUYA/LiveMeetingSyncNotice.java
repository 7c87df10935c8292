/*
 * Carries a smaller meeting notice of four fields and converts it to and from the tagged JCE
 * binary form, using tags 0 to 3 in field order. writeTo and readFrom must agree on each tag, and
 * writeToParcel and CREATOR rely on that agreement to move the object through an Android Parcel as
 * one byte array. The static cache_ fields are shared by all instances and only give readFrom the
 * types it needs to decode.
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

public class LiveMeetingSyncNotice extends JceStruct implements Cloneable, Parcelable {
    public static MeetingStat cache_tStat;
    @Nullable
    public MeetingStat tStat = null;
    public static ArrayList<MeetingSeat> cache_vSeats;
    @Nullable
    public ArrayList<MeetingSeat> vSeats = null;
    public int iVersion = 0;
    /**
     * Starts as an empty string, but readFrom replaces it with whatever readString returns for tag
     * 3, and writeTo omits tag 3 whenever it is null.
     */
    @Nullable
    public String sMessage = "";

    public LiveMeetingSyncNotice() {
    }

    public LiveMeetingSyncNotice(MeetingStat tStat, ArrayList<MeetingSeat> vSeats, int iVersion, String sMessage) {
        this.tStat = tStat;
        this.vSeats = vSeats;
        this.iVersion = iVersion;
        this.sMessage = sMessage;
    }

    /**
     * tStat, vSeats and sMessage are written only when non-null, while iVersion is written every
     * time; the tags must stay matched with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tStat != null) {
            _os.write(this.tStat, 0);
        }
        if (this.vSeats != null) {
            _os.write(this.vSeats, 1);
        }
        _os.write(this.iVersion, 2);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 3);
        }
    }

    /**
     * All reads are optional, so a payload lacking any of tags 0 to 3 still decodes; iVersion
     * keeps its current value when tag 2 is missing.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tStat == null) {
            cache_tStat = new MeetingStat();
        }
        this.tStat = _is.read(cache_tStat, 0, false);
        // Template cache tells the stream which element type to decode
        if (cache_vSeats == null) {
            cache_vSeats = new ArrayList<>();
            cache_vSeats.add(new MeetingSeat());
        }
        this.vSeats = (ArrayList) _is.read(cache_vSeats, 1, false);
        this.iVersion = _is.read(this.iVersion, 2, false);
        this.sMessage = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tStat, "tStat");
        _ds.display(this.vSeats, "vSeats");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * Returns true only for an object of exactly this class whose four fields all match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveMeetingSyncNotice.class != o.getClass()) {
            return false;
        }
        LiveMeetingSyncNotice t = (LiveMeetingSyncNotice) o;
        if (!JceUtil.equals(this.tStat, t.tStat) || !JceUtil.equals(this.vSeats, t.vSeats) || !JceUtil.equals(this.iVersion, t.iVersion) || !JceUtil.equals(this.sMessage, t.sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With field hashes h0 to h3 the result is (h0+31)*31^3 + h1*31^2 + h2*31 + h3, and int
        // overflow wraps; it covers the same fields as equals.
        return ((((((JceUtil.hashCode(this.tStat) + 31) * 31) + JceUtil.hashCode(this.vSeats)) * 31) + JceUtil.hashCode(this.iVersion)) * 31) + JceUtil.hashCode(this.sMessage);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Decodes the byte array stored by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<LiveMeetingSyncNotice> CREATOR = new Creator<LiveMeetingSyncNotice>() {
        public LiveMeetingSyncNotice createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            LiveMeetingSyncNotice result = new LiveMeetingSyncNotice();
            result.readFrom(jis);
            return result;
        }

        public LiveMeetingSyncNotice[] newArray(int size) {
            return new LiveMeetingSyncNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as one array, ignoring flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.LiveMeetingSyncNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveMeetingSyncNotice";
    }
}
