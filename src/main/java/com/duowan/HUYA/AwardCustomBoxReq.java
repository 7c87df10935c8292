/*
 * Holds a request that is encoded in the JCE tagged format: a user id, a pid, a custom box id, a
 * game id, a string map of extras, a source type and a business id, under tags 0 to 6. writeTo and
 * readFrom use the same tag numbers, and readFrom looks up the types of tags 0 and 4 through
 * shared static sample objects. The Android Parcelable path stores the same JCE bytes as one byte
 * array, and CREATOR reads them back with readFrom. equals and hashCode cover all seven fields.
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
import java.util.HashMap;
import java.util.Map;

public class AwardCustomBoxReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new object, which reverses writeToParcel.
     */
    public static final Creator<AwardCustomBoxReq> CREATOR = new Creator<AwardCustomBoxReq>() {
        public AwardCustomBoxReq createFromParcel(Parcel p) {
            JceInputStream _ix = new JceInputStream();
            _ix.warp(p.createByteArray());
            AwardCustomBoxReq cc = new AwardCustomBoxReq();
            cc.readFrom(_ix);
            return cc;
        }

        public AwardCustomBoxReq[] newArray(int size) {
            return new AwardCustomBoxReq[size];
        }
    };
    /**
     * Static samples are passed to the stream reader so it knows the type to decode for tags 0 and
     * 4. readFrom creates them on first use, and every instance shares them.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mExtends;
    public long lPid = 0;
    public int iCustomBoxId = 0;
    public int iGameId = 0;
    public Map<String, String> mExtends = null;
    public int iFromType = 0;
    public String sBussinessId = "";
    public UserId tId = null;

    public AwardCustomBoxReq() {
    }

    public AwardCustomBoxReq(UserId tId, long lPid, int iCustomBoxId, int iGameId, Map<String, String> mExtends, int iFromType, String sBussinessId) {
        this.tId = tId;
        this.lPid = lPid;
        this.iCustomBoxId = iCustomBoxId;
        this.iGameId = iGameId;
        this.mExtends = mExtends;
        this.iFromType = iFromType;
        this.sBussinessId = sBussinessId;
    }

    public String className() {
        return "HUYA.AwardCustomBoxReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardCustomBoxReq";
    }

    /**
     * Tags 0, 4 and 6 are left out when their field is null, while number fields are always
     * written. Tag numbers must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iCustomBoxId, 2);
        _os.write(this.iGameId, 3);
        if (this.mExtends != null) {
            _os.write(this.mExtends, 4);
        }
        _os.write(this.iFromType, 5);
        if (this.sBussinessId != null) {
            _os.write(this.sBussinessId, 6);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iCustomBoxId, "iCustomBoxId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.mExtends, "mExtends");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.sBussinessId, "sBussinessId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AwardCustomBoxReq.class != o.getClass()) {
            return false;
        }
        AwardCustomBoxReq t = (AwardCustomBoxReq) o;
        // JceUtil compares each field in turn, so two requests are equal only when all seven
        // fields match.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iCustomBoxId, t.iCustomBoxId) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.mExtends, t.mExtends) && JceUtil.equals(this.iFromType, t.iFromType) && JceUtil.equals(this.sBussinessId, t.sBussinessId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iCustomBoxId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.mExtends), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.sBussinessId)});
    }

    /**
     * Gives null instead of throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each read is marked not required. For the number fields the current value is passed as the
     * default, so a missing tag leaves that field unchanged.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iCustomBoxId = _is.read(this.iCustomBoxId, 2, false);
        this.iGameId = _is.read(this.iGameId, 3, false);
        // The one empty-string entry gives the reader String key and value samples for decoding
        // the map at tag 4.
        if (cache_mExtends == null) {
            cache_mExtends = new HashMap();
            cache_mExtends.put("", "");
        }
        this.mExtends = (Map) _is.read(cache_mExtends, 4, false);
        this.iFromType = _is.read(this.iFromType, 5, false);
        this.sBussinessId = _is.readString(6, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole JCE encoding as one byte array, which is what createFromParcel expects to
     * read back.
     */
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
