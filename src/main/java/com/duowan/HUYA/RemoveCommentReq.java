/*
 * Holds a remove-comment request: a nullable UserId, three long ids, a nullable string and a
 * nullable map of string metrics, encoded as JCE tags 0 to 5. writeTo skips every null reference
 * field, and readFrom reads every tag as optional, so a message may carry any subset of the
 * reference fields. The Parcelable methods pass the JCE bytes as one byte array. readFrom uses two
 * static templates, one for the UserId and one for the map's key and value types, each built on
 * the first read.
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

public class RemoveCommentReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lParentId = 0;
    public long lComId = 0;
    public long lMomId = 0;

    /**
     * Defaults to an empty string rather than null, so a fresh instance still writes tag 4; only
     * an explicit null omits it.
     */
    @Nullable
    public String sBelongPlate = "";

    @Nullable
    public Map<String, String> mpReportMetrics = null;

    public RemoveCommentReq() {
    }

    public RemoveCommentReq(UserId tId, long lParentId, long lComId, long lMomId, String sBelongPlate, Map<String, String> mpReportMetrics) {
        this.tId = tId;
        this.lParentId = lParentId;
        this.lComId = lComId;
        this.lMomId = lMomId;
        this.sBelongPlate = sBelongPlate;
        this.mpReportMetrics = mpReportMetrics;
    }

    public String className() {
        return "HUYA.RemoveCommentReq";
    }

    @Override
    public Object clone() {
        // A failed super.clone() is swallowed and yields null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer sbDisplayer = new JceDisplayer(sb, level);
        sbDisplayer.display(this.tId, "tId");
        sbDisplayer.display(this.lParentId, "lParentId");
        sbDisplayer.display(this.lComId, "lComId");
        sbDisplayer.display(this.lMomId, "lMomId");
        sbDisplayer.display(this.sBelongPlate, "sBelongPlate");
        sbDisplayer.display(this.mpReportMetrics, "mpReportMetrics");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class comparison: a subclass instance never equals this one.
        if (null == o || RemoveCommentReq.class != o.getClass()) {
            return false;
        }

        RemoveCommentReq t = (RemoveCommentReq) o;
        // Compares all six fields, and hashCode below hashes the same six, keeping equal objects'
        // hash codes equal.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lParentId, t.lParentId) && JceUtil.equals(this.lComId, t.lComId) && JceUtil.equals(this.lMomId, t.lMomId) && JceUtil.equals(this.sBelongPlate, t.sBelongPlate) && JceUtil.equals(this.mpReportMetrics, t.mpReportMetrics);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.lComId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.sBelongPlate), JceUtil.hashCode(this.mpReportMetrics)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RemoveCommentReq";
    }

    /**
     * Static templates shared by every instance: cache_tId tells the reader the struct type at tag
     * 0, and cache_mpReportMetrics the map types at tag 5.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mpReportMetrics;

    @Override
    public void readFrom(JceInputStream os) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = os.read(cache_tId, 0, false);
        // Each long passes its current value as the fallback, so a missing tag leaves 0 on a fresh
        // instance.
        this.lParentId = os.read(this.lParentId, 1, false);
        this.lComId = os.read(this.lComId, 2, false);
        this.lMomId = os.read(this.lMomId, 3, false);
        // Strings are read with readString and need no template, unlike the struct and map fields.
        this.sBelongPlate = os.readString(4, false);
        if (cache_mpReportMetrics == null) {
            // The single empty-string entry only supplies String key and value types to the
            // reader, and is added once.
            cache_mpReportMetrics = new HashMap<String, String>();
            String key_0 = "";
            String tmp_1 = "";
            cache_mpReportMetrics.put(key_0, tmp_1);
        }
        this.mpReportMetrics = os.read(cache_mpReportMetrics, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null reference fields omit their tags (0, 4 and 5), while the three long ids at tags 1
        // to 3 are always written.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }

        os.write(this.lParentId, 1);

        os.write(this.lComId, 2);

        os.write(this.lMomId, 3);

        if (null != this.sBelongPlate) {
            os.write(this.sBelongPlate, 4);
        }

        if (null != this.mpReportMetrics) {
            os.write(this.mpReportMetrics, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The whole encoding travels as one Parcel byte array, which CREATOR reads back with
        // createByteArray before decoding.
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RemoveCommentReq> CREATOR = new Creator<RemoveCommentReq>() {

        @Override
        public RemoveCommentReq createFromParcel(Parcel source) {
            RemoveCommentReq ret = new RemoveCommentReq();
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public RemoveCommentReq[] newArray(int size) {
            return new RemoveCommentReq[size];
        }
    };

}
