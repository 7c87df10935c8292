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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ModRelationReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class ModRelationReq extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iOp = 0;
    @Nullable
    public String sSource = "";
    @Nullable
    public Map<String, String> mpReportMetrics = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static Map<String, String> cache_mpReportMetrics = null;

    public ModRelationReq() {
    }

    public ModRelationReq(long lUid, UserId tId, int iOp, String sSource, Map<String, String> mpReportMetrics) {
        this.lUid = lUid;
        this.tId = tId;
        this.iOp = iOp;
        this.sSource = sSource;
        this.mpReportMetrics = mpReportMetrics;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.tId, "tId");
        _ds.display(this.iOp, "iOp");
        _ds.display(this.sSource, "sSource");
        _ds.display(this.mpReportMetrics, "mpReportMetrics");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ModRelationReq.class != o.getClass()) {
            return false;
        }
        ModRelationReq t = (ModRelationReq) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iOp, t.iOp)
                && JceUtil.equals(this.sSource, t.sSource)
                && JceUtil.equals(this.mpReportMetrics, t.mpReportMetrics);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iOp), JceUtil.hashCode(this.sSource), JceUtil.hashCode(this.mpReportMetrics)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 1, false);
        this.iOp = _is.read(this.iOp, 2, false);
        this.sSource = _is.readString(3, false);
        if (cache_mpReportMetrics == null) {
            cache_mpReportMetrics = new HashMap<>(Collections.singletonMap("", ""));
        }
        this.mpReportMetrics = _is.read(cache_mpReportMetrics, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.tId != null) {
            _os.write(this.tId, 1);
        }
        _os.write(this.iOp, 2);
        if (this.sSource != null) {
            _os.write(this.sSource, 3);
        }
        if (this.mpReportMetrics != null) {
            _os.write(this.mpReportMetrics, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ModRelationReq> CREATOR = new Parcelable.Creator<ModRelationReq>() {
        public ModRelationReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ModRelationReq result = new ModRelationReq();
            result.readFrom(_is);
            return result;
        }

        public ModRelationReq[] newArray(int size) {
            return new ModRelationReq[size];
        }
    };

    public String className() {
        return "HUYA.ModRelationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModRelationReq";
    }
}
