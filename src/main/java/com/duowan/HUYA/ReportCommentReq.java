/*
 * Holds a report against a comment as a JCE struct with five tagged fields: a UserId at tag 0, two
 * longs at tags 1 and 2, a reason string at tag 3 and a string-to-string map at tag 4. writeTo and
 * readFrom use the same tag numbers, so a struct written by one is rebuilt by the other.
 * writeToParcel and CREATOR wrap that same JCE encoding in a single Parcel byte array instead of
 * parceling fields one by one. The two static cache fields are shared by every instance and serve
 * as read templates.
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

public class ReportCommentReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public long lComId = 0L;
    public long lMomId = 0L;
    @Nullable
    public String sReason = "";
    @Nullable
    public Map<String, String> mpReportMetrics = null;

    public ReportCommentReq() {
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same UserId and map objects
        // with the original and a change to either shows in both.
        Object result = null;
        try {
            result = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tId, "tId");
        _jd.display(lComId, "lComId");
        _jd.display(lMomId, "lMomId");
        _jd.display(sReason, "sReason");
        _jd.display(mpReportMetrics, "mpReportMetrics");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // ReportCommentReq.
        if (ReportCommentReq.class != o.getClass()) {
            return false;
        }
        ReportCommentReq other = (ReportCommentReq) o;
        return JceUtil.equals(tId, other.tId)
               && JceUtil.equals(lComId, other.lComId)
               && JceUtil.equals(lMomId, other.lMomId)
               && JceUtil.equals(sReason, other.sReason)
               && JceUtil.equals(mpReportMetrics, other.mpReportMetrics);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, so equal structs
        // give equal hashes.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId),
            JceUtil.hashCode(lComId),
            JceUtil.hashCode(lMomId),
            JceUtil.hashCode(sReason),
            JceUtil.hashCode(mpReportMetrics)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created on the first decode by any instance and reused afterwards; tag 0 is read against
        // this template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lComId = _is.read(this.lComId, 1, false);
        this.lMomId = _is.read(this.lMomId, 2, false);
        // Unlike the long reads above, readString is given no current value to fall back on when
        // tag 3 is missing.
        this.sReason = _is.readString(3, false);

        if (cache_mpReportMetrics == null) {
            cache_mpReportMetrics = new HashMap<>();
            // The single placeholder entry gives the template map its String key and value types,
            // which the stream follows when decoding tag 4.
            cache_mpReportMetrics.put("", "");
        }
        this.mpReportMetrics = _is.read(cache_mpReportMetrics, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream entirely, while the longs at tags 1 and 2
        // are always written, zero included.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lComId, 1);
        _os.write(this.lMomId, 2);
        if (null != this.sReason) {
            _os.write(this.sReason, 3);
        }
        if (null != this.mpReportMetrics) {
            _os.write(this.mpReportMetrics, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds one byte array with the whole JCE encoding; createFromParcel reads it
        // back in exactly that form.
        out.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportCommentReq";
    }

    public String className() {
        return "HUYA.ReportCommentReq";
    }

    public static final Creator<ReportCommentReq> CREATOR = new Creator<ReportCommentReq>() {
        @Override
        public ReportCommentReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Loads the parcel's bytes into the input stream before readFrom decodes them.
            _is.warp(b);
            ReportCommentReq rst = new ReportCommentReq();
            rst.readFrom(_is);
            return rst;
        }

        @Override
        public ReportCommentReq[] newArray(int size) {
            return new ReportCommentReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ReportCommentReq(UserId tId, long lComId, long lMomId, String sReason, Map<String, String> mpReportMetrics) {
        this.tId = tId;
        this.lComId = lComId;
        this.lMomId = lMomId;
        this.sReason = sReason;
        this.mpReportMetrics = mpReportMetrics;
    }

    /**
     * Static, so one template serves every instance; readFrom fills it lazily on first use.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mpReportMetrics;
}
