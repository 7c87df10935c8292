/*
 * Holds a request made of a user struct, a 64-bit identifier and a list of strings, and encodes it
 * in Jce tagged form for network or Parcel transfer. writeTo writes tags 0, 1 and 2, skipping null
 * fields, and readFrom reads them back as optional tags in the same order. Parceling wraps
 * writeTo's bytes in a byte array, and CREATOR decodes that array through readFrom. The static
 * caches are shared by all instances and are filled lazily on the first read.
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

public class GetSectionsByPidOrGameIdReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public long lGameIdOrPid = 0;

    @Nullable
    public ArrayList<String> vSection = null;

    /**
     * Leaves the defaults in place: tId and vSection stay null and lGameIdOrPid stays 0.
     */
    public GetSectionsByPidOrGameIdReq() {}

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lGameIdOrPid, "lGameIdOrPid");
        _ds.display(this.vSection, "vSection");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetSectionsByPidOrGameIdReq.class != o.getClass()) {
            return false;
        }

        GetSectionsByPidOrGameIdReq that = (GetSectionsByPidOrGameIdReq) o;
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(lGameIdOrPid, that.lGameIdOrPid)
                && JceUtil.equals(vSection, that.vSection);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lGameIdOrPid),
                JceUtil.hashCode(vSection)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            // Created once and shared by every instance; it is passed to the stream for tag 0
            // instead of a new UserId per read.
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.lGameIdOrPid = _is.read(this.lGameIdOrPid, 1, false);

        if (cache_vSection == null) {
            // Seeded with one empty string so the stream has a String element to read the list's
            // elements against; a new list is created only when the cache is null.
            cache_vSection = new ArrayList<>();
            cache_vSection.add("");
        }
        this.vSection = _is.read(cache_vSection, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }

        // The identifier is written even when it is 0, while tId and vSection are skipped when
        // null, so tags 0 and 2 may be absent on the wire.
        _os.write(this.lGameIdOrPid, 1);

        ArrayList<String> arrayList = this.vSection;
        if (arrayList != null) {
            _os.write(arrayList, 2);
        }
    }

    public String className() {
        return "HUYA.GetSectionsByPidOrGameIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSectionsByPidOrGameIdReq";
    }

    public GetSectionsByPidOrGameIdReq(UserId tId, long lGameIdOrPid, ArrayList<String> vSection) {
        // Stores the given references directly, so later changes to the caller's list or UserId
        // also appear in this request.
        this.tId = tId;
        this.lGameIdOrPid = lGameIdOrPid;
        this.vSection = vSection;
    }

    public static final Creator<GetSectionsByPidOrGameIdReq> CREATOR = new Creator<GetSectionsByPidOrGameIdReq>() {
        @Override
        public GetSectionsByPidOrGameIdReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            // Starts from the default constructor so any tag missing from the bytes keeps its
            // default value.
            GetSectionsByPidOrGameIdReq req = new GetSectionsByPidOrGameIdReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public GetSectionsByPidOrGameIdReq[] newArray(int size) {
            return new GetSectionsByPidOrGameIdReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static UserId cache_tId;
    public static ArrayList<String> cache_vSection;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
