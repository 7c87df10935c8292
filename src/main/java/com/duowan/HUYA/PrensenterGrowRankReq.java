/*
 * Request message holding a user identity and a long id, encoded in the JCE tagged format with tId
 * under tag 0 and lPid under tag 1. writeTo writes those tags and readFrom reads the same tags
 * back, with each tag read as not required. The Parcelable methods reuse this encoding:
 * writeToParcel writes the JCE bytes as one byte array, and CREATOR rebuilds an instance by
 * wrapping those bytes and calling readFrom on a fresh object. equals, hashCode and display all
 * cover the same two fields.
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

public class PrensenterGrowRankReq extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Static, so every instance shares it; readFrom creates it on first use and passes it to the
     * stream as the UserId template for tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;//用户身份
    public long lPid = 0L;

    public PrensenterGrowRankReq() {
        setTId(tId);
        setLPid(lPid);
    }

    public PrensenterGrowRankReq(UserId _tId, long _lPid) {
        setTId(_tId);
        setLPid(_lPid);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(lPid, "lPid");
    }

    /**
     * Two objects are equal only when both tId and lPid match under JceUtil.equals, and the
     * exact-class check keeps subclasses unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (PrensenterGrowRankReq.class != obj.getClass()) return false;
        PrensenterGrowRankReq other = (PrensenterGrowRankReq) obj;
        return !JceUtil.equals(tId, other.tId)
                || !JceUtil.equals(lPid, other.lPid) ? false : true;
    }

    public UserId getTId() {
        return tId;
    }

    public long getLPid() {
        return lPid;
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31*(31+a)+b, so field hashes a=2 and b=5 give
     * 31*33+5=1028.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lPid)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags here must mirror writeTo one for one, and the false flag reads each tag as not
        // required.
        setTId(_is.read(cache_tId, 0, false));
        setLPid(_is.read(lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, so tag 0 is absent in that case and only lPid is
        // encoded.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    // ----------------------------------
    // parcel
    // ----------------------------------

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrensenterGrowRankReq> CREATOR = new Parcelable.Creator<PrensenterGrowRankReq>() {
        public PrensenterGrowRankReq createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            PrensenterGrowRankReq result = new PrensenterGrowRankReq();
            result.readFrom(jis);
            return result;
        }

        public PrensenterGrowRankReq[] newArray(int size) {
            return new PrensenterGrowRankReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.PrensenterGrowRankReq";
    }

    public String className() {
        return "HUYA.PrensenterGrowRankReq";
    }
}
