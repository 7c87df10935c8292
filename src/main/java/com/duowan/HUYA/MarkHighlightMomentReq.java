/*
 * Holds a UserId and two longs as a JCE struct under tags 0, 1 and 2, encoded with writeTo and
 * decoded with readFrom. Parcels carry it as the byte array writeTo produces, and CREATOR rebuilds
 * an instance by decoding that array through readFrom. The static cache_tId is shared by every
 * instance and created lazily on the first decode.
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

public class MarkHighlightMomentReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public long lHightlightId = 0;

    public MarkHighlightMomentReq() {
    }

    /**
     * The constructor parameter heightlightId fills the field lHightlightId. Both spellings stand
     * as written, and the field name is the label display prints.
     */
    public MarkHighlightMomentReq(UserId tId, long pid, long heightlightId) {
        this.tId = tId;
        this.lPid = pid;
        this.lHightlightId = heightlightId;
    }

    public String className() {
        return "HUYA.MarkHighlightMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkHighlightMomentReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field by field, so the clone shares its tId object with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lHightlightId, "lHightlightId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MarkHighlightMomentReq.class == o.getClass()) {
            MarkHighlightMomentReq lhs = (MarkHighlightMomentReq) o;
            return JceUtil.equals(this.tId, lhs.tId) && JceUtil.equals(this.lPid, lhs.lPid) && JceUtil.equals(this.lHightlightId, lhs.lHightlightId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lHightlightId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // None of the three reads is required. Tag 0 is read with cache_tId as its template, and
        // absent tags 1 and 2 leave lPid and lHightlightId at their current values.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.lHightlightId = _is.read(this.lHightlightId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is skipped when null, while both longs are written every time, even at their zero
        // defaults.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
        _os.write(this.lHightlightId, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<MarkHighlightMomentReq> CREATOR = new Creator<MarkHighlightMomentReq>() {
        public MarkHighlightMomentReq[] newArray(int size) {
            return new MarkHighlightMomentReq[size];
        }

        public MarkHighlightMomentReq createFromParcel(Parcel parcel) {
            // createByteArray reads back the single array writeToParcel wrote, so the two must
            // stay paired.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MarkHighlightMomentReq ret = new MarkHighlightMomentReq();
            ret.readFrom(jis);
            return ret;
        }
    };
    public static UserId cache_tId;
}
