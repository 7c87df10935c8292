/*
 * Holds six request fields and serializes them in the JCE tagged format, placing tId at tag 0, the
 * three ints at tags 1 to 3, lPid at 4 and mpExtend at 5. writeTo and readFrom walk the fields in
 * that same tag order, and each tag must match on both sides. For Parcel transport, writeToParcel
 * stores the encoded bytes and CREATOR feeds them back through readFrom into a new object. The
 * static templates that readFrom uses are built on first call and shared across instances.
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

public class FinishLiveBoxReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public int iBoxId = 0;
    public int iResourceType = 0;
    public int iFromType = 0;
    public long lPid = 0;
    @Nullable
    public Map<String, String> mpExtend = null;

    public FinishLiveBoxReq() {

    }

    public FinishLiveBoxReq(UserId tId, int iBoxId, int iResourceType, int iFromType, long lPid, Map<String, String> mpExtend) {
        this.tId = tId;
        this.iBoxId = iBoxId;
        this.iResourceType = iResourceType;
        this.iFromType = iFromType;
        this.lPid = lPid;
        this.mpExtend = mpExtend;
    }

    public String className() {
        return "HUYA.FinishLiveBoxReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishLiveBoxReq";
    }


    public void writeTo(JceOutputStream _os) {
        // Only the two reference fields are null-checked; the ints and lPid are always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iBoxId, 1);
        _os.write(this.iResourceType, 2);
        _os.write(this.iFromType, 3);
        // lPid sits at tag 4 here, not tag 1 as in the other request, so both sides of this
        // exchange must use this numbering.
        _os.write(this.lPid, 4);
        if (this.mpExtend != null) {
            _os.write(this.mpExtend, 5);
        }
    }
    public void readFrom(JceInputStream _is) {
        // cache_tId tells the stream which struct to decode at tag 0. It is created once and
        // reused by every later call.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iBoxId = _is.read(this.iBoxId, 1, false);
        this.iResourceType = _is.read(this.iResourceType, 2, false);
        this.iFromType = _is.read(this.iFromType, 3, false);
        // The current lPid is the fallback, so an absent tag 4 leaves a new object at 0.
        this.lPid = _is.read(this.lPid, 4, false);
        if (cache_mpExtend == null) {
            cache_mpExtend = new HashMap<String, String>();
            // The placeholder pair lets the map reader see a String key and a String value for tag
            // 5.
            cache_mpExtend.put("", "");
        }
        this.mpExtend = _is.read(cache_mpExtend, 5, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Parcel flags are ignored; only the JCE byte array is written.
        dest.writeByteArray(_os.toByteArray());
    }
    public static final Creator<FinishLiveBoxReq> CREATOR = new Creator<FinishLiveBoxReq>() {
        @Override
        public FinishLiveBoxReq createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            // The bytes reach _is through warp, and readFrom then fills the new instance field by
            // field.
            _is.warp(byteArray);
            FinishLiveBoxReq _ret = new FinishLiveBoxReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public FinishLiveBoxReq[] newArray(int size) {
            return new FinishLiveBoxReq[size];
        }
    };
    @Override
    public void display(StringBuilder _os, int _level) {
        // Produces readable text for each field, indented by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iBoxId, "iBoxId");
        _ds.display(this.iResourceType, "iResourceType");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.mpExtend, "mpExtend");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Exact class match only, so a subclass is never equal.
        if (FinishLiveBoxReq.class != _o.getClass()) return false;
        FinishLiveBoxReq t = (FinishLiveBoxReq) _o;
        return (JceUtil.equals(this.tId, t.tId))
        && (JceUtil.equals(this.iBoxId, t.iBoxId))
        && (JceUtil.equals(this.iResourceType, t.iResourceType))
        && (JceUtil.equals(this.iFromType, t.iFromType))
        && (JceUtil.equals(this.lPid, t.lPid))
        && (JceUtil.equals(this.mpExtend, t.mpExtend));
    }

    @Override
    public int hashCode() {
        // Hashes the six fields equals compares, in the same order.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId),
            JceUtil.hashCode(iBoxId),
            JceUtil.hashCode(iResourceType),
            JceUtil.hashCode(iFromType),
            JceUtil.hashCode(lPid),
            JceUtil.hashCode(mpExtend)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, null is returned instead of a
            // copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }



    /**
     * Static templates for readFrom, filled lazily and shared by all instances.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mpExtend;
}
