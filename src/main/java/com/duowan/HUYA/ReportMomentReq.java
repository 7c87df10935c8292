/*
 * Holds a report about a moment: the reporter's user id, two long identifiers, a reason text and a
 * String-to-String metrics map, encoded as JCE tags 0 to 4. writeTo skips null object fields but
 * always writes both longs. readFrom decodes the same tags in the same order, using static
 * prototypes for the user id and the map. Parcel support wraps this encoding in one byte array, so
 * writeToParcel followed by CREATOR.createFromParcel rebuilds the fields from those bytes.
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

public class ReportMomentReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    /**
     * Lazily built prototypes shared by all instances and used only by readFrom when decoding tags
     * 0 and 4.
     */
    public static Map<String, String> cache_mpReportMetrics;
    @Nullable
    public UserId tId = null;
    /**
     * Both longs are always serialized, so a value of 0 is sent as a real field rather than left
     * out.
     */
    public long lMomId = 0L;
    public long lVid = 0L;
    @Nullable
    public String sReason = "";
    @Nullable
    public Map<String, String> mpReportMetrics = null;

    public ReportMomentReq() {
    }

    @Override
    public Object clone() {
        // The copy is shallow: the clone and the original share the same UserId and metrics map,
        // so editing mpReportMetrics through one is seen by the other.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportMomentReq";
    }

    public String className() {
        return "HUYA.ReportMomentReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.tId, "tId");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.lVid, "lVid");
        displayer.display(this.sReason, "sReason");
        displayer.display(this.mpReportMetrics, "mpReportMetrics");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || ReportMomentReq.class != o.getClass()) {
            return false;
        }
        ReportMomentReq other = (ReportMomentReq) o;
        // All five fields take part, and hashCode below mixes the same five, which keeps the two
        // methods in step when a field is added or removed.
        return (JceUtil.equals(this.tId, other.tId))
                && (JceUtil.equals(this.lMomId, other.lMomId))
                && (JceUtil.equals(this.lVid, other.lVid))
                && (JceUtil.equals(this.sReason, other.sReason))
                && (JceUtil.equals(this.mpReportMetrics, other.mpReportMetrics));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lMomId),
                JceUtil.hashCode(this.lVid),
                JceUtil.hashCode(this.sReason),
                JceUtil.hashCode(this.mpReportMetrics)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<ReportMomentReq> CREATOR = new Parcelable.Creator<ReportMomentReq>() {
        public ReportMomentReq createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(temp);
            ReportMomentReq cls = new ReportMomentReq();
            cls.readFrom(input);
            return cls;
        }

        public ReportMomentReq[] newArray(int size) {
            return new ReportMomentReq[size];
        }
    };

    @Override
    public void readFrom(JceInputStream input) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = input.read(cache_tId, 0, false);
        // Primitive reads take the current field value as an argument; tags 1 and 2 must stay
        // paired with lMomId and lVid exactly as in writeTo.
        this.lMomId = input.read(this.lMomId, 1, false);
        this.lVid = input.read(this.lVid, 2, false);
        this.sReason = input.readString(3, false);
        // On creation the prototype map gets one String key and one String value, so the object
        // handed to the reader carries both element types.
        if (cache_mpReportMetrics == null) {
            cache_mpReportMetrics = new HashMap<>();
            cache_mpReportMetrics.put("", "");
        }
        this.mpReportMetrics = input.read(cache_mpReportMetrics, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (null != this.tId) {
            output.write(this.tId, 0);
        }
        output.write(this.lMomId, 1);
        output.write(this.lVid, 2);
        // Only null is skipped; the default empty string is still written out under tag 3.
        if (null != this.sReason) {
            output.write(this.sReason, 3);
        }
        if (null != this.mpReportMetrics) {
            output.write(this.mpReportMetrics, 4);
        }
    }

    /**
     * Arguments are stored as given, so the map is not copied, and the caller's later changes to
     * it show up in this request.
     */
    public ReportMomentReq(UserId tId, long lMomId, long lVid, String sReason, Map<String, String> mpReportMetrics) {
        this.tId = tId;
        this.lMomId = lMomId;
        this.lVid = lVid;
        this.sReason = sReason;
        this.mpReportMetrics = mpReportMetrics;
    }
}
